/*
 * Carries a card holder name, a card number and a phone as three strings, each with a getter and
 * setter.
 */
package com.sollevia.linkim.http.res;

public class ResBankInfo {

    private String card_name;
    /**
     * Kept as a String, so leading zeros survive, and so do long digit runs that would overflow an
     * int or long.
     */
    private String card_number;
    private String card_tel;

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_tel() {
        return card_tel;
    }

    public void setCard_tel(String card_tel) {
        this.card_tel = card_tel;
    }
}
