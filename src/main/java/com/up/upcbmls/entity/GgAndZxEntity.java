/*
 * Wraps one list of ActivityListBean items, each a mutable set of strings for id, title, image
 * path, status and creation time. The list is stored and returned by reference, so changes made
 * through getActivityList alter this object.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class GgAndZxEntity {
    private List<ActivityListBean> activityList;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public static class ActivityListBean {
        private String id;
        private String title;
        private String img_path;
        /**
         * Held as a String, so status values are compared as text, and nothing here restricts
         * which values are allowed.
         */
        private String status;
        /**
         * The time is kept as raw text; this class does no parsing or ordering.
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

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
