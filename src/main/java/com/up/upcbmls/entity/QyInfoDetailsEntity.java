/*
 * Models a nested record: the outer object holds one ProjectOrderBean, which carries eight text
 * fields plus two lists, one of plain Strings and one of ListUserBean entries with five text
 * fields each. All classes are plain holders with getters and setters; nothing validates, converts
 * or copies values. A caller reading deep data must check each level for null, because
 * projectOrder, picList and listUser all start as null, and getProjectOrder().getListUser() throws
 * a NullPointerException when projectOrder was never set.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class QyInfoDetailsEntity {
    private ProjectOrderBean projectOrder;

    public ProjectOrderBean getProjectOrder() {
        return projectOrder;
    }

    public void setProjectOrder(ProjectOrderBean projectOrder) {
        this.projectOrder = projectOrder;
    }

    /**
     * Static nested, so it can be built on its own and attached with setProjectOrder.
     * Numeric-looking values such as acreage and price are Strings, so no unit or range is
     * enforced here.
     */
    public static class ProjectOrderBean {
        private String projectName;
        private String projectType;
        private String projectTypeName;
        private String roomNo;
        private String acreage;
        private String price;
        private String signTime;
        private String description;
        /**
         * Plain Strings rather than a bean type, unlike ProjectDetailsEntity, which wraps each
         * pic_path in a ProjectPicBean.
         */
        private List<String> picList;
        /**
         * The getter and setter pass this list by reference, so edits made through getListUser
         * change the list held here.
         */
        private List<ListUserBean> listUser;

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

        public String getProjectTypeName() {
            return projectTypeName;
        }

        public void setProjectTypeName(String projectTypeName) {
            this.projectTypeName = projectTypeName;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public List<ListUserBean> getListUser() {
            return listUser;
        }

        public void setListUser(List<ListUserBean> listUser) {
            this.listUser = listUser;
        }

        /**
         * Nested inside ProjectOrderBean, so outside code names it ProjectOrderBean.ListUserBean.
         * Each entry holds five independent text fields, and each one stays null until its setter
         * runs.
         */
        public static class ListUserBean {
            private String customerName;
            private String mobile;
            private String identityCard;
            private String brandName;
            private String customerPosition;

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
        }
    }
}
