/*
 * The outer class has no fields and only groups PublishListBean. That bean is a mutable holder of
 * seven strings covering type, sub-type, area, acreage, a rent range and a creation time.
 */
package com.up.upcbmls.entity;

public class FbQzEntity {
    public static class PublishListBean {
        private String type;
        private String sonManageType;
        private String area;
        private String acreage;
        /**
         * The lower and upper rent are separate strings, and any parsing or ordering check happens
         * outside this class. For example, a lower of "5000" and an upper of "3000" are both kept
         * unchanged.
         */
        private String monthlyRentLower;
        private String monthlyRentUpper;
        private String createTime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSonManageType() {
            return sonManageType;
        }

        public void setSonManageType(String sonManageType) {
            this.sonManageType = sonManageType;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getMonthlyRentLower() {
            return monthlyRentLower;
        }

        public void setMonthlyRentLower(String monthlyRentLower) {
            this.monthlyRentLower = monthlyRentLower;
        }

        public String getMonthlyRentUpper() {
            return monthlyRentUpper;
        }

        public void setMonthlyRentUpper(String monthlyRentUpper) {
            this.monthlyRentUpper = monthlyRentUpper;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
