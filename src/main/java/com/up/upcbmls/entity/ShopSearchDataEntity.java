/*
 * Groups the option lists for a shop search: areas with nested regions, regions with nested
 * children, mianji entries, type pairs, YeTai groups with children, and six lists that all share
 * PriceListBean. Each list is set and read independently and stays null until its setter runs.
 * Nesting goes two levels deep, so a reader walks an outer list and then each element's inner
 * list, checking both for null. No member filters, sorts or copies the lists.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class ShopSearchDataEntity {
    /**
     * areaList and regionList hold two different shapes: AreaListBean nests RegionsListBean items
     * of id and name, while RegionListBean nests ChildrenListBeanX items of id and area_name.
     */
    private List<AreaListBean> areaList;
    private List<RegionListBean> regionList;
    private List<MianjiListBean> mianjiList;
    private List<TypeListBean> typeList;
    private List<YeTaiListBean> yeTaiList;
    /**
     * The six price-style lists share PriceListBean as their element type, so any of them can be
     * passed to code expecting a List<PriceListBean>.
     */
    private List<PriceListBean> priceList;
    private List<PriceListBean> avgPriceList;
    /**
     * dailyList and dailyRentList are separate fields of the same type; setting one leaves the
     * other untouched.
     */
    private List<PriceListBean> dailyList;
    private List<PriceListBean> dailyRentList;
    private List<PriceListBean> monthlyRentList;
    private List<PriceListBean> transFeeList;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        this.areaList = areaList;
    }

    public List<RegionListBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionListBean> regionList) {
        this.regionList = regionList;
    }

    public List<MianjiListBean> getMianjiList() {
        return mianjiList;
    }

    public void setMianjiList(List<MianjiListBean> mianjiList) {
        this.mianjiList = mianjiList;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public List<YeTaiListBean> getYeTaiList() {
        return yeTaiList;
    }

    public void setYeTaiList(List<YeTaiListBean> yeTaiList) {
        this.yeTaiList = yeTaiList;
    }

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<PriceListBean> priceList) {
        this.priceList = priceList;
    }

    public List<PriceListBean> getAvgPriceList() {
        return avgPriceList;
    }

    public void setAvgPriceList(List<PriceListBean> avgPriceList) {
        this.avgPriceList = avgPriceList;
    }

    public List<PriceListBean> getDailyList() {
        return dailyList;
    }

    public void setDailyList(List<PriceListBean> dailyList) {
        this.dailyList = dailyList;
    }

    public List<PriceListBean> getDailyRentList() {
        return dailyRentList;
    }

    public void setDailyRentList(List<PriceListBean> dailyRentList) {
        this.dailyRentList = dailyRentList;
    }

    public List<PriceListBean> getMonthlyRentList() {
        return monthlyRentList;
    }

    public void setMonthlyRentList(List<PriceListBean> monthlyRentList) {
        this.monthlyRentList = monthlyRentList;
    }

    public List<PriceListBean> getTransFeeList() {
        return transFeeList;
    }

    public void setTransFeeList(List<PriceListBean> transFeeList) {
        this.transFeeList = transFeeList;
    }

    /**
     * Top level of a two-level hierarchy; its regionsList may be null independently of the outer
     * areaList.
     */
    public static class AreaListBean {
        private String id;
        private String area_name;
        /**
         * Spelled regionsList here, with an s, while the top-level field is regionList; the names
         * are not interchangeable.
         */
        private List<RegionsListBean> regionsList;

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

        public List<RegionsListBean> getRegionsList() {
            return regionsList;
        }

        public void setRegionsList(List<RegionsListBean> regionsList) {
            this.regionsList = regionsList;
        }

        /**
         * Leaf entry of the area hierarchy, holding only an id and a name.
         */
        public static class RegionsListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Has the same id and show_text fields as PriceListBean but is a distinct class, so a
     * MianjiListBean cannot be stored in a List<PriceListBean> without conversion.
     */
    public static class MianjiListBean {
        private String id;
        private String show_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShow_text() {
            return show_text;
        }

        public void setShow_text(String show_text) {
            this.show_text = show_text;
        }
    }

    /**
     * Shared element type for all six price-style lists; show_text and id are both stored as
     * given, with no link enforced between them.
     */
    public static class PriceListBean {
        private String id;
        private String show_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShow_text() {
            return show_text;
        }

        public void setShow_text(String show_text) {
            this.show_text = show_text;
        }
    }

    /**
     * Unlike AreaListBean, has no id of its own, only regions_name and a list of children.
     */
    public static class RegionListBean {
        private String regions_name;
        private List<ChildrenListBeanX> childrenList;

        public String getRegions_name() {
            return regions_name;
        }

        public void setRegions_name(String regions_name) {
            this.regions_name = regions_name;
        }

        public List<ChildrenListBeanX> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<ChildrenListBeanX> childrenList) {
            this.childrenList = childrenList;
        }

        /**
         * A distinct class from YeTaiListBean.ChildListBean: both hold an id, but this one pairs
         * it with area_name rather than name.
         */
        public static class ChildrenListBeanX {
            private String id;
            private String area_name;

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
        }
    }

    /**
     * Holds a d_name and d_value pair; unlike the other option types it has no id field.
     */
    public static class TypeListBean {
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
     * Groups ChildListBean entries under a name; the field is called childrenList although its
     * element type is ChildListBean.
     */
    public static class YeTaiListBean {
        private String name;
        private List<ChildListBean> childrenList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildListBean> getChildrenList() {
            return childrenList;
        }

        public void setChildrenList(List<ChildListBean> childrenList) {
            this.childrenList = childrenList;
        }

        /**
         * Leaf of the YeTai grouping, holding an id and a name as strings.
         */
        public static class ChildListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
