/*
 * Wraps one list of activity records, each made of seven string fields with plain accessors. The
 * list is stored by reference and is null until setActivityAuditLis runs, so callers must check it
 * before iterating.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class MyActivityEntity {
    private List<ActivityAuditLisBean> activityAuditLis;

    public List<ActivityAuditLisBean> getActivityAuditLis() {
        return activityAuditLis;
    }

    public void setActivityAuditLis(List<ActivityAuditLisBean> activityAuditLis) {
        this.activityAuditLis = activityAuditLis;
    }

    /**
     * Static nested bean whose fields all start null and change only through their own setters.
     */
    public static class ActivityAuditLisBean {
        private String id;
        private String title;
        private String type;
        /**
         * cost is text, so totals over several activities need each value parsed; for example,
         * "10" and "5.5" must become 10 and 5.5 to sum to 15.5.
         */
        private String cost;
        private String status;
        /**
         * status and flag are separate strings with no fixed set of values here, and nothing ties
         * one to the other.
         */
        private String flag;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
