/*
 * Pairs an int type with a search string, both set only by the constructor.
 */
package com.up.upcbmls.entity;

public class PuEveEntity {
    private int type;
    private String search;

    public PuEveEntity(int type, String search) {
        this.type = type;
        this.search = search;
    }

    public int getType() {
        return type;
    }

    public String getSearch() {
        return search;
    }
}
