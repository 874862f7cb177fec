/*
 * Holds one decoded shop-detail response as plain mutable data: a code and message pair beside a
 * nested ShopDetailBean that carries the shop's fields, which in turn holds a list of
 * RecommendListBean entries. No method validates, converts or computes anything; each getter
 * returns its field as stored and each setter overwrites it, so an instance only reflects what was
 * last set. Nearly all values, including ones that read like amounts, counts or positions, are
 * kept as String, and the floor flags are primitive booleans. A fresh instance has null in every
 * String and list field and false in every boolean, so readers must allow for null until a setter
 * has run.
 */
package com.up.upcbmls.entity;

import java.util.List;

/**
 * Top-level holder; nothing here ties shopDetail to code, so shopDetail can be null whatever code
 * holds, and a caller must check both separately.
 */
public class ShopBean {

    /**
     * Kept as text, so comparing it against an expected value needs String.equals rather than ==,
     * and an unset code stays null, making a null-safe comparison necessary.
     */
    private String code;
    private String message;
    /**
     * Stays null until setShopDetail is called, so a chained call such as
     * getShopDetail().getShopName() throws NullPointerException in that state.
     */
    private ShopDetailBean shopDetail;

    public ShopDetailBean getShopDetail() {
        return shopDetail;
    }

    /**
     * Stores the reference it is given, so later changes made to that same ShopDetailBean object
     * show through this holder too.
     */
    public void setShopDetail(ShopDetailBean shopDetail) {
        this.shopDetail = shopDetail;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static, so it can be built with new ShopBean.ShopDetailBean() without an outer
     * ShopBean; fields and accessors are interleaved throughout the body, which Java allows
     * because an instance field is in scope in every method of the class whatever its declaration
     * order, so moving declarations changes nothing.
     */
    public static class ShopDetailBean {

        private String businessAreaId;
        private String road;
        private String maxLease;
        private String shopName;
        private String guWenPhone;
        private String cityId;
        private String floor;
        private String guWenId;
        private String introduce;

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getGuWenPhone() {
            return guWenPhone;
        }

        public void setGuWenPhone(String guWenPhone) {
            this.guWenPhone = guWenPhone;
        }

        public String getCurrLease() {
            return currLease;
        }

        public void setCurrLease(String currLease) {
            this.currLease = currLease;
        }

        private String currLease;
        /**
         * The accessors keep the underscore, so JavaBeans introspection names this property
         * create_type rather than a camel-case name; renaming the field or its accessors changes
         * the property name for anything that binds by that convention.
         */
        private String create_type;

        public String getCreate_type() {
            return create_type;
        }

        public void setCreate_type(String create_type) {
            this.create_type = create_type;
        }

        private String timeRent;

        public String getTimeRent() {
            return timeRent;
        }

        public void setTimeRent(String timeRent) {
            this.timeRent = timeRent;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getBusinessAreaId() {
            return businessAreaId;
        }

        public void setBusinessAreaId(String businessAreaId) {
            this.businessAreaId = businessAreaId;
        }

        public String getGuWenId() {
            return guWenId;
        }

        public void setGuWenId(String guWenId) {
            this.guWenId = guWenId;
        }

        public String getImgsSize() {
            return imgsSize;
        }

        public void setImgsSize(String imgsSize) {
            this.imgsSize = imgsSize;
        }

        /**
         * Set independently of imgs; nothing keeps it equal to imgs.size(), so the two can
         * disagree, for example imgs holding three entries while imgsSize is still null.
         */
        private String imgsSize;
        /**
         * The floor flags are primitive booleans, so their getters use the is prefix and JavaBeans
         * sees properties floor1, floor2, floor3 and floor4.
         */
        public boolean isFloor1() {
            return floor1;
        }

        public void setFloor1(boolean floor1) {
            this.floor1 = floor1;
        }

        public boolean isFloor2() {
            return floor2;
        }

        public void setFloor2(boolean floor2) {
            this.floor2 = floor2;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        private String payType;
        public boolean isFloor3() {
            return floor3;
        }

        public void setFloor3(boolean floor3) {
            this.floor3 = floor3;
        }

        public String getManageType() {
            return manageType;
        }

        public void setManageType(String manageType) {
            this.manageType = manageType;
        }

        private String manageType;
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

        public String getMaxLease() {
            return maxLease;
        }

        public void setMaxLease(String maxLease) {
            this.maxLease = maxLease;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdviser() {
            return adviser;
        }

        public void setAdviser(String adviser) {
            this.adviser = adviser;
        }

        public boolean isFloor4() {
            return floor4;
        }

        public void setFloor4(boolean floor4) {
            this.floor4 = floor4;
        }

        /**
         * Kept as strings; a caller needing numbers must parse them, and Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on non-numeric text.
         */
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

        /**
         * Stored verbatim, so "5000" and "5000.00" are different strings even if they mean the
         * same amount; compare numerically only after parsing, and handle null first.
         */
        public String getMonthlyRent() {
            return monthlyRent;
        }

        public void setMonthlyRent(String monthlyRent) {
            this.monthlyRent = monthlyRent;
        }

        private String monthlyRent;
        private String areaName;
        private String id;
        /**
         * Unset flags default to false, so a shop whose flags were never set reads the same as one
         * explicitly marked false on every floor; the two cases cannot be told apart from this
         * object.
         */
        private boolean floor3;
        private boolean floor2;
        private boolean floor1;
        private boolean floor4;
        private String adviser;
        private String lat;
        private String lng;
        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        private String linkman;
        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        private String node;

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        private String license;

        public String getLoopLine() {
            return loopLine;
        }

        public void setLoopLine(String loopLine) {
            this.loopLine = loopLine;
        }

        private String loopLine;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        private String unit;
        private String pledgeCash;
        private String phone;
        private String shopNumber;

        public String getPledgeCash() {
            return pledgeCash;
        }

        public void setPledgeCash(String pledgeCash) {
            this.pledgeCash = pledgeCash;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShopNumber() {
            return shopNumber;
        }

        public void setShopNumber(String shopNumber) {
            this.shopNumber = shopNumber;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        private String shareUrl;
        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        private String shopType;
        public String getRentType() {
            return rentType;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getBusinessAreaName() {
            return businessAreaName;
        }

        public void setBusinessAreaName(String businessAreaName) {
            this.businessAreaName = businessAreaName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Same underscore pattern as create_type: count_floor, turnover_share, floor_under and
         * floor_high keep their underscores as property names under JavaBeans introspection.
         */
        public String getCount_floor() {
            return count_floor;
        }

        public void setCount_floor(String count_floor) {
            this.count_floor = count_floor;
        }

        public String getTurnover_share() {
            return turnover_share;
        }

        public void setTurnover_share(String turnover_share) {
            this.turnover_share = turnover_share;
        }

        /**
         * The accessor pair matches the field spelling exactly, so introspection yields the
         * property unitTransFerfee with this casing, and binding by any other spelling will not
         * reach it.
         */
        public String getUnitTransFerfee() {
            return unitTransFerfee;
        }

        public void setUnitTransFerfee(String unitTransFerfee) {
            this.unitTransFerfee = unitTransFerfee;
        }

        /**
         * Primitive boolean like the numbered floor flags, so it reads false until set.
         */
        public boolean isFloor_under() {
            return floor_under;
        }

        public void setFloor_under(boolean floor_under) {
            this.floor_under = floor_under;
        }

        public String getTransferFee() {
            return transferFee;
        }

        public void setTransferFee(String transferFee) {
            this.transferFee = transferFee;
        }

        private String rentType;
        private String typeName;
        private String businessAreaName;
        private String video;
        private String count_floor;
        private String turnover_share;
        private String unitTransFerfee;
        private boolean floor_under;

        /**
         * The property name is spearate exactly as spelled in the field and accessors; renaming
         * any one of them changes what name-based binding looks for.
         */
        public String getSpearate() {
            return spearate;
        }

        public void setSpearate(String spearate) {
            this.spearate = spearate;
        }

        private String spearate;
        /**
         * Independent of the transferFee field in RecommendListBean; setting one never affects the
         * other.
         */
        private String transferFee;
        public String getManageStatus() {
            return manageStatus;
        }

        public void setManageStatus(String manageStatus) {
            this.manageStatus = manageStatus;
        }

        private String manageStatus;

        /**
         * Counts and areas are strings too, so summing or sorting them needs parsing, and sorting
         * the raw strings orders "100" before "20".
         */
        private String browseCount;
        private String buildArea;

        public String getBrowseCount() {
            return browseCount;
        }

        public void setBrowseCount(String browseCount) {
            this.browseCount = browseCount;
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

        private String froutage;

        public String getUnitMonthRent() {
            return unitMonthRent;
        }

        public void setUnitMonthRent(String unitMonthRent) {
            this.unitMonthRent = unitMonthRent;
        }

        private String unitMonthRent;
        public String getRealAddress() {
            return realAddress;
        }

        public void setRealAddress(String realAddress) {
            this.realAddress = realAddress;
        }

        private String realAddress;


        public boolean isFloor_high() {
            return floor_high;
        }

        public void setFloor_high(boolean floor_high) {
            this.floor_high = floor_high;
        }

        private boolean floor_high;

        /**
         * List fields are stored by reference: the setter keeps the caller's list and the getter
         * hands back that same list, so adding to the returned list changes this bean, and a null
         * list stays null rather than becoming empty.
         */
        private List<String> shopSupportings;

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

        public List<String> getImgs() {
            return imgs;
        }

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

        /**
         * All four lists start null; a loop over getImgs() or getShopTags() throws
         * NullPointerException until a list, even an empty one, has been set.
         */
        private List<RecommendListBean> recommendList;
        private List<String> imgs;
        private List<String> shopTags;
        private List<String> shopPapers;

        /**
         * Static nested inside ShopDetailBean, so built as new
         * ShopBean.ShopDetailBean.RecommendListBean(); it reuses names such as unit, transferFee,
         * shopName, monthlyRent and shopTags, but these are its own fields with no link to the
         * enclosing shop's values.
         */
        public static class RecommendListBean {

            private String img;
            private String unit;
            /**
             * Kept as a string like the rest, so any ordering by it must compare parsed or matched
             * values rather than rely on this field's type.
             */
            private String topStatus;
            private String transferFee;
            private String shopName;
            private String remark;
            private String id;
            private String title;
            private String type;
            private String monthlyRent;
            /**
             * Each entry owns its own tag list reference, which can be null per entry
             * independently of the others in recommendList.
             */
            private List<String> shopTags;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getTopStatus() {
                return topStatus;
            }

            public void setTopStatus(String topStatus) {
                this.topStatus = topStatus;
            }

            public String getTransferFee() {
                return transferFee;
            }

            public void setTransferFee(String transferFee) {
                this.transferFee = transferFee;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getMonthlyRent() {
                return monthlyRent;
            }

            public void setMonthlyRent(String monthlyRent) {
                this.monthlyRent = monthlyRent;
            }

            /**
             * Returns the stored list itself, so changes through the returned list alter this
             * entry's tags.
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
