/*
 * Wraps a list of shop summary rows under list, each row holding id, names, type, image fields,
 * rent with its unit, a remark, a verify_time, a video string and a list of tags. The wrapper and
 * rows only store and return values, and getList returns the stored list itself, so changes made
 * through it are seen by every holder of the same reference.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class ShopListEntityZp {
    /**
     * null until setList runs; an empty list and an unset list are different states.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String shopName;
        private String title;
        private String type;
        private String img;
        /**
         * imgs is a single String here, unlike the List<String> imgs in
         * ShopDetailsEntityZp.ShopDetailBean, so the two cannot be assigned to each other
         * directly.
         */
        private String imgs;
        private String monthlyRent;
        private String unit;
        private String remark;
        /**
         * shopTags is the only list in the row and is stored without copying.
         */
        private List<String> shopTags;
        /**
         * verify_time is kept as a string with no parsing.
         */
        private String verify_time;
        private String video;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getShopTags() {
            return shopTags;
        }

        public void setShopTags(List<String> shopTags) {
            this.shopTags = shopTags;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
