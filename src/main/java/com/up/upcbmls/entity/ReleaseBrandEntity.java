/*
 * Scopes a nested BrandListBean of five text fields with plain getters and setters; the outer
 * class has no members.
 */
package com.up.upcbmls.entity;

public class ReleaseBrandEntity {
    public static class BrandListBean {
        private String brandName;
        private String create_time;
        /**
         * isError is a String, not a boolean, and is stored apart from isErrorText and reasons, so
         * nothing here keeps the three consistent. Setting one leaves the others unchanged, and a
         * null isError stays null rather than reading as false.
         */
        private String isError;
        private String isErrorText;
        private String reasons;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIsError() {
            return isError;
        }

        public void setIsError(String isError) {
            this.isError = isError;
        }

        public String getIsErrorText() {
            return isErrorText;
        }

        public void setIsErrorText(String isErrorText) {
            this.isErrorText = isErrorText;
        }

        public String getReasons() {
            return reasons;
        }

        public void setReasons(String reasons) {
            this.reasons = reasons;
        }
    }
}
