/*
 * Declares only a nested static holder for one row of id, dsc and price strings; the outer class
 * has no fields or methods of its own.
 */
package com.up.upcbmls.entity;

public class SeletProductListEntity {
    public static class ProductListBean {
        private String id;
        private String dsc;
        /**
         * price stays a String, so any arithmetic needs parsing first, and an unset value reads as
         * null.
         */
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDsc() {
            return dsc;
        }

        public void setDsc(String dsc) {
            this.dsc = dsc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
