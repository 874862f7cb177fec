/*
 * Gathers several independent sections into one object. These are two count strings, banner items,
 * article strings, agent entries, and six listing lists: shop and office, each split into rent,
 * sale and new. The listing lists reuse the ListBean types from ShopListEntity and
 * OfficeListEntity, while banners and agents use beans declared here. Every list is stored and
 * returned by reference without copying. Each field stays null until its setter is called, so code
 * that reads every section must null-check each list.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class HomeDataSetEntity {
    /**
     * The counts are Strings, so they must be parsed before arithmetic, and they may be null or
     * non-numeric.
     */
    private String houseNumber;
    private String customerNumber;
    private List<BannerListBean> bannerList;
    /**
     * Plain strings with no bean wrapper, unlike the other lists.
     */
    private List<String> articleInfo;
    private List<AgentListBean> agentList;
    /**
     * The three shop lists share ShopListEntity.ListBean as their element type. One list object
     * could therefore be set into several of these fields, and a change would show in each.
     */
    private List<ShopListEntity.ListBean> shopRentList;
    private List<ShopListEntity.ListBean> shopSaleList;
    private List<ShopListEntity.ListBean> shopNewList;
    /**
     * The office lists mirror the shop lists but use OfficeListEntity.ListBean, so shop items and
     * office items are not interchangeable.
     */
    private List<OfficeListEntity.ListBean> officeRentList;
    private List<OfficeListEntity.ListBean> officeSaleList;
    private List<OfficeListEntity.ListBean> officeNewList;

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<String> getArticleInfo() {
        return articleInfo;
    }

    public void setArticleInfo(List<String> articleInfo) {
        this.articleInfo = articleInfo;
    }

    public List<AgentListBean> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<AgentListBean> agentList) {
        this.agentList = agentList;
    }

    /**
     * Hands back the stored list itself, so adding to it changes this object.
     */
    public List<ShopListEntity.ListBean> getShopRentList() {
        return shopRentList;
    }

    public void setShopRentList(List<ShopListEntity.ListBean> shopRentList) {
        this.shopRentList = shopRentList;
    }

    public List<ShopListEntity.ListBean> getShopSaleList() {
        return shopSaleList;
    }

    public void setShopSaleList(List<ShopListEntity.ListBean> shopSaleList) {
        this.shopSaleList = shopSaleList;
    }

    public List<ShopListEntity.ListBean> getShopNewList() {
        return shopNewList;
    }

    public void setShopNewList(List<ShopListEntity.ListBean> shopNewList) {
        this.shopNewList = shopNewList;
    }

    public List<OfficeListEntity.ListBean> getOfficeRentList() {
        return officeRentList;
    }

    public void setOfficeRentList(List<OfficeListEntity.ListBean> officeRentList) {
        this.officeRentList = officeRentList;
    }

    public List<OfficeListEntity.ListBean> getOfficeSaleList() {
        return officeSaleList;
    }

    public void setOfficeSaleList(List<OfficeListEntity.ListBean> officeSaleList) {
        this.officeSaleList = officeSaleList;
    }

    public List<OfficeListEntity.ListBean> getOfficeNewList() {
        return officeNewList;
    }

    public void setOfficeNewList(List<OfficeListEntity.ListBean> officeNewList) {
        this.officeNewList = officeNewList;
    }

    /**
     * Holds an image, a url, an article id, a title and a flag, all as strings. flag is text, so
     * the caller does any matching on its meaning.
     */
    public static class BannerListBean {
        private String app_pic;
        private String app_url;
        private String artitleId;
        private String title;
        private String flag;

        public String getApp_pic() {
            return app_pic;
        }

        public void setApp_pic(String app_pic) {
            this.app_pic = app_pic;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getArtitleId() {
            return artitleId;
        }

        public void setArtitleId(String artitleId) {
            this.artitleId = artitleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }

    /**
     * Has the same four fields as HomeDataEntity.DataBean.HigherlistBean, but it is mutable
     * through setters and has a no-argument constructor instead of one that takes all the values.
     */
    public static class AgentListBean {
        private String agentId;
        private String imgaddress;
        private String name;
        private String position;

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getImgaddress() {
            return imgaddress;
        }

        public void setImgaddress(String imgaddress) {
            this.imgaddress = imgaddress;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
