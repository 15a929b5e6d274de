/*
 * Request model for submitting an order: an address id, a message and a list of goods. The getters
 * and setters are named after the snake_case keys, and each field stays null or 0 until set.
 */
package com.sollevia.linkim.http.req;

import java.util.List;

public class ReqOrderSubmit {

    private int address_id;
    private String msg;
    private List<ReOrderGoods> goods_list;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ReOrderGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ReOrderGoods> goods_list) {
        this.goods_list = goods_list;
    }
}
