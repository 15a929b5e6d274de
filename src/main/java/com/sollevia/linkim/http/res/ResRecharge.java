/*
 * Pairs an order number string with an amount string; both are stored as given and are null until
 * set.
 */
package com.sollevia.linkim.http.res;

public class ResRecharge {

    private String oid;
    private String money;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
