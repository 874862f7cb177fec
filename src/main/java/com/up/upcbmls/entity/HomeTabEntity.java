/*
 * Pairs a name with an int image id, both fixed at construction because the class has no setters.
 */
package com.up.upcbmls.entity;

public class HomeTabEntity {
    private String name;
    private int imgId;

    public HomeTabEntity(String name, int imgId) {
        this.name = name;
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public int getImgId() {
        return imgId;
    }
}
