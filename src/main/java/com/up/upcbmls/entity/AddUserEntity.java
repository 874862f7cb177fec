/*
 * Holds a name, phone and card number that are passed once to the constructor. Only getters exist,
 * so the three values cannot be changed afterwards.
 */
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

    public String getPhone() {
        return phone;
    }

    public String getCardNum() {
        return cardNum;
    }
}
