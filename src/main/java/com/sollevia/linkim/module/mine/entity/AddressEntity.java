/*
 * Holds one address row: id, name, phone, address text and the moren flag. Each field has a getter
 * and a setter, and there are no checks.
 */
package com.sollevia.linkim.module.mine.entity;

public class AddressEntity {

    private int id;
    private String name;
    private String phone;
    private String address;
    /**
     * The flag is a plain int that nothing here validates. An unset flag reads 0, so a row counts
     * as default only when 1 is set explicitly.
     */
    private int moren; //1 默认地址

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMoren() {
        return moren;
    }

    public void setMoren(int moren) {
        this.moren = moren;
    }
}
