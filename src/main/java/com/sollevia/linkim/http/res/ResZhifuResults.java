/*
 * Holds one data string behind a plain getter and setter, null until set.
 */
package com.sollevia.linkim.http.res;

public class ResZhifuResults {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
