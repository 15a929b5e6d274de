/*
 * Pairs a list of cart ids with an int flag; the setter stores the list reference exactly as it is
 * passed.
 */
package com.sollevia.linkim.http.req;

import java.util.List;

/**
 * Cart check-out request: the chosen cart ids, is_cart 1.
 */
public class ReqCartJieSuan {

    private List<Integer> cart_id;
    /**
     * Reads 0 unless setIs_cart is called.
     */
    private int is_cart;

    public List<Integer> getCart_id() {
        return cart_id;
    }

    public void setCart_id(List<Integer> cart_id) {
        this.cart_id = cart_id;
    }

    public int getIs_cart() {
        return is_cart;
    }

    public void setIs_cart(int is_cart) {
        this.is_cart = is_cart;
    }
}
