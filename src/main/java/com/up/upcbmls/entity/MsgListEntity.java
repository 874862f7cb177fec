/*
 * Declares only a nested DataBean, and the outer class has no fields of its own. The bean holds
 * seven string fields, each read and written one-to-one by its accessors.
 */
package com.up.upcbmls.entity;

public class MsgListEntity {
    /**
     * Static nested, so it is created directly as MsgListEntity.DataBean without an outer
     * instance.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String content;
        /**
         * status, icon_type and if_see are free text; this class fixes no set of allowed values
         * and never converts them to booleans or numbers.
         */
        private String status;
        private String icon_type;
        private String if_see;
        /**
         * Stored as a plain string, so any ordering by create_time compares text unless the caller
         * parses it.
         */
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIcon_type() {
            return icon_type;
        }

        public void setIcon_type(String icon_type) {
            this.icon_type = icon_type;
        }

        public String getIf_see() {
            return if_see;
        }

        public void setIf_see(String if_see) {
            this.if_see = if_see;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
