package com.up.upcbmls.entity;

public class AddUserTwoEntity {
    private String name;
    private String phone;
    private String brandName;
    private String customerPosition;

    public AddUserTwoEntity(String name, String phone, String brandName, String customerPosition) {
        this.name = name;
        this.phone = phone;
        this.brandName = brandName;
        this.customerPosition = customerPosition;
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCustomerPosition() {
        return customerPosition;
    }

    public void setCustomerPosition(String customerPosition) {
        this.customerPosition = customerPosition;
    }
}
