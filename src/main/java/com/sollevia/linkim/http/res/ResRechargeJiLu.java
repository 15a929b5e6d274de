/*
 * One record row: phone, amount, creation time and status name, all strings with plain getters and
 * setters.
 */
package com.sollevia.linkim.http.res;

public class ResRechargeJiLu {

    private String recharge_tel;
    /**
     * The amount is kept as text, so totals across rows need parsing; for example, "30.00" and
     * "50.00" give 80.00.
     */
    private String pay_money;
    private String create_time;
    /**
     * Only the status text is held, with no numeric code, so code can't branch on a status code
     * from this row.
     */
    private String status_name;

    public String getRecharge_tel() {
        return recharge_tel;
    }

    public void setRecharge_tel(String recharge_tel) {
        this.recharge_tel = recharge_tel;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
