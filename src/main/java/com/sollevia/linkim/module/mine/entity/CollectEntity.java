/*
 * Holds one collected goods row with id, image url, price, spec and title. There are plain getters
 * and setters and no validation.
 */
package com.sollevia.linkim.module.mine.entity;

public class CollectEntity {

    /**
     * MineCollectActivity passes this id both to the goods detail screen and to the cancel
     * request.
     */
    private int id;
    private String iconurl;
    /**
     * The price is kept as text exactly as set, so any arithmetic needs parsing first.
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
