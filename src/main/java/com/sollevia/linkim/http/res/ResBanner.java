/*
 * Pairs a goods id with a picture string for one banner entry.
 */
package com.sollevia.linkim.http.res;

public class ResBanner {

    /**
     * This is an int, so a missing id reads 0 rather than null.
     */
    private int goods_id;
    private String picture;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
