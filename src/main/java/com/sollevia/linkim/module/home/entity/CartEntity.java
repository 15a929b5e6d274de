/*
 * Describes one cart row: ids, a current count and a stock count as ints, and iconurl, price, spec
 * and title as text, all behind plain accessors without checks.
 */
package com.sollevia.linkim.module.home.entity;

public class CartEntity {

    /**
     * id and cart_id are separate fields; nothing here keeps them equal or derives one from the
     * other.
     */
    private int id;
    private int cart_id;
    private int goodsid;
    /**
     * Nothing here keeps currentnum within stocknum; e.g. currentnum 5 with stocknum 3 is stored
     * as is, so callers must enforce the limit.
     */
    private int currentnum;
    private int stocknum;
    private String iconurl;
    private String price;
    private String spec;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public int getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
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
}
