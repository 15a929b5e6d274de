/*
 * Holds one category: an int id, a name and a picture string, each with a getter and setter.
 */
package com.sollevia.linkim.http.res;

public class ResCategory {

    /**
     * This is an int, so it reads 0 when absent, and callers can't tell that apart from a real id
     * of 0.
     */
    private int cate_id;
    private String cate_name;
    private String picture;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
