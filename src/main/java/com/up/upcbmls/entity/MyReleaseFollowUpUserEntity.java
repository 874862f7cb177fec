/*
 * Declares two unrelated nested beans and no outer fields: AgentEntityBean with five strings about
 * an agent, and ListBean with the fields of one order. Each accessor is a direct read or write
 * with nothing checked or copied, so unset fields read as null.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class MyReleaseFollowUpUserEntity {
    /**
     * Static nested; ivrType, ivrPhone and ivrKey are separate strings, and nothing here combines
     * them.
     */
    public static class AgentEntityBean {
        private String name;
        private String company;
        private String ivrType;
        private String ivrPhone;
        /**
         * Stored exactly as set, and the class neither hides nor transforms it.
         */
        private String ivrKey;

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

    /**
     * Unlike MyReleaseFollowUpEntity.ListBean, imgs here is a list of strings and price is a
     * single string, so code written for one bean does not fit the other.
     */
    public static class ListBean {
        private String order_no;
        private String title;
        /**
         * Kept by reference, so reading the first entry with imgs.get(0) throws on an empty list
         * and fails on a null one.
         */
        private List<String> imgs;
        private String price;
        private String rent_type;
        private String commissionType;
        /**
         * orderStatus is free text, with no fixed set of values defined here.
         */
        private String orderStatus;
        private String create_time;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
