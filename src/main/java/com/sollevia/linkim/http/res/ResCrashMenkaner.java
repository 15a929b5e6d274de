/*
 * Holds two string values, cash_condition and cash_service_charge, through plain getters and
 * setters; both are null until set.
 */
package com.sollevia.linkim.http.res;

public class ResCrashMenkaner {

    private String cash_condition;
    private String cash_service_charge;

    public String getCash_condition() {
        return cash_condition;
    }

    public void setCash_condition(String cash_condition) {
        this.cash_condition = cash_condition;
    }

    public String getCash_service_charge() {
        return cash_service_charge;
    }

    public void setCash_service_charge(String cash_service_charge) {
        this.cash_service_charge = cash_service_charge;
    }
}
