/*
 * One history row: an int id, the creation time as text, state and type ints, and an amount
 * string.
 */
package com.sollevia.linkim.http.res;

public class ResCrashHis {

    private int id;
    /**
     * The time is kept as text, so ordering rows by it depends on the text's format.
     */
    private String create_time;
    private int state; //0 提现中 1 提现成功 2 提现失败
    /**
     * Nothing in this class gives the type values a meaning, and an unset type reads 0.
     */
    private int type;
    /**
     * The amount is text, and this class does no parsing or rounding of it.
     */
    private String z_money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getZ_money() {
        return z_money;
    }

    public void setZ_money(String z_money) {
        this.z_money = z_money;
    }
}
