/*
 * One class serves both an order row and its goods rows, since mData holds more OrderEntity
 * objects. An order row uses the status, number, price and count fields, and a nested goods row
 * fills iconurl, price and spec. Nothing limits the nesting depth or keeps goodsnum equal to the
 * size of mData. Every accessor simply stores or returns the value, and no field is checked.
 */
package com.sollevia.linkim.module.mine.entity;

import java.util.List;

/**
 * An order row with its goods rows in mData; a goods row uses iconurl, price and spec.
 */
public class OrderEntity {

    /**
     * The int id and the String oid are kept apart, and neither is derived from the other.
     */
    private int id;
    private String oid;
    private int type;
    /**
     * status and ret_status are raw ints, and statusstr is stored on its own. Changing one does
     * not update the others.
     */
    private int status;
    private int ret_status;
    private String statusstr;
    private String orderno;
    /**
     * The amounts are strings as set, so a total such as orderprice plus yunfeiprice needs parsing
     * first.
     */
    private String orderprice;
    private String yunfeiprice;
    private String title;
    private String destype;
    private int goodsnum;
    private String iconurl;
    private String price;
    private String spec;
    /**
     * Stays null until setmData is called, so callers must handle null.
     */
    private List<OrderEntity> mData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRet_status() {
        return ret_status;
    }

    public void setRet_status(int ret_status) {
        this.ret_status = ret_status;
    }

    public String getStatusstr() {
        return statusstr;
    }

    public void setStatusstr(String statusstr) {
        this.statusstr = statusstr;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getYunfeiprice() {
        return yunfeiprice;
    }

    public void setYunfeiprice(String yunfeiprice) {
        this.yunfeiprice = yunfeiprice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDestype() {
        return destype;
    }

    public void setDestype(String destype) {
        this.destype = destype;
    }

    public int getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(int goodsnum) {
        this.goodsnum = goodsnum;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * entity.
     */
    public List<OrderEntity> getmData() {
        return mData;
    }

    public void setmData(List<OrderEntity> mData) {
        this.mData = mData;
    }
}
