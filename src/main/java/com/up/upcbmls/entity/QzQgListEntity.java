/*
 * Scopes a nested DataBean of eight text fields with plain getters and setters; the outer class
 * itself has no members. It shares title, want_area, want_pingmi, price_yuezu and commission with
 * QzQgDetailsEntity.DataBean, but adds id and createTime and names its type field types.
 */
package com.up.upcbmls.entity;

public class QzQgListEntity {
    public static class DataBean {
        /**
         * id is the only identifying field in this bean and, like the rest, is a String that may
         * be null or empty; nothing here enforces uniqueness across a list of beans.
         */
        private String id;
        private String title;
        private String types;
        private String want_area;
        private String want_pingmi;
        private String price_yuezu;
        private String commission;
        private String createTime;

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

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getWant_area() {
            return want_area;
        }

        public void setWant_area(String want_area) {
            this.want_area = want_area;
        }

        public String getWant_pingmi() {
            return want_pingmi;
        }

        public void setWant_pingmi(String want_pingmi) {
            this.want_pingmi = want_pingmi;
        }

        public String getPrice_yuezu() {
            return price_yuezu;
        }

        public void setPrice_yuezu(String price_yuezu) {
            this.price_yuezu = price_yuezu;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
