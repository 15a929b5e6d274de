/*
 * One goods entry holding ids for the record, goods and spec, a name, price, thumbnail and amount
 * string, a count, two int flags, a creation time string and a long end time.
 */
package com.sollevia.linkim.http.res;

public class ResKanjiaGoods {

    private int id;
    private int goods_id;
    private int goods_spec_id;
    private String goods_name;
    /**
     * goods_price and money are separate strings, so working out a remainder needs both parsed:
     * for example, "50.00" minus "12.30" gives 37.70.
     */
    private String goods_price;
    private String goods_thumb;
    private String money; //已砍金额
    private int num;
    /**
     * invalid and state are plain ints whose values this class gives no meaning to, and each reads
     * 0 when unset.
     */
    private int invalid;
    private int state;
    /**
     * create_time is text while end_time is a long, so the two can't be compared without
     * converting one of them.
     */
    private String create_time;
    /**
     * This is a long rather than an int, so values above 2147483647 fit; this class does not fix
     * the value's unit.
     */
    private long end_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
