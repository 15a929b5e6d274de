/*
 * Holds one address record: an int id, strings for name, phone, area and detail, and an int
 * default flag, each with plain accessors.
 */
package com.sollevia.linkim.http.res;

public class ResAddressDetail {

    private int id;
    private String name;
    private String tel;
    /**
     * Area and detail are kept as separate strings, and joining them for display is left to
     * callers.
     */
    private String area;
    private String detail;
    /**
     * Any value is stored as given, and this class keeps no rule that only one address in a list
     * is the default.
     */
    private int is_default; //1 默认地址

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
