/*
 * Bundles four independent lists of option data: a two-level business tree, two lists of
 * d_name/d_value pairs, and a list of areas. BrandBusinessListBean holds a top-level name plus its
 * LevelTwoListBean children, and each child carries its own id, p_id and name. Every list is
 * stored and returned by reference with no copying or validation. Each field is null until its
 * setter runs.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class BrandInitDataEntity {
    /**
     * Returned and set by reference, like the other three lists, so this object shares the
     * caller's list rather than owning a copy.
     */
    private List<BrandBusinessListBean> brandBusinessList;
    private List<BrandPositioningListBean> brandPositioningList;
    private List<BrandPostListBean> brandPostList;
    private List<ExpandAreaListBean> expandAreaList;

    public List<BrandBusinessListBean> getBrandBusinessList() {
        return brandBusinessList;
    }

    public void setBrandBusinessList(List<BrandBusinessListBean> brandBusinessList) {
        this.brandBusinessList = brandBusinessList;
    }

    public List<BrandPositioningListBean> getBrandPositioningList() {
        return brandPositioningList;
    }

    public void setBrandPositioningList(List<BrandPositioningListBean> brandPositioningList) {
        this.brandPositioningList = brandPositioningList;
    }

    public List<BrandPostListBean> getBrandPostList() {
        return brandPostList;
    }

    public void setBrandPostList(List<BrandPostListBean> brandPostList) {
        this.brandPostList = brandPostList;
    }

    public List<ExpandAreaListBean> getExpandAreaList() {
        return expandAreaList;
    }

    public void setExpandAreaList(List<ExpandAreaListBean> expandAreaList) {
        this.expandAreaList = expandAreaList;
    }

    /**
     * Holds only a name and a list of LevelTwoListBean. Ids exist only on the second level; this
     * bean has no id field of its own.
     */
    public static class BrandBusinessListBean {
        private String businessName;
        private List<LevelTwoListBean> levelTwoList;

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public List<LevelTwoListBean> getLevelTwoList() {
            return levelTwoList;
        }

        public void setLevelTwoList(List<LevelTwoListBean> levelTwoList) {
            this.levelTwoList = levelTwoList;
        }

        /**
         * Static nested inside BrandBusinessListBean, so outside code names it
         * BrandBusinessListBean.LevelTwoListBean; all three of its fields are strings.
         */
        public static class LevelTwoListBean {
            private String id;
            private String p_id;
            private String businessName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getP_id() {
                return p_id;
            }

            public void setP_id(String p_id) {
                this.p_id = p_id;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }
        }
    }

    /**
     * Same shape as BrandPostListBean, a d_name and d_value string pair, but a separate type, so a
     * list of one cannot be assigned to a field of the other.
     */
    public static class BrandPositioningListBean {
        private String d_name;
        private String d_value;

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

    /**
     * A class of its own even though it matches BrandPositioningListBean field for field; changing
     * one does not change the other.
     */
    public static class BrandPostListBean {
        private String d_name;
        private String d_value;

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

    /**
     * Three strings: id, area_name and regions_id. No field links these areas to the business
     * tree.
     */
    public static class ExpandAreaListBean {
        private String id;
        private String area_name;
        private String regions_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getRegions_id() {
            return regions_id;
        }

        public void setRegions_id(String regions_id) {
            this.regions_id = regions_id;
        }
    }
}
