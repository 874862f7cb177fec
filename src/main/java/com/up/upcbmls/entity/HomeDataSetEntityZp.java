/*
 * Wraps a single DataBean holding a service phone string and four lists: banner images,
 * DjskListBean listings, brand logos and HigherlistBean people. Reaching any list takes getData()
 * first, which returns null until setData runs, and then the list getter, which returns null until
 * its own setter runs. All lists are kept by reference without copying, and each nested bean is a
 * plain mutable holder.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class HomeDataSetEntityZp {
    /**
     * The only field; everything else sits one level down in DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String serviceTel;
        private List<ImgUrlBean> imgUrl;
        private List<DjskListBean> djskList;
        /**
         * The accessors follow the field name, which gives getGetBrandLogoList and
         * setGetBrandLogoList.
         */
        private List<GetBrandLogoListBean> getBrandLogoList;
        private List<HigherlistBean> higherlist;

        /**
         * Stored as text exactly as given; nothing checks the phone string's format.
         */
        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public List<ImgUrlBean> getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(List<ImgUrlBean> imgUrl) {
            this.imgUrl = imgUrl;
        }

        public List<DjskListBean> getDjskList() {
            return djskList;
        }

        public void setDjskList(List<DjskListBean> djskList) {
            this.djskList = djskList;
        }

        public List<GetBrandLogoListBean> getGetBrandLogoList() {
            return getBrandLogoList;
        }

        public void setGetBrandLogoList(List<GetBrandLogoListBean> getBrandLogoList) {
            this.getBrandLogoList = getBrandLogoList;
        }

        public List<HigherlistBean> getHigherlist() {
            return higherlist;
        }

        public void setHigherlist(List<HigherlistBean> higherlist) {
            this.higherlist = higherlist;
        }

        /**
         * Holds two address strings, url and urlApp, plus title, flag, jumpType and artitleId.
         * Nothing here decides which address or jump applies; that choice belongs to the caller.
         */
        public static class ImgUrlBean {
            private String url;
            private String urlApp;
            private String title;
            private String flag;
            private String jumpType;
            private String artitleId;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrlApp() {
                return urlApp;
            }

            public void setUrlApp(String urlApp) {
                this.urlApp = urlApp;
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

            public String getJumpType() {
                return jumpType;
            }

            public void setJumpType(String jumpType) {
                this.jumpType = jumpType;
            }

            public String getArtitleId() {
                return artitleId;
            }

            public void setArtitleId(String artitleId) {
                this.artitleId = artitleId;
            }
        }

        public static class DjskListBean {
            /**
             * A primitive int, so an unset id reads 0 rather than null, and it cannot be told
             * apart from a real id of zero.
             */
            private int id;
            private String img;
            private String shopName;
            /**
             * The rent and its unit are kept in two strings, and nothing here combines or parses
             * them.
             */
            private String monthlyRent;
            private String unit;
            /**
             * The tag list is stored by reference and is null when unset, so callers that iterate
             * it must check first.
             */
            private List<String> shopTags;
            /**
             * The time is kept as raw text and is not parsed here.
             */
            private String verify_time;
            private String video;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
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

        /**
         * Wraps just one image string, so a logo list is a list of these beans rather than of
         * plain strings.
         */
        public static class GetBrandLogoListBean {
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Like HomeDataEntity.DataBean.HigherlistBean but mutable and without agentId, so code
         * that copies data between the two has no id to carry over.
         */
        public static class HigherlistBean {
            private String imgaddress;
            private String name;
            private String position;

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
}
