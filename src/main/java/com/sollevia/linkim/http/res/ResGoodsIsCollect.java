/*
 * Wraps one int status with a getter and setter; if it is never set, it reads 0.
 */
package com.sollevia.linkim.http.res;

public class ResGoodsIsCollect {

    private int status; //1 已收藏

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
