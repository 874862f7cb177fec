/*
 * Wraps a single ProjectOrderBean carrying ten text fields about one project order and its
 * customer. All values, including acreage and houseMoneyTotal, are kept as raw strings with no
 * parsing, formatting or validation, so any numeric use needs conversion by the caller. The
 * wrapper's getter returns null until setProjectOrder has been called.
 */
package com.up.upcbmls.entity;

public class LqyInfoEntity {
    private ProjectOrderBean projectOrder;

    public ProjectOrderBean getProjectOrder() {
        return projectOrder;
    }

    public void setProjectOrder(ProjectOrderBean projectOrder) {
        this.projectOrder = projectOrder;
    }

    /**
     * Static nested, so it can be created and filled on its own before being attached through
     * setProjectOrder.
     */
    public static class ProjectOrderBean {
        private String projectName;
        private String projectType;
        private String customerName;
        /**
         * mobile and identityCard are stored exactly as given, and nothing here checks their
         * length or format.
         */
        private String mobile;
        private String identityCard;
        private String roomNo;
        /**
         * Held as text rather than a number, so "0", "" and null are all possible values that the
         * caller must tell apart.
         */
        private String acreage;
        private String brandName;
        private String customerPosition;
        /**
         * Follows the same raw-text rule as acreage, so any sum or comparison must parse it first.
         */
        private String houseMoneyTotal;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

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

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCustomerPosition() {
            return customerPosition;
        }

        public void setCustomerPosition(String customerPosition) {
            this.customerPosition = customerPosition;
        }

        public String getHouseMoneyTotal() {
            return houseMoneyTotal;
        }

        public void setHouseMoneyTotal(String houseMoneyTotal) {
            this.houseMoneyTotal = houseMoneyTotal;
        }
    }
}
