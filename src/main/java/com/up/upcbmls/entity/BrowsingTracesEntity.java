/*
 * The outer class has no fields. Its ListBean holds a user name, a phone, a number and an update
 * time, all as strings.
 */
package com.up.upcbmls.entity;

public class BrowsingTracesEntity {
    public static class ListBean {
        private String userName;
        private String phone;
        /**
         * Stored as a String, so a count held here must be parsed before any arithmetic, and it
         * may be null or non-numeric.
         */
        private String number;
        private String updateTime;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
