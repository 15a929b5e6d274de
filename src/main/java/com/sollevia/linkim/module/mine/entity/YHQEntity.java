/*
 * Holds one coupon row with id, int type, count, price text and destype text, with plain accessors
 * and no checks.
 */
package com.sollevia.linkim.module.mine.entity;

public class YHQEntity {

    private int id;
    private int type;
    /**
     * num is a plain int, and nothing here keeps it non-negative.
     */
    private int num;
    private String price;
    private String destype;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDestype() {
        return destype;
    }

    public void setDestype(String destype) {
        this.destype = destype;
    }
}
