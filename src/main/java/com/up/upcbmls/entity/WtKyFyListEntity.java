/*
 * Wraps a nested DataBean with name, createTime, id and account strings; the outer class has no
 * fields, so DataBean is used on its own.
 */
package com.up.upcbmls.entity;

public class WtKyFyListEntity {
    public static class DataBean {
        private String name;
        /**
         * createTime stays a raw string; any date formatting is left to the reader.
         */
        private String createTime;
        private String id;
        private String account;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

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
    }
}
