/*
 * Holds one detail response as plain mutable data: a code and a message at the top, one nested
 * order record, and inside that record a list of track entries. Nothing here reads, checks or
 * converts values. Each getter returns exactly what the matching setter last stored, or null if it
 * was never set. Callers reach the track list by going from getOrderDetail to getOrderTrackList,
 * so any level may be null and must be checked before it is used.
 */
package com.up.upcbmls.entity;

import java.util.List;

/**
 * Top-level wrapper. OrderDetailBean is a static nested class, so a record can be built on its
 * own, without an outer instance.
 */
public class BusinessManagerDetailsEntity {

    /**
     * The code is kept as text, so a check on it must compare strings, such as
     * "0".equals(getCode()), not numbers. Putting the literal on the left keeps an unset code from
     * throwing.
     */
    private String code;
    /**
     * This is a single nested record, not a list. It stays null until setOrderDetail is called, so
     * getOrderDetail().getOrder_no() on an unset object throws NullPointerException.
     */
    private OrderDetailBean orderDetail;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class: its instances hold no reference to the outer object, so one record can
     * be created alone or moved between wrappers.
     */
    public static class OrderDetailBean {
        /**
         * These position accessors come before the field list. Member order has no effect in Java,
         * and they read and write the position field declared below like any other pair.
         */
        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * Every field in this record is a String, including times and flags. No date or number
         * parsing and no range check happens here, so malformed values pass through unchanged.
         */
        private String order_no;
        private String customer_name;
        private String customer_mobile;
        private String project_name;
        private String brand_name;
        private String project_type;
        private String member_type;
        private String agent_name;
        /**
         * needType and lastOrderStatus use camelCase while most of their neighbours use
         * snake_case. Each accessor name copies its field's spelling, so renaming a field means
         * renaming both accessors to keep the pairs matched.
         */
        private String needType;
        private String agent_mobile;
        private String appointment_time;
        private String lastOrderStatus;
        /**
         * isEnd is a String, not a boolean, so it can hold null or any text. Callers decide which
         * strings they treat as true.
         */
        private String isEnd;
        /**
         * The p_-prefixed fields form their own group of user name, mobile and team name, apart
         * from the agent_ and customer_ fields. teamname below has no prefix and is a separate
         * field.
         */
        private String p_user_name;
        private String p_mobile;
        private String p_team_name;
        private String teamname;
        private String position;
        /**
         * The setter stores the caller's list reference as it is, and the getter hands back that
         * same live list. Later adds or removes on it show through getOrderTrackList. The field
         * stays null, not empty, until it is set.
         */
        private List<OrderTrackListBean> orderTrackList;
        public String getTeamname() {
            return teamname;
        }

        public void setTeamname(String teamname) {
            this.teamname = teamname;
        }

        public String getP_mobile() {
            return p_mobile;
        }

        public void setP_mobile(String p_mobile) {
            this.p_mobile = p_mobile;
        }

        public String getP_user_name() {
            return p_user_name;
        }

        public void setP_user_name(String p_user_name) {
            this.p_user_name = p_user_name;
        }

        public String getP_team_name() {
            return p_team_name;
        }

        public void setP_team_name(String p_team_name) {
            this.p_team_name = p_team_name;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getMember_type() {
            return member_type;
        }

        public void setMember_type(String member_type) {
            this.member_type = member_type;
        }

        public String getProject_type() {
            return project_type;
        }

        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public void setCustomer_mobile(String customer_mobile) {
            this.customer_mobile = customer_mobile;
        }

        public String getAppointment_time() {
            return appointment_time;
        }

        public void setAppointment_time(String appointment_time) {
            this.appointment_time = appointment_time;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getNeedType() {
            return needType;
        }

        public void setNeedType(String needType) {
            this.needType = needType;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getAgent_mobile() {
            return agent_mobile;
        }

        public void setAgent_mobile(String agent_mobile) {
            this.agent_mobile = agent_mobile;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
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

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public List<OrderTrackListBean> getOrderTrackList() {
            return orderTrackList;
        }

        public void setOrderTrackList(List<OrderTrackListBean> orderTrackList) {
            this.orderTrackList = orderTrackList;
        }

        /**
         * Static and nested inside the static OrderDetailBean. A track entry is referred to as
         * BusinessManagerDetailsEntity.OrderDetailBean.OrderTrackListBean and can be created
         * without either outer object.
         */
        public static class OrderTrackListBean {

            private String orderTrackId;
            /**
             * createTime, year and md are three independent strings. Nothing here derives year or
             * md from createTime, so a caller that sets one must set the others itself to keep
             * them consistent.
             */
            private String createTime;
            private String year;
            private String md;
            /**
             * orderStatus and orderStatus_id are also independent: updating one leaves the other
             * unchanged.
             */
            private String orderStatus;
            private String description;
            private String orderStatus_id;

            public String getOrderTrackId() {
                return orderTrackId;
            }

            public void setOrderTrackId(String orderTrackId) {
                this.orderTrackId = orderTrackId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getMd() {
                return md;
            }

            public void setMd(String md) {
                this.md = md;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getOrderStatus_id() {
                return orderStatus_id;
            }

            public void setOrderStatus_id(String orderStatus_id) {
                this.orderStatus_id = orderStatus_id;
            }
        }
    }
}
