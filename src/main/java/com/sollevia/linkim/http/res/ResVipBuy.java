/*
 * Holds one oid string behind a plain getter and setter; it stays null until set.
 */
package com.sollevia.linkim.http.res;

public class ResVipBuy {

    private String oid;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
