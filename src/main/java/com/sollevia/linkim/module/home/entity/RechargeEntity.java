/*
 * Holds an int id plus price and orderpay strings, all unchecked; price is text, so it is kept
 * exactly as set.
 */
package com.sollevia.linkim.module.home.entity;

public class RechargeEntity {

    private int id;
    private String price;
    private String orderpay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOrderpay(String orderpay) {
        this.orderpay = orderpay;
    }
}
