/*
 * Groups five lists of filter options. Three of them, acreageList, monthlyList and transferList,
 * hold flat entries of id and show_text. The other two, areas and shopBusinessTypes, hold named
 * entries, each with a childList of childId and childName pairs. Every list is null until its
 * setter runs, and the getters return the stored list itself. Several nested classes share names
 * with ones in ReleaseShopDictionaryEntity, but they are separate types, and here the tree parents
 * have no id field, only a name.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class SearchConditonEntity {
    /**
     * The three flat bean types AcreageListBean, MonthlyListBean and TransferListBean have
     * identical fields but are distinct classes, so each list accepts only its own type.
     */
    private List<AcreageListBean> acreageList;
    private List<AreasBean> areas;
    private List<ShopBusinessTypesBean> shopBusinessTypes;
    private List<MonthlyListBean> monthlyList;
    private List<TransferListBean> transferList;

    public List<AcreageListBean> getAcreageList() {
        return acreageList;
    }

    public void setAcreageList(List<AcreageListBean> acreageList) {
        this.acreageList = acreageList;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public List<ShopBusinessTypesBean> getShopBusinessTypes() {
        return shopBusinessTypes;
    }

    public void setShopBusinessTypes(List<ShopBusinessTypesBean> shopBusinessTypes) {
        this.shopBusinessTypes = shopBusinessTypes;
    }

    public List<MonthlyListBean> getMonthlyList() {
        return monthlyList;
    }

    public void setMonthlyList(List<MonthlyListBean> monthlyList) {
        this.monthlyList = monthlyList;
    }

    public List<TransferListBean> getTransferList() {
        return transferList;
    }

    public void setTransferList(List<TransferListBean> transferList) {
        this.transferList = transferList;
    }

    public static class AcreageListBean {
        private String id;
        /**
         * The display text is show_text here, not name as in ReleaseShopDictionaryEntity, so code
         * built for one class's entries cannot read the other's.
         */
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

    public static class MonthlyListBean {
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

    public static class TransferListBean {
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
     * A parent carries only name and childList, with no id; only its children have ids, in
     * childId.
     */
    public static class AreasBean {
        private String name;
        private List<ChildListBeanX> childList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildListBeanX> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBeanX> childList) {
            this.childList = childList;
        }

        /**
         * Same fields as ShopBusinessTypesBean.ChildListBean below and as the ChildListBeanX in
         * ReleaseShopDictionaryEntity, yet each is its own type, so values must be copied field by
         * field to move between them.
         */
        public static class ChildListBeanX {
            private String childId;
            private String childName;

            public String getChildId() {
                return childId;
            }

            public void setChildId(String childId) {
                this.childId = childId;
            }

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }
        }
    }

    /**
     * Same name as ReleaseShopDictionaryEntity.ShopBusinessTypesBean but without an id field.
     * Because both are nested, imports or qualified names decide which one code uses.
     */
    public static class ShopBusinessTypesBean {
        private String name;
        private List<ChildListBean> childList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * Leaf of the business-type tree with no further children, so this tree is at most two
         * levels deep.
         */
        public static class ChildListBean {
            private String childId;
            private String childName;

            public String getChildId() {
                return childId;
            }

            public void setChildId(String childId) {
                this.childId = childId;
            }

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }
        }
    }
}
