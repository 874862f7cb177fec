/*
 * Holds four strings that the constructor sets once and getters read back; there are no setters.
 */
package com.up.upcbmls.entity;

public class AddUserTwoEntity {
    private String name;
    private String phone;
    private String brandName;
    private String customerPosition;

    /**
     * Arguments come in the order name, phone, customerPosition, brandName, which differs from the
     * field order, so swapping the last two still compiles.
     */
    public AddUserTwoEntity(String name, String phone, String customerPosition, String brandName) {
        this.name = name;
        this.phone = phone;
        this.brandName = brandName;
        this.customerPosition = customerPosition;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCustomerPosition() {
        return customerPosition;
    }
}
