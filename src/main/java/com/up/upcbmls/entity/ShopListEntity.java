/*
 * Models a listing result: a code and a message, a totalCount kept as text, and a list of ListBean
 * entries that each describe one shop through price, rent, area, status and label fields. All
 * state is plain fields read and written through getters and setters, with no logic between them.
 * Every field starts as null, except floor1, which starts as false. A value that was never set
 * therefore reads back as null rather than as an empty string or an empty list.
 */
package com.up.upcbmls.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, while the nested ListBean does. Only the entries, not this
 * wrapper, can be written through Java object serialization.
 */
public class ShopListEntity {
    private String code;
    private String message;
    /**
     * Kept as a String, so a caller needing a number must parse it. Nothing here keeps it in
     * agreement with the size of list.
     */
    private String totalCount;
    /**
     * Null until setList is called, so code that iterates over it must check for null first.
     */
    private List<ListBean> list;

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

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the same reference that was handed to setList, so changes made through either
     * reference show up in both.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One shop entry. Because it implements Serializable, every field takes part in Java
     * serialization, and the runtime list held in label must itself be serializable at that time.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String manage_status;
        private String rent_type;
        private String monthly_rent;
        private String daily_rent;
        private String open_time;
        private String pay_method;
        private String real_address;
        private String build_area;
        private String expired;
        /**
         * All image data sits in one String here, unlike label, which is a list.
         */
        private String imgs;
        private String top_status;

        /**
         * monthly_rent, daily_rent, totalPrice, ave_price and transfer_fee each have a twin field
         * ending in _u. The twins are set separately and nothing in this class derives one from
         * the other, so changing a value leaves its _u partner as it was.
         */
        private String monthly_rent_u;
        private String daily_rent_u;
        private String totalPrice_u;
        private String ave_price_u;

        public String getTop_status() {
            return top_status;
        }

        public void setTop_status(String top_status) {
            this.top_status = top_status;
        }

        /**
         * Prices are Strings too, so any arithmetic needs parsing first, and a null from an unset
         * field makes that parse throw.
         */
        private String customer_price;
        private String totalPrice;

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

        private String ave_price;

        public String getTotalPrice_u() {
            return totalPrice_u;
        }

        public void setTotalPrice_u(String totalPrice_u) {
            this.totalPrice_u = totalPrice_u;
        }

        public String getMonthly_rent_u() {
            return monthly_rent_u;
        }

        public void setMonthly_rent_u(String monthly_rent_u) {
            this.monthly_rent_u = monthly_rent_u;
        }

        public String getTransfer_fee_u() {
            return transfer_fee_u;
        }

        public void setTransfer_fee_u(String transfer_fee_u) {
            this.transfer_fee_u = transfer_fee_u;
        }

        private String transfer_fee_u;

        public String getDaily_rent_u() {
            return daily_rent_u;
        }

        public void setDaily_rent_u(String daily_rent_u) {
            this.daily_rent_u = daily_rent_u;
        }

        public String getManage_status() {
            return manage_status;
        }

        public void setManage_status(String manage_status) {
            this.manage_status = manage_status;
        }

        private String title;
        private String type;
        private String type1;

        public String getType1() {
            return type1;
        }

        public void setType1(String type1) {
            this.type1 = type1;
        }

        private String transfer_fee;
        private String name;
        private String floor_name;

        public String getFloor_name() {
            return floor_name;
        }

        public void setFloor_name(String floor_name) {
            this.floor_name = floor_name;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        private String license;

        public String getImgs() {
            return imgs;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getCustomer_price() {
            return customer_price;
        }

        public void setCustomer_price(String customer_price) {
            this.customer_price = customer_price;
        }

        public String getReal_address() {
            return real_address;
        }

        public void setReal_address(String real_address) {
            this.real_address = real_address;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getMonthly_rent() {
            return monthly_rent;
        }

        public void setMonthly_rent(String monthly_rent) {
            this.monthly_rent = monthly_rent;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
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

        /**
         * Follows the boolean getter naming, so the property reads as floor1; an entry whose
         * setter was never called reports false.
         */
        public boolean isFloor1() {
            return floor1;
        }

        public void setFloor1(boolean floor1) {
            this.floor1 = floor1;
        }

        /**
         * Primitive boolean, so it can never be null and starts as false.
         */
        private boolean floor1;

        public String getBuild_area() {
            return build_area;
        }

        public void setBuild_area(String build_area) {
            this.build_area = build_area;
        }

        public String getTransfer_fee() {
            return transfer_fee;
        }

        public void setTransfer_fee(String transfer_fee) {
            this.transfer_fee = transfer_fee;
        }

        public String getExpired() {
            return expired;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDaily_rent() {
            return daily_rent;
        }

        public void setDaily_rent(String daily_rent) {
            this.daily_rent = daily_rent;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        private String commission;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored reference. It is null if setLabel was never called, so only a null
         * check tells a missing label list apart from an empty one.
         */
        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        private List<String> label;


    }
}
