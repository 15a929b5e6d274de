/*
 * Holds one tracking step: id, location text and time text, with plain accessors.
 */
package com.sollevia.linkim.module.mine.entity;

public class OrderLogisticsEntity {

    private int id;
    private String location;
    /**
     * The time is stored as text, and this class does not order steps by it.
     */
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
