/*
 * Pairs a token string with a DataBean of account details: id, account, accountName, userType,
 * cityId and firstTime. Each value is a plain string stored as given, with no parsing or checks.
 * data stays null until setData is called, so a caller chaining getData().getCityId() must first
 * handle a missing DataBean.
 */
package com.up.upcbmls.entity;

public class UserTokenInfoEntity {
    private String token;
    private DataBean data;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String account;
        private String accountName;
        /**
         * userType and firstTime are strings; any comparison against expected values happens in
         * callers, not in this class.
         */
        private String userType;
        private String cityId;
        private String firstTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getFirstTime() {
            return firstTime;
        }

        public void setFirstTime(String firstTime) {
            this.firstTime = firstTime;
        }
    }
}
