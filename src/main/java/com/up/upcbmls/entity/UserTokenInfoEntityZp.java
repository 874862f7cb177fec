/*
 * Holds a token together with guWenId and guWenPhone, all strings with plain accessors; unlike
 * UserTokenInfoEntity it has no nested data object, and each field is null until set.
 */
package com.up.upcbmls.entity;

public class UserTokenInfoEntityZp {
    private String token;
    private String guWenId;
    private String guWenPhone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGuWenId() {
        return guWenId;
    }

    public void setGuWenId(String guWenId) {
        this.guWenId = guWenId;
    }

    public String getGuWenPhone() {
        return guWenPhone;
    }

    public void setGuWenPhone(String guWenPhone) {
        this.guWenPhone = guWenPhone;
    }
}
