/*
 * Holds a code, a customer_num count, aggregate projectAmount and projectCount, and a list of
 * CustomerListBean rows, each with its own id, customer_name, mobile, brand_name, create_time and
 * per-customer projectAmount and projectCount. All numbers are stored as strings, so nothing here
 * checks that customer_num matches the list size or that the totals equal the sum of the rows.
 * customerList starts null, not empty.
 */
package com.up.upcbmls.model.impl;

import java.util.List;

public class CustomerPreparationEntity {
    private String code;
    private String customer_num;
    /**
     * Shares its name with the per-row field in CustomerListBean; this one is the top-level value,
     * the nested one belongs to a single customer.
     */
    private String projectAmount;
    private String projectCount;
    private List<CustomerListBean> customerList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustomer_num() {
        return customer_num;
    }

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public String getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(String projectAmount) {
        this.projectAmount = projectAmount;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerListBean> customerList) {
        this.customerList = customerList;
    }

    /**
     * Static nested, so rows can be made without an outer instance; it mixes snake_case and
     * camelCase names, which carry straight into the getter names.
     */
    public static class CustomerListBean {
        private String id;
        private String customer_name;
        /**
         * mobile is a plain string with no format check.
         */
        private String mobile;
        private String brand_name;
        private String create_time;
        private String projectAmount;
        private String projectCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getProjectAmount() {
            return projectAmount;
        }

        public void setProjectAmount(String projectAmount) {
            this.projectAmount = projectAmount;
        }

        public String getProjectCount() {
            return projectCount;
        }

        public void setProjectCount(String projectCount) {
            this.projectCount = projectCount;
        }
    }
}
