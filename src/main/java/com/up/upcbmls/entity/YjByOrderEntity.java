/*
 * Holds one ListBean under the field named list, a single object rather than a collection,
 * carrying projectName, totalPrice, commissionValue, feeService and feeServiceText. Every amount
 * is a String, so arithmetic on totalPrice or commissionValue needs parsing first, and a null
 * field must be handled by the caller.
 */
package com.up.upcbmls.entity;

public class YjByOrderEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String projectName;
        private String totalPrice;
        private String commissionValue;
        /**
         * feeService and feeServiceText are kept as two separate strings; nothing here derives one
         * from the other.
         */
        private String feeService;
        private String feeServiceText;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getCommissionValue() {
            return commissionValue;
        }

        public void setCommissionValue(String commissionValue) {
            this.commissionValue = commissionValue;
        }

        public String getFeeService() {
            return feeService;
        }

        public void setFeeService(String feeService) {
            this.feeService = feeService;
        }

        public String getFeeServiceText() {
            return feeServiceText;
        }

        public void setFeeServiceText(String feeServiceText) {
            this.feeServiceText = feeServiceText;
        }
    }
}
