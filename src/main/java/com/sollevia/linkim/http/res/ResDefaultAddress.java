/*
 * One address: an int id plus name, phone, area, unit and detail strings, each with a plain getter
 * and setter.
 */
package com.sollevia.linkim.http.res;

public class ResDefaultAddress {

    /**
     * This reads 0 when unset.
     */
    private int id;
    private String name;
    private String tel;
    private String area;
    /**
     * Unlike ResAddressDetail, this record has a unit field and no is_default flag, so code that
     * maps one type to the other has to handle both differences.
     */
    private String unit;
    private String detail;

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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
