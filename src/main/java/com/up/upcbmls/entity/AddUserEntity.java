package com.up.upcbmls.entity;

public class AddUserEntity {
    private String name;
    private String phone;
    private String cardNum;

    public AddUserEntity(String name, String phone, String cardNum) {
        this.name = name;
        this.phone = phone;
        this.cardNum = cardNum;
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

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
}
