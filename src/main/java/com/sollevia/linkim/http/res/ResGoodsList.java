/*
 * One goods list entry: category and goods ids as ints, plus name, price, thumbnail and title
 * strings, each with a plain getter and setter.
 */
package com.sollevia.linkim.http.res;

public class ResGoodsList {

    /**
     * Each entry carries its own cate_id, so entries can be grouped by category using this object
     * alone.
     */
    private int cate_id;
    private int goods_id;
    private String goods_name;
    /**
     * The price is text, so sorting by price needs parsing first; compared as strings, "10.00"
     * comes before "9.00".
     */
    private String goods_price;
    private String goods_thumb;
    private String goods_title;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }
}
