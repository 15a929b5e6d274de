/*
 * Holds one detail row with an id, an int type, an intro text, a money amount and a create_time,
 * all set and read through plain accessors without validation.
 */
package com.sollevia.linkim.http.res;

public class ResShouyiDetail {

    private int id;
    private int type;
    private String intro;
    /**
     * money and create_time are kept as raw text; nothing here parses or formats them.
     */
    private String money;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
