/*
 * Holds an entry with an int id, two int fields res and titleres, and title and iconurl strings.
 */
package com.sollevia.linkim.module.home.entity;

public class IndexCategoryEntity {

    private int id;
    /**
     * res and titleres are ints while title and iconurl are text, so an entry can carry both
     * forms; unset ints read 0.
     */
    private int res;
    private int titleres;
    private String title;
    private String iconurl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getTitleres() {
        return titleres;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
