/*
 * Holds a single string field, wx_number, with a getter and setter.
 */
package com.sollevia.linkim.http.res;

/**
 * 微信二维码
 */
public class ResWxPic {

    private String wx_number;

    public String getWx_number() {
        return wx_number;
    }

    public void setWx_number(String wx_number) {
        this.wx_number = wx_number;
    }
}
