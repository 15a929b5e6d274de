/*
 * Holds a single string, bargain_rule, which is null until set.
 */
package com.sollevia.linkim.http.res;

public class ResKanjiaRule {

    private String bargain_rule;

    public String getBargain_rule() {
        return bargain_rule;
    }

    public void setBargain_rule(String bargain_rule) {
        this.bargain_rule = bargain_rule;
    }
}
