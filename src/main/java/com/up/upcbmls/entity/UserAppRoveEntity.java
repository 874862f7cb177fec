/*
 * Pairs a signFlag string with a url string; both start null and change only through their
 * setters.
 */
package com.up.upcbmls.entity;

public class UserAppRoveEntity {
    private String signFlag;
    private String url;

    public String getSignFlag() {
        return signFlag;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
