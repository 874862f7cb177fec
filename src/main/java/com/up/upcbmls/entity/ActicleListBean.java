/*
 * A plain data holder: the outer class has no fields and only groups KuaiXunListBean, whose title,
 * content and creation time each have a getter and setter.
 */
package com.up.upcbmls.entity;

public class ActicleListBean {
    public static class KuaiXunListBean {
        private String title;
        private String content;
        /**
         * Kept as text; nothing here parses or formats it.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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
    }
}
