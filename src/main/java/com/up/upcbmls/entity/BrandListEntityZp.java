/*
 * The outer class holds nothing and only groups BrandListBean, a mutable bean of six strings: id,
 * brandName, brandType, img, area and region.
 */
package com.up.upcbmls.entity;

public class BrandListEntityZp {
    /**
     * Shares its simple name with BrandListEntity.BrandListBean, so code that imports both must
     * qualify one of them with its outer class to avoid a clash.
     */
    public static class BrandListBean {
        private String id;
        private String brandName;
        private String brandType;
        private String img;
        /**
         * area and region are separate strings, and nothing relates them.
         */
        private String area;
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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}
