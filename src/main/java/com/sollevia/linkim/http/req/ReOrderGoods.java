/*
 * Five int fields describe one goods line: bargain, cart, goods and spec ids plus a count, each
 * with a plain getter and setter.
 */
package com.sollevia.linkim.http.req;

/**
 * One goods line of ReqOrderSubmit.goods_list.
 */
public class ReOrderGoods {

    /**
     * An int field can't be null, so a line built without calling setBargain_id carries 0 here,
     * and the same holds for the other ids.
     */
    private int bargain_id;
    private int cart_id;
    private int goods_id;
    private int goods_spec_id;
    /**
     * There is no bounds check, so a zero or negative count is stored as given.
     */
    private int num;

    public int getBargain_id() {
        return bargain_id;
    }

    public void setBargain_id(int bargain_id) {
        this.bargain_id = bargain_id;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_spec_id() {
        return goods_spec_id;
    }

    public void setGoods_spec_id(int goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
