/*
 * Holds one team member row: id, icon url, name, time and recharge_money, with plain accessors.
 */
package com.sollevia.linkim.module.mine.entity;

public class TeamEntity {

    private int id;
    private String iconurl;
    private String name;
    private String time;
    /**
     * The recharge amount is stored as a string, so summing members needs parsing.
     */
    private String recharge_money;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(String recharge_money) {
        this.recharge_money = recharge_money;
    }
}
