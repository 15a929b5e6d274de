/*
 * Holds an id, a goodsid, an ids string, an int is_default, a price string, an int stocknum and a
 * title string, each behind a plain getter and setter.
 */
package com.sollevia.linkim.module.home.entity;

public class SpecEntity {

    private int id;
    private int goodsid;
    /**
     * ids is one String, not a list; any splitting into separate values is left to the caller.
     */
    private String ids;
    /**
     * is_default is an int, not a boolean; nothing here limits it to 0 or 1 or checks that only
     * one entry per goodsid has it set.
     */
    private int is_default;
    private String price;
    private int stocknum;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStocknum() {
        return stocknum;
    }

    public void setStocknum(int stocknum) {
        this.stocknum = stocknum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
