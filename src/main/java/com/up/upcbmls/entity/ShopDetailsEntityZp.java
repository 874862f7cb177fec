/*
 * Holds the full detail record of one shop under shopDetail, including location, size, rent and
 * fee figures, lease terms, contact and share fields, several string lists and a list of
 * recommended entries. Data goes in only through the setters and comes back out through the
 * getters; nothing is computed, validated or copied. Every scalar is a String, so values such as
 * lat, lng or monthlyRent must be parsed by callers, and each list setter keeps the caller's own
 * list, so later changes to that list show through the getter. Any field never set reads as null.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class ShopDetailsEntityZp {
    /**
     * Starts null; reading getShopDetail().getShopName() on an instance whose shopDetail was never
     * set throws a NullPointerException.
     */
    private ShopDetailBean shopDetail;

    public ShopDetailBean getShopDetail() {
        return shopDetail;
    }

    public void setShopDetail(ShopDetailBean shopDetail) {
        this.shopDetail = shopDetail;
    }

    /**
     * Static nested type, so it is built independently of the enclosing object and attached
     * through setShopDetail.
     */
    public static class ShopDetailBean {
        /**
         * shopName and shopNumber are independent strings; no uniqueness or format is checked
         * here.
         */
        private String shopName;
        private String shopNumber;
        /**
         * shopType and typeName are separate fields, so a setter on one does not update the other.
         */
        private String shopType;
        private String typeName;
        /**
         * manageType and manageStatus are likewise stored independently.
         */
        private String manageType;
        private String manageStatus;
        private String areaName;
        private String road;
        private String loopLine;
        private String realAddress;
        /**
         * lat and lng are separate strings; nothing here parses them or checks their range, so an
         * empty or malformed value passes through unchanged.
         */
        private String lat;
        private String lng;
        /**
         * floor, buildArea, froutage and spearate are kept as raw strings, with any units or
         * formatting left exactly as set.
         */
        private String floor;
        private String buildArea;
        private String froutage;
        private String spearate;
        /**
         * Rent figures come in pairs, monthlyRent with unitMonthRent and dailyRent with
         * unitDailyRent; each field is stored on its own and nothing keeps a pair consistent.
         */
        private String monthlyRent;
        private String unitMonthRent;
        private String dailyRent;
        private String unitDailyRent;
        /**
         * transferFee pairs with unitTransFerfee in the same way; its accessors are
         * getUnitTransFerfee and setUnitTransFerfee, spelled as the field.
         */
        private String transferFee;
        private String unitTransFerfee;
        /**
         * payType and pledgeCash are independent strings with no check that they agree.
         */
        private String payType;
        private String pledgeCash;
        /**
         * currLease and maxLease are both strings, so comparing them requires parsing first; no
         * ordering between them is enforced.
         */
        private String currLease;
        private String maxLease;
        /**
         * timeRent, license and linkman are stored as given; an empty string and null remain
         * distinct values.
         */
        private String timeRent;
        private String license;
        private String linkman;
        /**
         * shareUrl is stored verbatim with no format check.
         */
        private String shareUrl;
        /**
         * The four string lists are held by reference; a null list and an empty list are distinct
         * states that a reader has to handle separately.
         */
        private List<String> imgs;
        private List<String> shopTags;
        private List<String> shopPapers;
        private List<String> shopSupportings;
        /**
         * Each element is a RecommendListBean, the smaller per-entry summary defined below.
         */
        private List<RecommendListBean> recommendList;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopNumber() {
            return shopNumber;
        }

        public void setShopNumber(String shopNumber) {
            this.shopNumber = shopNumber;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getManageType() {
            return manageType;
        }

        public void setManageType(String manageType) {
            this.manageType = manageType;
        }

        public String getManageStatus() {
            return manageStatus;
        }

        public void setManageStatus(String manageStatus) {
            this.manageStatus = manageStatus;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getRoad() {
            return road;
        }

        public void setRoad(String road) {
            this.road = road;
        }

        public String getLoopLine() {
            return loopLine;
        }

        public void setLoopLine(String loopLine) {
            this.loopLine = loopLine;
        }

        public String getRealAddress() {
            return realAddress;
        }

        public void setRealAddress(String realAddress) {
            this.realAddress = realAddress;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getFroutage() {
            return froutage;
        }

        public void setFroutage(String froutage) {
            this.froutage = froutage;
        }

        public String getSpearate() {
            return spearate;
        }

        public void setSpearate(String spearate) {
            this.spearate = spearate;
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

        public String getDailyRent() {
            return dailyRent;
        }

        public void setDailyRent(String dailyRent) {
            this.dailyRent = dailyRent;
        }

        public String getUnitDailyRent() {
            return unitDailyRent;
        }

        public void setUnitDailyRent(String unitDailyRent) {
            this.unitDailyRent = unitDailyRent;
        }

        public String getTransferFee() {
            return transferFee;
        }

        public void setTransferFee(String transferFee) {
            this.transferFee = transferFee;
        }

        public String getUnitTransFerfee() {
            return unitTransFerfee;
        }

        public void setUnitTransFerfee(String unitTransFerfee) {
            this.unitTransFerfee = unitTransFerfee;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPledgeCash() {
            return pledgeCash;
        }

        public void setPledgeCash(String pledgeCash) {
            this.pledgeCash = pledgeCash;
        }

        public String getCurrLease() {
            return currLease;
        }

        public void setCurrLease(String currLease) {
            this.currLease = currLease;
        }

        public String getMaxLease() {
            return maxLease;
        }

        public void setMaxLease(String maxLease) {
            this.maxLease = maxLease;
        }

        public String getTimeRent() {
            return timeRent;
        }

        public void setTimeRent(String timeRent) {
            this.timeRent = timeRent;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * A caller that adds to or removes from the returned list also changes what later getImgs
         * calls return.
         */
        public List<String> getImgs() {
            return imgs;
        }

        /**
         * Passing null makes getImgs return null afterwards; no empty-list default is substituted.
         */
        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public List<String> getShopTags() {
            return shopTags;
        }

        public void setShopTags(List<String> shopTags) {
            this.shopTags = shopTags;
        }

        public List<String> getShopPapers() {
            return shopPapers;
        }

        public void setShopPapers(List<String> shopPapers) {
            this.shopPapers = shopPapers;
        }

        public List<String> getShopSupportings() {
            return shopSupportings;
        }

        public void setShopSupportings(List<String> shopSupportings) {
            this.shopSupportings = shopSupportings;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * Summary entry for recommendList, carrying id, shopName, img, monthlyRent, unit,
         * verify_time, video and its own shopTags list; its fields match ShopListEntityZp.ListBean
         * minus title, type, imgs and remark, but the two are distinct classes and cannot be
         * assigned to each other.
         */
        public static class RecommendListBean {
            /**
             * verify_time is a plain string; nothing here parses it as a time.
             */
            private String verify_time;
            private String video;
            private String id;
            private String shopName;
            private String img;
            private String monthlyRent;
            private String unit;
            /**
             * This shopTags list belongs to the recommended entry and is separate from the
             * shopTags field of the enclosing ShopDetailBean.
             */
            private List<String> shopTags;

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

            /**
             * Returns the stored reference, not a copy.
             */
            public List<String> getShopTags() {
                return shopTags;
            }

            public void setShopTags(List<String> shopTags) {
                this.shopTags = shopTags;
            }
        }
    }
}
