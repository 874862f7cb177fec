/*
 * Holds a code, a message and one nested bean of order status counts, all as Strings. Neither
 * class declares a constructor, so every field is null until its setter runs, and
 * getOrderStatusCount returns null until setOrderStatusCount is called.
 */
package com.up.upcbmls.entity;

public class OrderStatusCountEntity {

    private String code;
    private String message;
    private OrderStatusCountBean orderStatusCount;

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

    public OrderStatusCountBean getOrderStatusCount() {
        return orderStatusCount;
    }

    public void setOrderStatusCount(OrderStatusCountBean orderStatusCount) {
        this.orderStatusCount = orderStatusCount;
    }

    /**
     * Holds seven count fields, each as text. order_status_6_7 is one field, not two, so it has a
     * single getter and setter.
     */
    public static class OrderStatusCountBean {

        private String order_status_1;
        private String order_status_2;
        private String order_status_3;
        private String order_status_4;
        private String order_status_5;
        private String order_status_6_7;
        /**
         * Set on its own like the other six. Nothing here computes it from them or checks it
         * against them, so summing or comparing them means parsing each String first.
         */
        private String order_status_all;

        public String getOrder_status_1() {
            return order_status_1;
        }

        public void setOrder_status_1(String order_status_1) {
            this.order_status_1 = order_status_1;
        }

        public String getOrder_status_3() {
            return order_status_3;
        }

        public void setOrder_status_3(String order_status_3) {
            this.order_status_3 = order_status_3;
        }

        public String getOrder_status_2() {
            return order_status_2;
        }

        public void setOrder_status_2(String order_status_2) {
            this.order_status_2 = order_status_2;
        }

        public String getOrder_status_all() {
            return order_status_all;
        }

        public void setOrder_status_all(String order_status_all) {
            this.order_status_all = order_status_all;
        }

        public String getOrder_status_5() {
            return order_status_5;
        }

        public void setOrder_status_5(String order_status_5) {
            this.order_status_5 = order_status_5;
        }

        public String getOrder_status_4() {
            return order_status_4;
        }

        public void setOrder_status_4(String order_status_4) {
            this.order_status_4 = order_status_4;
        }

        public String getOrder_status_6_7() {
            return order_status_6_7;
        }

        public void setOrder_status_6_7(String order_status_6_7) {
            this.order_status_6_7 = order_status_6_7;
        }
    }
}
