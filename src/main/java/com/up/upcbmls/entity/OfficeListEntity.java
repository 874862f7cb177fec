/*
 * Holds a code, a message, a total count and a list of ListBean rows, and each ListBean holds the
 * String values for one entry plus a list of label strings. Every scalar value, counts and amounts
 * included, is a String, so any arithmetic or ordering needs parsing first. Neither class declares
 * a constructor, so every field starts null until its setter runs. The outer class is not
 * Serializable, while ListBean is, so a single row can be serialized on its own.
 */
package com.up.upcbmls.entity;

import java.io.Serializable;
import java.util.List;

public class OfficeListEntity {

    /**
     * code and message are plain strings, and nothing here checks them or ties them to whether
     * list is filled.
     */
    private String code;
    private String message;
    /**
     * Kept as text, not a number, and never compared with the list size. A value of "35" beside a
     * list of ten rows is stored just as given.
     */
    private String totalCount;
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
     * Returns the stored reference itself, or null if setList was never called. Changes made
     * through the returned list show up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference, not a copy, so later changes to the caller's list are seen here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Its String fields and its label list are written out with it. The label list can only be
     * serialized if the List object passed to setLabel is itself serializable.
     */
    public static class ListBean implements Serializable{

        /**
         * Many values come in pairs, such as ave_price with ave_price_u and build_area with
         * build_area_u. The two halves are separate fields and are set separately, so one can be
         * null while the other holds a value.
         */
        private String ave_price;
        private String ave_price_u;
        private String build_area;
        private String build_area_u;
        private String commission;
        private String commission_u;
        private String create_time;
        private String daily_rent;
        private String daily_rent_u;
        private String decorate;
        private String expired;
        private String id;
        /**
         * imgs is a single String, unlike label, and this class never splits it into parts.
         */
        private String imgs;
        private String monthly_rent;
        private String monthly_rent_u;
        private String name;
        private String open_time;
        private String pay_method;
        private String register;
        private String rent_type;
        private String separate;
        private String title;
        private String top_status;
        private String totalPrice;
        private String totalPrice_u;
        private String transfer_fee;
        private String transfer_fee_u;
        private String type;
        private String unit_price;
        private String unit_price_u;
        /**
         * The only field in ListBean that is not a String. It is null until setLabel is called, so
         * code that loops over it must handle null.
         */
        private List<String> label;

        /**
         * The accessors do not follow field order, so find each one by name. Each one returns or
         * replaces exactly one field.
         */
        public String getTop_status() {
            return top_status;
        }

        public void setTop_status(String top_status) {
            this.top_status = top_status;
        }

        public String getAve_price_u() {
            return ave_price_u;
        }

        public void setAve_price_u(String ave_price_u) {
            this.ave_price_u = ave_price_u;
        }

        public String getDecorate() {
            return decorate;
        }

        public void setDecorate(String decorate) {
            this.decorate = decorate;
        }

        public String getSeparate() {
            return separate;
        }

        public void setSeparate(String separate) {
            this.separate = separate;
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

        public String getAve_price() {
            return ave_price;
        }

        public void setAve_price(String ave_price) {
            this.ave_price = ave_price;
        }

        public String getBuild_area_u() {
            return build_area_u;
        }

        public void setBuild_area_u(String build_area_u) {
            this.build_area_u = build_area_u;
        }

        public String getBuild_area() {
            return build_area;
        }

        public void setBuild_area(String build_area) {
            this.build_area = build_area;
        }

        public String getExpired() {
            return expired;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public String getTotalPrice_u() {
            return totalPrice_u;
        }

        public void setTotalPrice_u(String totalPrice_u) {
            this.totalPrice_u = totalPrice_u;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnit_price_u() {
            return unit_price_u;
        }

        public void setUnit_price_u(String unit_price_u) {
            this.unit_price_u = unit_price_u;
        }

        public String getTransfer_fee_u() {
            return transfer_fee_u;
        }

        public void setTransfer_fee_u(String transfer_fee_u) {
            this.transfer_fee_u = transfer_fee_u;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getRent_type() {
            return rent_type;
        }

        public void setRent_type(String rent_type) {
            this.rent_type = rent_type;
        }

        public String getDaily_rent_u() {
            return daily_rent_u;
        }

        public void setDaily_rent_u(String daily_rent_u) {
            this.daily_rent_u = daily_rent_u;
        }

        public String getCommission_u() {
            return commission_u;
        }

        public void setCommission_u(String commission_u) {
            this.commission_u = commission_u;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getMonthly_rent_u() {
            return monthly_rent_u;
        }

        public void setMonthly_rent_u(String monthly_rent_u) {
            this.monthly_rent_u = monthly_rent_u;
        }

        public String getTransfer_fee() {
            return transfer_fee;
        }

        public void setTransfer_fee(String transfer_fee) {
            this.transfer_fee = transfer_fee;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        /**
         * Returns the stored list itself, so adding to it changes this row.
         */
        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
