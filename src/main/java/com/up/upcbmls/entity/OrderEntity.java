/*
 * Scopes a nested DataBean with four text fields and plain accessors; the outer class itself has
 * no members. The price and time are Strings like the rest, so this bean does no arithmetic,
 * formatting or validation, and each field stays null until its setter is called.
 */
package com.up.upcbmls.entity;

public class OrderEntity {
    public static class DataBean {
        private String orderNo;
        private String productName;
        private String price;
        private String createTime;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
