/*
 * Declares only a nested ListBean that describes one released listing together with per-key
 * follow-up counts. ListBean carries twenty string fields, one list of label strings and one list
 * of SumMyFollowListBean entries, each stored and returned as is. Prices come in pairs such as
 * ave_price and ave_price_u, and the class never combines or converts them, so display and
 * arithmetic fall to the caller. Both lists are kept by reference and stay null until their
 * setters run.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class MyReleaseFollowUpEntity {
    /**
     * Static nested, so instances are built directly without an outer MyReleaseFollowUpEntity.
     */
    public static class ListBean {
        private String id;
        private String order_no;
        private String title;
        private String name;
        private String imgs;
        private String rent_type;
        /**
         * audit_status, audit_remark and online_status are independent strings, and no code here
         * ties a status to a remark.
         */
        private String audit_status;
        private String audit_remark;
        private String online_status;
        /**
         * commission and commissionType are kept apart, and nothing here applies the type to the
         * amount.
         */
        private String commission;
        private String commissionType;
        private String create_time;
        /**
         * Each price value has a matching _u field, and this class stores both halves unchanged
         * without ever joining them.
         */
        private String ave_price;
        private String ave_price_u;
        private String daily_rent;
        private String daily_rent_u;
        private String monthly_rent;
        private String monthly_rent_u;
        /**
         * The companion of total_price is named totalPrice_u, unlike the other pairs, so its
         * accessors are getTotalPrice_u and setTotalPrice_u.
         */
        private String total_price;
        private String totalPrice_u;
        /**
         * Labels are a list of plain strings, and an empty list and a null one are both possible
         * and distinct.
         */
        private List<String> label;
        /**
         * Holds counts grouped by key, and the same key can appear more than once because a List
         * does not merge duplicates.
         */
        private List<SumMyFollowListBean> sumMyFollowList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public String getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(String audit_status) {
            this.audit_status = audit_status;
        }

        public String getAudit_remark() {
            return audit_remark;
        }

        public void setAudit_remark(String audit_remark) {
            this.audit_remark = audit_remark;
        }

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAve_price() {
            return ave_price;
        }

        public void setAve_price(String ave_price) {
            this.ave_price = ave_price;
        }

        public String getAve_price_u() {
            return ave_price_u;
        }

        public void setAve_price_u(String ave_price_u) {
            this.ave_price_u = ave_price_u;
        }

        public String getDaily_rent() {
            return daily_rent;
        }

        public void setDaily_rent(String daily_rent) {
            this.daily_rent = daily_rent;
        }

        public String getDaily_rent_u() {
            return daily_rent_u;
        }

        public void setDaily_rent_u(String daily_rent_u) {
            this.daily_rent_u = daily_rent_u;
        }

        public String getMonthly_rent() {
            return monthly_rent;
        }

        public void setMonthly_rent(String monthly_rent) {
            this.monthly_rent = monthly_rent;
        }

        public String getMonthly_rent_u() {
            return monthly_rent_u;
        }

        public void setMonthly_rent_u(String monthly_rent_u) {
            this.monthly_rent_u = monthly_rent_u;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTotalPrice_u() {
            return totalPrice_u;
        }

        public void setTotalPrice_u(String totalPrice_u) {
            this.totalPrice_u = totalPrice_u;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<SumMyFollowListBean> getSumMyFollowList() {
            return sumMyFollowList;
        }

        public void setSumMyFollowList(List<SumMyFollowListBean> sumMyFollowList) {
            this.sumMyFollowList = sumMyFollowList;
        }

        /**
         * Pairs a key string with an int count.
         */
        public static class SumMyFollowListBean {
            private String key;
            /**
             * A primitive int defaults to 0, so an entry whose number was never set reads as 0 and
             * cannot be told apart from a real zero.
             */
            private int number;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
