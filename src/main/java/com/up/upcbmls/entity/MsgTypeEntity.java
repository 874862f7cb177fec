/*
 * Holds one type string, set through the constructor or setType, and the no-arg constructor leaves
 * it null.
 */
package com.up.upcbmls.entity;

public class MsgTypeEntity {
    private String type;

    public MsgTypeEntity() {
    }

    public MsgTypeEntity(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
