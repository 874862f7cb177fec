/*
 * Holds one set of contract values as eight private strings, with a get and a set for each and no
 * other logic. Values pass through unchanged and stay null until they are set.
 */
package com.up.upcbmls.entity;

public class JsonContractKFQRS {

    /**
     * The wt- and st-prefixed fields repeat the same name, dlname and dlphone slots, one triple
     * per prefix, and each is stored on its own.
     */
    private String wtname;
    private String wtdlname;
    private String wtdlphone;
    private String stname;
    private String stdlname;
    private String stdlphone;
    /**
     * kftime is text, so no date or time format is enforced.
     */
    private String kftime;
    private String faddress;

    public String getWtname() {
        return wtname;
    }

    public void setWtname(String wtname) {
        this.wtname = wtname;
    }

    public String getWtdlname() {
        return wtdlname;
    }

    public void setWtdlname(String wtdlname) {
        this.wtdlname = wtdlname;
    }

    public String getWtdlphone() {
        return wtdlphone;
    }

    public void setWtdlphone(String wtdlphone) {
        this.wtdlphone = wtdlphone;
    }

    public String getStname() {
        return stname;
    }

    public void setStname(String stname) {
        this.stname = stname;
    }

    public String getStdlname() {
        return stdlname;
    }

    public void setStdlname(String stdlname) {
        this.stdlname = stdlname;
    }

    public String getStdlphone() {
        return stdlphone;
    }

    public void setStdlphone(String stdlphone) {
        this.stdlphone = stdlphone;
    }

    public String getKftime() {
        return kftime;
    }

    public void setKftime(String kftime) {
        this.kftime = kftime;
    }

    public String getFaddress() {
        return faddress;
    }

    public void setFaddress(String faddress) {
        this.faddress = faddress;
    }
}
