/*
 * Holds one mutable row made of three separate ids, several prices and a time kept as text, int
 * counters and flags, and a long lastime. It has no logic, only accessors.
 */
package com.sollevia.linkim.module.mine.entity;

public class KanjiaListEntity {

    /**
     * This id is separate from goodsid and goods_spec_id, so the row, its goods and its spec are
     * each addressed on their own.
     */
    private int id;
    private int goodsid;
    private int goods_spec_id;
    /**
     * The prices are strings stored as given, and nothing here parses them or compares them with
     * one another.
     */
    private String goodsprice;
    private String iconurl;
    private String orderprice;
    private String ordertime;
    private String title;
    private String yikanprice;
    /**
     * invalid and type are raw ints whose values are not defined in this class. An unset field
     * reads 0.
     */
    private int invalid;
    private int num;
    private int type;
    /**
     * This is the only long field, so it holds values beyond int range. No unit is fixed here.
     */
    private long lastime;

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

    public int getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(int goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYikanprice() {
        return yikanprice;
    }

    public void setYikanprice(String yikanprice) {
        this.yikanprice = yikanprice;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLastime() {
        return lastime;
    }

    public void setLastime(long lastime) {
        this.lastime = lastime;
    }
}
