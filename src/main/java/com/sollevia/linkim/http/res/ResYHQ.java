/*
 * Holds two int counts, coupon_y and coupon_n, which are 0 until a setter or the JSON mapping
 * fills them.
 */
package com.sollevia.linkim.http.res;

public class ResYHQ {

    private int coupon_y;
    private int coupon_n;

    public int getCoupon_y() {
        return coupon_y;
    }

    public void setCoupon_y(int coupon_y) {
        this.coupon_y = coupon_y;
    }

    public int getCoupon_n() {
        return coupon_n;
    }

    public void setCoupon_n(int coupon_n) {
        this.coupon_n = coupon_n;
    }
}
