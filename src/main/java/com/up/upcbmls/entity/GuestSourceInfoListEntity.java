/*
 * Describes one customer and that customer's orders as nested beans. It holds a code string, a
 * CustomerDetailBean with name, mobile, sex and creation time, and a list of CustomerOrdersBean.
 * Each order carries its own fields plus a list of OrderTrackListBean, which holds only an
 * orderTrackId. Lists are stored and returned by reference, and every field is null until its
 * setter runs, so callers walking down to an order's tracks must check each level for null.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class GuestSourceInfoListEntity {
    /**
     * Kept as a String, so any check on it is a text comparison made by the caller.
     */
    private String code;
    private CustomerDetailBean customerDetail;
    private List<CustomerOrdersBean> customerOrders;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CustomerDetailBean getCustomerDetail() {
        return customerDetail;
    }

    public void setCustomerDetail(CustomerDetailBean customerDetail) {
        this.customerDetail = customerDetail;
    }

    public List<CustomerOrdersBean> getCustomerOrders() {
        return customerOrders;
    }

    /**
     * Keeps the caller's list itself, so entries added to that list later appear here.
     */
    public void setCustomerOrders(List<CustomerOrdersBean> customerOrders) {
        this.customerOrders = customerOrders;
    }

    public static class CustomerDetailBean {
        private String customerName;
        private String mobile;
        private String sex;
        private String createTime;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Holds project_type and project_type_name side by side as independent strings; setting one
     * does not update the other.
     */
    public static class CustomerOrdersBean {
        private String order_no;
        private String project_name;
        private String project_type;
        private String project_type_name;
        private String project_manager;
        /**
         * Stored separately from orderTrackList; nothing keeps it in step with the last entry of
         * that list.
         */
        private String lastOrderStatus;
        /**
         * A String, not a boolean, so whatever marks an order as ended is the text stored here,
         * and the value may also be null.
         */
        private String isEnd;
        private List<OrderTrackListBean> orderTrackList;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getProject_type() {
            return project_type;
        }

        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }

        public String getProject_type_name() {
            return project_type_name;
        }

        public void setProject_type_name(String project_type_name) {
            this.project_type_name = project_type_name;
        }

        public String getProject_manager() {
            return project_manager;
        }

        public void setProject_manager(String project_manager) {
            this.project_manager = project_manager;
        }

        public String getLastOrderStatus() {
            return lastOrderStatus;
        }

        public void setLastOrderStatus(String lastOrderStatus) {
            this.lastOrderStatus = lastOrderStatus;
        }

        public String getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
        }

        public List<OrderTrackListBean> getOrderTrackList() {
            return orderTrackList;
        }

        public void setOrderTrackList(List<OrderTrackListBean> orderTrackList) {
            this.orderTrackList = orderTrackList;
        }

        /**
         * Nested two levels deep, so outside code names it
         * GuestSourceInfoListEntity.CustomerOrdersBean.OrderTrackListBean; it carries only an id
         * string.
         */
        public static class OrderTrackListBean {
            private String orderTrackId;

            public String getOrderTrackId() {
                return orderTrackId;
            }

            public void setOrderTrackId(String orderTrackId) {
                this.orderTrackId = orderTrackId;
            }
        }
    }
}
