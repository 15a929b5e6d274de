/*
 * Holds a user's profile and account figures: text fields for username, money, profit,
 * invite_code, dis, grade_name, head, nickname and ytime, and ints is_pay_pwd, sex and direct,
 * each with a plain getter and setter.
 */
package com.sollevia.linkim.http.res;

public class ResUserInfo {

    private String username;
    /**
     * money and profit are kept as text, so they are shown as received and need parsing before any
     * arithmetic.
     */
    private String money;
    private String profit;
    private String invite_code;
    private String dis;
    private String grade_name;
    /**
     * Only 1 is marked by the trailing note; a field never set reads 0.
     */
    private int is_pay_pwd; //1 已设置
    private String head;
    private String nickname;
    /**
     * A field never set reads 0, which the trailing note maps to the first of its three codes, so
     * a missing value and an explicit 0 look the same.
     */
    private int sex; //0 保密 1 男 2 女
    private int direct;
    /**
     * ytime is kept as raw text; nothing here parses or checks it.
     */
    private String ytime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public int getIs_pay_pwd() {
        return is_pay_pwd;
    }

    public void setIs_pay_pwd(int is_pay_pwd) {
        this.is_pay_pwd = is_pay_pwd;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public String getYtime() {
        return ytime;
    }

    public void setYtime(String ytime) {
        this.ytime = ytime;
    }
}
