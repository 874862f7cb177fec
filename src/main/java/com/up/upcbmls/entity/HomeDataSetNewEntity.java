/*
 * Holds one home-screen payload as a tree of plain holders: the outer object wraps a single
 * DataBean, which carries a service phone string, one CustomerBean and two lists of shop entries.
 * Each getter returns exactly the field its setter last stored, with no checks, copies or
 * defaults, so unset fields read as null. Reading a shop walks getData(), then getShopList() or
 * getShopRentingList(), and each of those steps can yield null if nothing set it.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class HomeDataSetNewEntity {
    /**
     * Null until setData is called, so callers must check it before reaching any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and filled without an outer HomeDataSetNewEntity instance.
     */
    public static class DataBean {
        private String serviceTel;
        private CustomerBean customer;
        /**
         * Holds the very list reference passed to setShopList, so adding to that list afterwards
         * also changes what getShopList returns.
         */
        private List<ShopListBean> shopList;
        /**
         * Follows the same rule as shopList: the reference is stored, not copied.
         */
        private List<ShopRentingListBean> shopRentingList;

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public List<ShopRentingListBean> getShopRentingList() {
            return shopRentingList;
        }

        public void setShopRentingList(List<ShopRentingListBean> shopRentingList) {
            this.shopRentingList = shopRentingList;
        }

        /**
         * Both fields are text, and image is stored as given and never loaded or checked here.
         */
        public static class CustomerBean {
            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Every field, including the rent figures and top_status, is a String, so any arithmetic
         * or comparison needs parsing by the caller, which must also handle null or non-numeric
         * text.
         */
        public static class ShopListBean {
            private String id;
            private String shop_name;
            private String imgs;
            /**
             * monthlyRent and unitMonthRent are separate stored values, and this class never
             * computes one from the other.
             */
            private String monthlyRent;
            private String unitMonthRent;
            private String top_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public String getMonthlyRent() {
                return monthlyRent;
            }

            public void setMonthlyRent(String monthlyRent) {
                this.monthlyRent = monthlyRent;
            }

            public String getUnitMonthRent() {
                return unitMonthRent;
            }

            public void setUnitMonthRent(String unitMonthRent) {
                this.unitMonthRent = unitMonthRent;
            }

            public String getTop_status() {
                return top_status;
            }

            public void setTop_status(String top_status) {
                this.top_status = top_status;
            }
        }

        /**
         * This entry is lighter than ShopListBean, and its area and monthly values are also held
         * as unparsed text.
         */
        public static class ShopRentingListBean {
            private String id;
            private String name;
            private String area;
            private String monthly;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getMonthly() {
                return monthly;
            }

            public void setMonthly(String monthly) {
                this.monthly = monthly;
            }
        }
    }
}
