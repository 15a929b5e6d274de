/*
 * Holds a result item with int id and cate_id plus iconurl, price, spec and title as text; its
 * names differ from ResSearch's goods_ fields, so values move between the two only by explicit
 * copying.
 */
package com.sollevia.linkim.module.home.entity;

public class SearchResultsEntity {

    private int id;
    private int cate_id;
    private String iconurl;
    /**
     * price stays text; sorting results by it needs parsing first, since string order puts "10"
     * before "9".
     */
    private String price;
    private String spec;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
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
