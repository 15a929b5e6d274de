package com.sollevia.linkim.entity;

/**
 * Reply envelope without data: code 200 is success, msg is the server text.
 */
public class BaseResponse2 {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
