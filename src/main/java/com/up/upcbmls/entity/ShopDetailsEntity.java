/*
 * Holds a decoded shop-details response as mutable data in three parts: a BasicBean with the
 * shop's own fields, an AgentEntiyBean with contact fields, and a list of SupportingListBean name
 * and value entries, next to top-level code, nodes and message strings. Every accessor only reads
 * or overwrites one field, with no validation or conversion, and list setters keep the reference
 * they are given. Values are strings throughout, and many BasicBean values come with a companion
 * field of the same name plus _u that is set on its own, so nothing keeps such a pair consistent.
 * Until set, every field is null.
 */
package com.up.upcbmls.entity;

import java.util.List;

/**
 * The top-level fields are independent: basic, agentEntiy and supportingList can each be null
 * whatever code holds, so each needs its own null check before use.
 */
public class ShopDetailsEntity {

    private String code;
    private String nodes;
    /**
     * The accessors keep this spelling, so the property is agentEntiy for any name-based binding;
     * correcting the spelling in one place only would split the field from its accessors.
     */
    private AgentEntiyBean agentEntiy;
    private String message;
    private BasicBean basic;
    private List<SupportingListBean> supportingList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNodes() {
        return nodes;
    }

    public void setNodes(String nodes) {
        this.nodes = nodes;
    }

    public AgentEntiyBean getAgentEntiy() {
        return agentEntiy;
    }

