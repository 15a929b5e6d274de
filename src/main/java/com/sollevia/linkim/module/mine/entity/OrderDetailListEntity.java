/*
 * Holds one goods line of an order detail: display fields (icon url, price, spec, title), a
 * quantity and links to cart, goods and spec. There are plain accessors and no checks.
 */
package com.sollevia.linkim.module.mine.entity;

public class OrderDetailListEntity {

    private int id;
    private String iconurl;
    /**
     * The price is text, so a line total needs parsing before it is multiplied by num.
     */
    private String price;
    private String spec;
    private String title;
    private int num;
    /**
     * These three ids are independent of id, so one line can point at its cart entry, its goods
     * and its spec at once. Each reads 0 if it was never set.
     */
    private int cart_id;
    private int goods_id;
    private int goods_spec_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(int goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }
}
