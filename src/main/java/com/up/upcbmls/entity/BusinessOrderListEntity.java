/*
 * Holds one list response: a code, a message and a list of order rows, where each row is a flat
 * set of string fields. Values are stored and returned unchanged, and getters yield null for
 * anything never set. Both levels override toString, and the outer one prints the list, which in
 * turn prints each row. Logging the outer object therefore shows every row's fields.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class BusinessOrderListEntity {

    /**
     * The code is stored as text. Compare it with equals against a string literal, literal first,
     * so an unset code gives false instead of throwing.
     */
    private String code;
    private String message;
    private List<OrderListBean> orderList;

    /**
     * Joins the three fields in declaration order, and null values print as the word null. With
     * code "0" and nothing else set, the result is BusinessOrderListEntity{code='0',
     * message='null', orderList=null}. The list part comes from the list's own toString, which for
     * standard JDK lists wraps each OrderListBean.toString in [ ] with commas between.
     */
    @Override
    public String toString() {
        return "BusinessOrderListEntity{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", orderList=" + orderList +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the caller's list reference, not a copy. Changes made to that list after this call are
     * visible through getOrderList and in toString.
     */
    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Static nested row type, built without an outer instance; the outer orderList holds these.
     */
    public static class OrderListBean {

        /**
         * Prints all fourteen fields in declaration order, each wrapped in single quotes. A field
         * added to the class does not appear here until this method is edited too.
         */
        @Override
        public String toString() {
            return "OrderListBean{" +
                    "order_no='" + order_no + '\'' +
                    ", order_status='" + order_status + '\'' +
                    ", project_type='" + project_type + '\'' +
                    ", customer_mobile='" + customer_mobile + '\'' +
                    ", appointment_time='" + appointment_time + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", baobeiren='" + baobeiren + '\'' +
                    ", customer_name='" + customer_name + '\'' +
                    ", order_status_id='" + order_status_id + '\'' +
                    ", pot_id='" + pot_id + '\'' +
                    ", appointStatus='" + appointStatus + '\'' +
                    ", appointTimeStr='" + appointTimeStr + '\'' +
                    ", period='" + period + '\'' +
                    ", df_period='" + df_period + '\'' +
                    '}';
        }

        private String order_no;
        /**
         * order_status and order_status_id are separate strings with no link between them: setting
         * one leaves the other as it was.
         */
        private String order_status;
        private String project_type;
        private String customer_mobile;
        /**
         * appointment_time and appointTimeStr are likewise independent. Nothing here formats one
         * into the other.
         */
        private String appointment_time;
        private String create_time;
        private String baobeiren;
        private String customer_name;
        private String order_status_id;
        private String pot_id;
        private String appointStatus;
        private String appointTimeStr;
        /**
         * period and df_period are plain strings, so no numeric range is checked when they are
         * set.
         */
        private String period;
        private String df_period;

        public String getDf_period() {
            return df_period;
        }

        public void setDf_period(String df_period) {
            this.df_period = df_period;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getAppointTimeStr() {
            return appointTimeStr;
        }

        public void setAppointTimeStr(String appointTimeStr) {
            this.appointTimeStr = appointTimeStr;
        }

        public String getAppointStatus() {
            return appointStatus;
        }

        public void setAppointStatus(String appointStatus) {
            this.appointStatus = appointStatus;
        }

        public String getPot_id() {
            return pot_id;
        }

        public void setPot_id(String pot_id) {
            this.pot_id = pot_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBaobeiren() {
            return baobeiren;
        }

        public void setBaobeiren(String baobeiren) {
            this.baobeiren = baobeiren;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getOrder_status_id() {
            return order_status_id;
        }

        public void setOrder_status_id(String order_status_id) {
            this.order_status_id = order_status_id;
        }
    }
}