    public void setAgentEntiy(AgentEntiyBean agentEntiy) {
        this.agentEntiy = agentEntiy;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    public List<SupportingListBean> getSupportingList() {
        return supportingList;
    }

    public void setSupportingList(List<SupportingListBean> supportingList) {
        this.supportingList = supportingList;
    }

    /**
     * Static nested, so built without an outer instance; its eight string fields, including
     * ivrKey, ivrPhone and ivrType, are set one at a time in any order, and nothing here chooses
     * between tel and ivrPhone or requires either.
     */
    public static class AgentEntiyBean {

        private String company;
        private String name;
        private String tel;
        private String logo;
        private String vip;
        private String ivrKey;
        private String ivrPhone;
        private String ivrType;

        public String getIvrType() {
            return ivrType;
        }

        public void setIvrType(String ivrType) {
            this.ivrType = ivrType;
        }

        public String getIvrPhone() {
            return ivrPhone;
        }

        public void setIvrPhone(String ivrPhone) {
            this.ivrPhone = ivrPhone;
        }

        public String getIvrKey() {
            return ivrKey;
        }

        public void setIvrKey(String ivrKey) {
            this.ivrKey = ivrKey;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }
    }

    /**
     * Static nested, so built without an outer instance; most properties use underscore names,
     * which JavaBeans introspection keeps as they are, so getAve_price yields the property
     * ave_price.
     */
    public static class BasicBean {

        private String auditStatus;
        private String commission;
        private String name;
        private String expired;
        /**
         * ave_price and ave_price_u are unrelated fields as far as this class goes; the same holds
         * for daily_rent, monthly_rent, build_area, unit_price, totalPrice and transfer_fee with
         * their _u partners, so setting one half never touches the other and a consumer joining
         * them must handle either half being null.
         */
        private String ave_price;
        private String ave_price_u;
        private String daily_rent;
        private String daily_rent_u;
        private String monthly_rent;
        private String monthly_rent_u;
        private String build_area;
        private String build_area_u;
        private String type;
        private String yetai;
        private String developer;
        private String introduce;
        /**
         * Kept as strings; turning them into numbers needs parsing that throws on null or
         * non-numeric text.
         */
        private String positionx;
        private String positiony;
        private String decorate;
        private String floor_current;
        private String station;
        private String register;
        private String separate;
        private String pay_method;
        private String open_time;
        private String transfer_fee;
        private String manage_status;
        private String frontage;
        private String rent_type;
        private String shop_number;
        private String unit_price;
        private String unit_price_u;
        private String online_status;
        private String introduceMating;
        private String real_address;
        private String totalPrice;
        private String totalPrice_u;
        private String transfer_fee_u;
        /**
         * These lists are stored by reference and start null; a getter never substitutes an empty
         * list, so iteration needs a null check.
         */
        private List<String> site_imgs;
        private List<String> plane_imgs;
        private List<String> imgs;
        private List<String> label;
        private List<String> dynamicList;
        /**
         * Typed with ShopListEntity.ListBean instead of a class nested here, so a change to that
         * class changes what this list holds and how it is read.
         */
        private List<ShopListEntity.ListBean> recommendedList;
        public String getUnit_price_u() {
            return unit_price_u;
        }

        public void setUnit_price_u(String unit_price_u) {
            this.unit_price_u = unit_price_u;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public String getOnline_status() {
            return online_status;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        /**
         * buildAreas is declared just below its accessors and is a separate field from build_area;
         * setting one leaves the other as it was.
         */
        public String getBuildAreas() {
            return buildAreas;
        }

        public void setBuildAreas(String buildAreas) {
            this.buildAreas = buildAreas;
        }

        private String buildAreas;




        public List<String> getSite_imgs() {
            return site_imgs;
        }

        public void setSite_imgs(List<String> site_imgs) {
            this.site_imgs = site_imgs;
        }

        public List<String> getPlane_imgs() {
            return plane_imgs;
        }

        public void setPlane_imgs(List<String> plane_imgs) {
            this.plane_imgs = plane_imgs;
        }

        public String getIntroduceMating() {
            return introduceMating;
        }

        public void setIntroduceMating(String introduceMating) {
            this.introduceMating = introduceMating;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalPrice_u() {
            return totalPrice_u;
        }

        public void setTotalPrice_u(String totalPrice_u) {
            this.totalPrice_u = totalPrice_u;
        }

        /**
         * Accessor order is free in Java, so getShop_number and setShop_number work together even
         * with the transfer_fee_u pair between them.
         */
        public String getShop_number() {
            return shop_number;
        }

        public String getTransfer_fee_u() {
            return transfer_fee_u;
        }

        public void setTransfer_fee_u(String transfer_fee_u) {
            this.transfer_fee_u = transfer_fee_u;
        }

        public void setShop_number(String shop_number) {
            this.shop_number = shop_number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getExpired() {
            return expired;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public String getAve_price() {
            return ave_price;
        }

        public void setAve_price(String ave_price) {
            this.ave_price = ave_price;
        }

        public String getAve_price_u() {
            return ave_price_u;
        }

        public void setAve_price_u(String ave_price_u) {
            this.ave_price_u = ave_price_u;
        }

        public String getDaily_rent() {
            return daily_rent;
        }

        public void setDaily_rent(String daily_rent) {
            this.daily_rent = daily_rent;
        }

        public String getDaily_rent_u() {
            return daily_rent_u;
        }

        public void setDaily_rent_u(String daily_rent_u) {
            this.daily_rent_u = daily_rent_u;
        }

        public String getMonthly_rent() {
            return monthly_rent;
        }

        public void setMonthly_rent(String monthly_rent) {
            this.monthly_rent = monthly_rent;
        }

        public String getMonthly_rent_u() {
            return monthly_rent_u;
        }

        public void setMonthly_rent_u(String monthly_rent_u) {
            this.monthly_rent_u = monthly_rent_u;
        }

        public String getBuild_area() {
            return build_area;
        }

        public void setBuild_area(String build_area) {
            this.build_area = build_area;
        }

        public String getBuild_area_u() {
            return build_area_u;
        }

        public void setBuild_area_u(String build_area_u) {
            this.build_area_u = build_area_u;
        }

        public String getReal_address() {
            return real_address;
        }

        public void setReal_address(String real_address) {
            this.real_address = real_address;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getYetai() {
            return yetai;
        }

        public void setYetai(String yetai) {
            this.yetai = yetai;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * positionx and positiony are independent strings; one can be set while the other stays
         * null, so a consumer needing both must check each.
         */
        public String getPositionx() {
            return positionx;
        }

        public void setPositionx(String positionx) {
            this.positionx = positionx;
        }

        public String getPositiony() {
            return positiony;
        }

        public void setPositiony(String positiony) {
            this.positiony = positiony;
        }

        public String getDecorate() {
            return decorate;
        }

        public void setDecorate(String decorate) {
            this.decorate = decorate;
        }

        public String getFloor_current() {
            return floor_current;
        }

        public void setFloor_current(String floor_current) {
            this.floor_current = floor_current;
        }

        public String getStation() {
            return station;
        }

        public void setStation(String station) {
            this.station = station;
        }

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public String getSeparate() {
            return separate;
        }

        public void setSeparate(String separate) {
            this.separate = separate;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getTransfer_fee() {
            return transfer_fee;
        }

        public void setTransfer_fee(String transfer_fee) {
            this.transfer_fee = transfer_fee;
        }

        public String getManage_status() {
            return manage_status;
        }

        public void setManage_status(String manage_status) {
            this.manage_status = manage_status;
        }

        public String getFrontage() {
            return frontage;
        }

        public void setFrontage(String frontage) {
            this.frontage = frontage;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public List<String> getDynamicList() {
            return dynamicList;
        }

        public void setDynamicList(List<String> dynamicList) {
            this.dynamicList = dynamicList;
        }

        /**
         * Returns the stored list itself, so edits made through it change this BasicBean's
         * contents directly.
         */
        public List<ShopListEntity.ListBean> getRecommendedList() {
            return recommendedList;
        }

        public void setRecommendedList(List<ShopListEntity.ListBean> recommendedList) {
            this.recommendedList = recommendedList;
        }
    }

    /**
     * A single name and value entry: d_name and d_value are set separately, so an entry can carry
     * one without the other, and supportingList, being a plain List, can hold several entries with
     * the same d_name since nothing here checks for duplicates.
     */
    public static class SupportingListBean {

        private String d_name;
        private String d_value;

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        /**
         * Returns d_value exactly as set, with no trimming or formatting, and null if it was never
         * set.
         */
        public String getD_value() {
            return d_value;
        }

        public void setD_value(String d_value) {
            this.d_value = d_value;
        }
    }
}
