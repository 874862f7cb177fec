/*
 * Scopes a nested DataBean of five text fields with plain getters and setters; the outer class has
 * no members of its own. Every field is stored exactly as given and starts as null.
 */
package com.up.upcbmls.entity;

public class PdEntity {
    public static class DataBean {
        private String address;
        private String phone;
        /**
         * Kept as one String, not a list; any splitting of it into several values happens outside
         * this class.
         */
        private String imgs;
        private String statusText;
        private String createTime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
