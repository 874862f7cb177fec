/*
 * Holds one row of data in the nested ListBean: ten text fields with plain getters and setters and
 * no other logic. The outer class has no fields or methods of its own and only serves as the
 * enclosing scope, so callers create the bean directly as MyReleaseFollowUpUserFbEntity.ListBean.
 * Every field starts as null and stays null until its setter runs. Nothing checks, trims or
 * converts the values.
 */
package com.up.upcbmls.entity;

public class MyReleaseFollowUpUserFbEntity {
    /**
     * Static nested, so it can be created without any instance of the outer class; it has only the
     * implicit no-argument constructor.
     */
    public static class ListBean {
        private String order_no;
        private String pot_id;
        private String name;
        private String company;
        /**
         * The type, status and time values are kept as Strings, so any comparison or parsing of
         * them happens in the caller, not here.
         */
        private String commissionType;
        private String orderStatus;
        private String ivrType;
        private String ivrPhone;
        private String ivrKey;
        private String create_time;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPot_id() {
            return pot_id;
        }

        public void setPot_id(String pot_id) {
            this.pot_id = pot_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
