/*
 * Only nests ShopCollectionsBean, a static holder for one shop's name, image, monthlyRent, unit
 * and id as strings; the outer class carries no state.
 */
package com.up.upcbmls.entity;

public class ShopCollectionsBean1 {
    /**
     * Being static, it can be instantiated without a ShopCollectionsBean1 instance.
     */
    public static class ShopCollectionsBean {
        private String shopName;
        private String img;
        /**
         * monthlyRent and unit are separate fields; nothing here combines them or parses the rent
         * as a number.
         */
        private String monthlyRent;
        private String unit;
        private String id;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMonthlyRent() {
            return monthlyRent;
        }

        public void setMonthlyRent(String monthlyRent) {
            this.monthlyRent = monthlyRent;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
