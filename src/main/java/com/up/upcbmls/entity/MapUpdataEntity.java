/*
 * Pairs two strings, initSel and upSel, given together at construction and replaceable afterwards
 * through their setters.
 */
package com.up.upcbmls.entity;

public class MapUpdataEntity {

    private String initSel;
    private String upSel;

    /**
     * Declaring this constructor drops the implicit no-argument one, so both values must be
     * passed.
     */
    public MapUpdataEntity( String initSel, String upSel) {
        this.initSel = initSel;
        this.upSel = upSel;
    }

    public String getInitSel() {
        return initSel;
    }

    public void setInitSel(String initSel) {
        this.initSel = initSel;
    }

    public String getUpSel() {
        return upSel;
    }

    public void setUpSel(String upSel) {
        this.upSel = upSel;
    }
}
