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

    public void setType(int type) {
        this.type = type;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
