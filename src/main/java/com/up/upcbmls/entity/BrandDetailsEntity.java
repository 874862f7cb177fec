/*
 * Carries one brand record and the list of people linked to it, as a serializable pair of beans.
 * EntityBean holds the brand's descriptive strings and an image list, and UserListBean holds each
 * linked person's fields. The outer object ties them together through setters that store
 * references exactly as given. The outer class and both nested classes implement Serializable, so
 * an instance can be written out whole as long as the list objects assigned to it are themselves
 * serializable.
 */
package com.up.upcbmls.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming a field changes that value, and older serialized forms will no longer read back.
 */
public class BrandDetailsEntity implements Serializable {
    private EntityBean entity;
    private List<UserListBean> userList;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this object's contents.
     */
    public List<UserListBean> getUserList() {
        return userList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through here; null is accepted.
     */
    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Static nested, so it can be built and serialized on its own without an outer
     * BrandDetailsEntity.
     */
    public static class EntityBean implements Serializable {
        private String brand_id;
        private String brandName;
        private String brandType;
        private String brand_nature;
        private String company_name;
        private String areaName;
        private String description;
        private String img;
        /**
         * Separate from img, which is a single string; the two are set independently and nothing
         * keeps them consistent.
         */
        private List<String> imgsList;
        private String position;
        private String region;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<String> getImgsList() {
            return imgsList;
        }

        public void setImgsList(List<String> imgsList) {
            this.imgsList = imgsList;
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

    /**
     * Serializable like EntityBean, so a BrandDetailsEntity holding a list of these can be
     * serialized. brand_id is stored here as well, but nothing compares it with the entity's
     * brand_id.
     */
    public static class UserListBean implements Serializable {
        private String linkmanId;
        private String brand_id;
        private String name;
        private String phone;
        private String duty;
        private String myAreas;
        /**
         * A String, not a boolean, so whatever flag it holds lives in the text the caller stores.
         */
        private String isError;

        public String getLinkmanId() {
            return linkmanId;
        }

        public void setLinkmanId(String linkmanId) {
            this.linkmanId = linkmanId;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getMyAreas() {
            return myAreas;
        }

        public void setMyAreas(String myAreas) {
            this.myAreas = myAreas;
        }

        public String getIsError() {
            return isError;
        }

        public void setIsError(String isError) {
            this.isError = isError;
        }
    }
}
