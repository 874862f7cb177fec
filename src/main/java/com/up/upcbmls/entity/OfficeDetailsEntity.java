/*
 * Models a detail response for one listing: a status code and message, an agent object, a
 * BasicBean with the listing's descriptive, price, location and image data, a list of name/value
 * pairs in SupportingListBean, and a nodes string. BasicBean also embeds a list of
 * OfficeListEntity.ListBean rows, so this type depends on that class's row shape. Every field is a
 * string or a list, nothing is parsed or validated, and each starts out null until a setter fills
 * it.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class OfficeDetailsEntity {

    /**
     * Kept as a string, so callers compare it as text rather than as a number.
     */
    private String code;
    /**
     * A nested object, unlike the same-named String field inside BasicBean; the two are separate
     * and are never copied into each other here.
     */
    private AgentEntiyBean agentEntiy;
    private String message;
    private BasicBean basic;
    /**
     * Nothing initializes this list, so it can be null; check before iterating.
     */
    private List<SupportingListBean> supportingList;
    /**
     * A single string, unlike the list fields, and stored exactly as passed to its setter.
     */
    private String nodes;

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

    /**
     * Returns the held AgentEntiyBean itself, so setter calls on the result change this response.
     */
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

    /**
     * Replaces the whole BasicBean reference; fields of the old instance are not merged into the
     * new one.
     */
    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    /**
     * Returns the held list itself; edits to it change this response.
     */
    public List<SupportingListBean> getSupportingList() {
        return supportingList;
    }

    public void setSupportingList(List<SupportingListBean> supportingList) {
        this.supportingList = supportingList;
    }

    /**
     * Static nested, so it can be built without an OfficeDetailsEntity instance; it holds the
     * name, logo, company, tel and vip strings plus three ivr strings.
     */
    public static class AgentEntiyBean {

        private String name;
        private String logo;
        private String company;
        private String tel;
        /**
         * The three ivr fields are independent strings; nothing here requires them to be set
         * together.
         */
        private String ivrType;
        private String ivrPhone;
        private String ivrKey;
        /**
         * Stored as text, not a boolean, so any flag test is a string comparison left to callers.
         */
        private String vip;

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
     * Holds the listing's own data; fields mix snake_case names such as rent_type with camelCase
     * ones such as totalPrice and auditStatus, and each accessor follows its field's spelling, so
     * the JavaBeans property names match the field names exactly.
     */
    public static class BasicBean {

        private String introduce;
        /**
         * Both coordinates are strings; numeric use needs parsing by the caller, which fails on
         * null or non-numeric text.
         */
        private String positionx;
        private String build_area;
        private String yetai;
        private String type;
        private String floor_current;
        private String expired;
        private String real_address;
        private String positiony;
        private String name;

        /**
         * Kept as a String, so leading zeros or non-digit text survive unchanged.
         */
        private String shop_number;
        private String commission;
        private String ave_price;
        /**
         * Each _u field sits beside the field with the same stem (ave_price, daily_rent,
         * monthly_rent, build_area, totalPrice, transfer_fee) but is stored and set independently;
         * nothing keeps a pair in step.
         */
        private String ave_price_u;
        private String daily_rent;
        private String daily_rent_u;
        private String monthly_rent;
        private String monthly_rent_u;
        /**
         * Its stem field build_area is declared earlier, and transfer_fee_u's stem field
         * transfer_fee sits in the later group.
         */
        private String build_area_u;
        private String totalPrice;
        private String totalPrice_u;
        private String transfer_fee_u;
        /**
         * auditStatus and online_status are separate strings; nothing here links one to the other.
         */
        private String auditStatus;
        private String online_status;
        private String rent_type;
        /**
         * These image and label lists are null until set, not empty; a caller counting images must
         * treat null as zero entries.
         */
        private List<String> site_imgs;
        private List<String> plane_imgs;
        private List<String> label;
        private List<String> imgs;
        /**
         * Holds plain strings, unlike recommendedList, which holds structured rows.
         */
        private List<String> dynamicList;
        /**
         * Reuses the row type from OfficeListEntity, so a change to that class changes what this
         * list holds.
         */
        private List<OfficeListEntity.ListBean> recommendedList;


        private String developer;
        private String decorate;
        private String station;
        private String register;
        private String separate;
        private String pay_method;
        private String open_time;
        private String transfer_fee;
        private String manage_status;
        private String frontage;
        /**
         * A plain String, though it shares its name with the outer AgentEntiyBean field; the
         * agent's name, logo and phone are read from the outer object, not from this value.
         */
        private String agentEntiy;
        /**
         * Separate from introduce; the two text fields are set and read independently.
         */
        private String introduceMating;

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
         * Returns the stored list itself rather than a copy, so adding to or clearing the result
         * changes this bean; the same holds for every list getter in BasicBean.
         */
        public List<String> getSite_imgs() {
            return site_imgs;
        }

        /**
         * Stores the passed reference, so later changes to the caller's list show through this
         * bean.
         */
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

        public String getTransfer_fee_u() {
            return transfer_fee_u;
        }

        public void setTransfer_fee_u(String transfer_fee_u) {
            this.transfer_fee_u = transfer_fee_u;
        }

        public String getShop_number() {
            return shop_number;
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

        /**
         * Returns the String field, not an AgentEntiyBean; OfficeDetailsEntity.getAgentEntiy
         * returns the agent object.
         */
        public String getAgentEntiy() {
            return agentEntiy;
        }

        public void setAgentEntiy(String agentEntiy) {
            this.agentEntiy = agentEntiy;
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
         * May return null; iterating the result needs a null check first.
         */
        public List<OfficeListEntity.ListBean> getRecommendedList() {
            return recommendedList;
        }

        public void setRecommendedList(List<OfficeListEntity.ListBean> recommendedList) {
            this.recommendedList = recommendedList;
        }
    }

    /**
     * One supporting item as a pair of strings, as the sample shows: d_name labels the item and
     * d_value gives its state.
     */
    public static class SupportingListBean {
        /**
         * d_value : 有
         * d_name : 空调
         */

        private String d_value;
        /**
         * Both stay null if unset, so display code has to handle a missing name or value.
         */
        private String d_name;

        public String getD_name() {
            return d_name;
        }

        public void setD_name(String d_name) {
            this.d_name = d_name;
        }

        public String getD_value() {
            return d_value;
        }

        public void setD_value(String d_value) {
            this.d_value = d_value;
        }
    }
}
