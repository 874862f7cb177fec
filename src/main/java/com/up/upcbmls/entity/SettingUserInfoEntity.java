/*
 * Wraps a single record of account and corporate fields inside data; every value is reached
 * through getData(), which returns null until setData has run, so a getData().getAccount() chain
 * throws a NullPointerException on an unset wrapper. Every field is a String, and no member
 * validates or transforms it.
 */
package com.up.upcbmls.entity;

public class SettingUserInfoEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own without an outer SettingUserInfoEntity
     * instance and then attached with setData.
     */
    public static class DataBean {
        private String account;
        private String account_name;
        private String corporate_city;
        private String corporate_img;
        private String corporate_name;
        /**
         * corporate_names is a separate field from corporate_name; setting one never changes the
         * other.
         */
        private String corporate_names;
        /**
         * short_url is stored as given, with no check on its form.
         */
        private String short_url;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getCorporate_city() {
            return corporate_city;
        }

        public void setCorporate_city(String corporate_city) {
            this.corporate_city = corporate_city;
        }

        public String getCorporate_img() {
            return corporate_img;
        }

        public void setCorporate_img(String corporate_img) {
            this.corporate_img = corporate_img;
        }

        public String getCorporate_name() {
            return corporate_name;
        }

        public void setCorporate_name(String corporate_name) {
            this.corporate_name = corporate_name;
        }

        public String getCorporate_names() {
            return corporate_names;
        }

        public void setCorporate_names(String corporate_names) {
            this.corporate_names = corporate_names;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }
    }
}
