/*
 * Holds one detail row with id, two int codes, a description, a price string and a time string.
 * There are plain accessors and no logic.
 */
package com.sollevia.linkim.module.mine.entity;

public class ShouyiDetailEntity {

    private int id;
    private int type;
    /**
     * type and states are ints whose values are not interpreted here, and an unset field reads 0.
     */
    private int states;
    private String des;
    /**
     * The price stays text and is never parsed or signed here.
     */
    private String price;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
