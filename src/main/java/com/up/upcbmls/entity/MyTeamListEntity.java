/*
 * Wraps one nested DataBean that holds four text fields with plain getters and setters; the outer
 * class has no members and only scopes the bean. Every field is null until set, and the setters
 * accept any value, null or empty included, without checking it.
 */
package com.up.upcbmls.entity;

public class MyTeamListEntity {
    public static class DataBean {
        private String id;
        private String account;
        private String account_name;
        private String createTime;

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

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
