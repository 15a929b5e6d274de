/*
 * Describes one cart entry: ids, name, thumbnail, price and stock, a list of spec value strings
 * and two int flags, each behind a plain getter and setter.
 */
package com.sollevia.linkim.http.res;

import java.util.List;

public class ResCartGoodsData {

    private int cart_id;
    /**
     * cart_num and spec_stock are independent ints, and nothing here keeps the quantity at or
     * below stock, so code that raises cart_num has to compare it against spec_stock itself.
     */
    private int cart_num;
    private int goods_id;
    private String goods_name;
    private String goods_thumb;
    /**
     * The flag is stored as received, and this class does not combine it with is_check, so code
     * that picks lines has to test both flags.
     */
    private int invalid; //1 有效
    private int is_check; //1 选中
    /**
     * The price is text, so a line total needs parsing: for example, "9.90" with cart_num 3 gives
     * 29.70.
     */
    private String spec_price;
    private int spec_stock;
    /**
     * This is null until set, and the setter stores the list reference exactly as it is passed.
     */
    private List<String> spec_val_str;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public String getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(String spec_price) {
        this.spec_price = spec_price;
    }

    public int getSpec_stock() {
        return spec_stock;
    }

    public void setSpec_stock(int spec_stock) {
        this.spec_stock = spec_stock;
    }

    public List<String> getSpec_val_str() {
        return spec_val_str;
    }

    public void setSpec_val_str(List<String> spec_val_str) {
        this.spec_val_str = spec_val_str;
    }
}
