/*
 * The outer class has no fields. DataBean is a mutable holder of an account, an object name, a
 * user type and a creation time, all strings that read null until set.
 */
package com.up.upcbmls.entity;

public class FriendListEntity {
    public static class DataBean {
        private String account;
        private String object_name;
        /**
         * A String rather than an enum, so any value is accepted and comparisons must be made on
         * the text.
         */
        private String user_type;
        private String create_time;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getObject_name() {
            return object_name;
        }

        public void setObject_name(String object_name) {
            this.object_name = object_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
