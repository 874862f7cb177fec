/*
 * Groups a nested DataBean of content, createTime and id strings; the outer class declares no
 * fields of its own.
 */
package com.up.upcbmls.entity;

public class UserOperEntity {
    /**
     * Static, so instances need no UserOperEntity; createTime is kept as a raw string with no date
     * parsing.
     */
    public static class DataBean {
        private String content;
        private String createTime;
        private String id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
    }
}
