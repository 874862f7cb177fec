/*
 * The outer class has no fields and only namespaces BrandListBean. That bean is a mutable holder
 * of seven brand strings, including id, type, nature, images, position and region, each null until
 * set.
 */
package com.up.upcbmls.entity;

public class BrandListEntity {
    /**
     * Static, so instances are made without an outer BrandListEntity. Compare
     * BrandListEntityZp.BrandListBean, a different type that has img and area but no brand_nature
     * or position.
     */
    public static class BrandListBean {
        private String id;
        private String brandName;
        private String brandType;
        private String brand_nature;
        /**
         * Named imgs but a single String, unlike BrandDetailsEntity.EntityBean, which keeps img
         * plus a separate List of image strings.
         */
        private String imgs;
        private String position;
        private String region;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandType() {
            return brandType;
        }

        public void setBrandType(String brandType) {
            this.brandType = brandType;
        }

        public String getBrand_nature() {
            return brand_nature;
        }

        public void setBrand_nature(String brand_nature) {
            this.brand_nature = brand_nature;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
