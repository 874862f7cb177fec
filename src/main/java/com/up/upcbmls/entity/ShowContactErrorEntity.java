/*
 * Wraps one contact record under entity, holding user_name, mobile, post with post_text,
 * brandContactsArea with brandContactsArea_text, and a flag, all as strings. getEntity returns
 * null until setEntity runs, and no member validates or converts any value.
 */
package com.up.upcbmls.entity;

public class ShowContactErrorEntity {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public static class EntityBean {
        private String user_name;
        /**
         * mobile is a free-form string; no format or length is checked here.
         */
        private String mobile;
        /**
         * post and post_text are set separately, as are brandContactsArea and
         * brandContactsArea_text, so nothing keeps either pair in step.
         */
        private String post;
        private String post_text;
        private String brandContactsArea;
        private String brandContactsArea_text;
        /**
         * flag is a String rather than a boolean, so callers compare its text; while unset it
         * reads as null.
         */
        private String flag;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getPost_text() {
            return post_text;
        }

        public void setPost_text(String post_text) {
            this.post_text = post_text;
        }

        public String getBrandContactsArea() {
            return brandContactsArea;
        }

        public void setBrandContactsArea(String brandContactsArea) {
            this.brandContactsArea = brandContactsArea;
        }

        public String getBrandContactsArea_text() {
            return brandContactsArea_text;
        }

        public void setBrandContactsArea_text(String brandContactsArea_text) {
            this.brandContactsArea_text = brandContactsArea_text;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
