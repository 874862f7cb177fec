/*
 * Holds a single DataBean under data, and that bean carries fourteen text fields with plain
 * getters and setters. getData returns null until setData is called, so callers must check it
 * before reading any field. No field is parsed or checked: values such as commission and
 * commission_date stay raw Strings, and empty or null input is stored as given.
 */
package com.up.upcbmls.entity;

public class QzQgDetailsEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike QzQgListEntity.DataBean, this bean has no id or createTime and names its field type
     * instead of types. It adds seekType, commission_date, remarks, corporate_name, create_user
     * and the three ivr fields.
     */
    public static class DataBean {
        private String title;
        private String type;
        private String seekType;
        /**
         * Field names mix snake_case and camelCase, and the accessors follow each field's name as
         * written, for example getWant_area and getSeekType.
         */
        private String want_area;
        private String want_pingmi;
        private String price_yuezu;
        private String commission;
        private String commission_date;
        private String remarks;
        private String corporate_name;
        private String create_user;
        /**
         * The three ivr fields have the same names and String type as those in
         * MyReleaseFollowUpUserFbEntity.ListBean.
         */
        private String ivrType;
        private String ivrPhone;
        private String ivrKey;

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

        public String getSeekType() {
            return seekType;
        }

        public void setSeekType(String seekType) {
            this.seekType = seekType;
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

        public String getCommission_date() {
            return commission_date;
        }

        public void setCommission_date(String commission_date) {
            this.commission_date = commission_date;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCorporate_name() {
            return corporate_name;
        }

        public void setCorporate_name(String corporate_name) {
            this.corporate_name = corporate_name;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getIvrType() {
            return ivrType;
        }

        public void setIvrType(String ivrType) {
            this.ivrType = ivrType;
        }

        public String getIvrPhone() {
            return ivrPhone;
        }

        public void setIvrPhone(String ivrPhone) {
            this.ivrPhone = ivrPhone;
        }

        public String getIvrKey() {
            return ivrKey;
        }

        public void setIvrKey(String ivrKey) {
            this.ivrKey = ivrKey;
        }
    }
}
