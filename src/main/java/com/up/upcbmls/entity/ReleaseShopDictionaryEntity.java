/*
 * Groups twelve lists of option entries under one object. Every entry has an id and a name.
 * ShopAreasBean and ShopBusinessTypesBean also add a childList of childId and childName pairs,
 * giving a two-level tree. The seven Shop…Bean classes and PaperListBean are separate types with
 * the same or nearly the same fields, so an entry from one list cannot go into another without
 * copying. Every list is null until its setter runs, and the getters return the stored list
 * itself, not a copy.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class ReleaseShopDictionaryEntity {
    /**
     * Each list field is independent: setting one does not touch the others, and an empty list and
     * a null list are both possible and stay distinct.
     */
    private List<ShopAreasBean> shopAreas;
    private List<ShopAttrBean> shopAttr;
    private List<ShopBusinessTypesBean> shopBusinessTypes;
    private List<ShopFloorBean> shopFloor;
    private List<ShopMeasureBean> shopMeasure;
    private List<ShopShopSupportingBean> shopShopSupporting;
    private List<ShopTypeBean> shopType;
    /**
     * paperList holds PaperListBean while the next field, paper, holds ShopTypeBean. Both element
     * types have id and name, but a List<PaperListBean> cannot be assigned to paper, or the
     * reverse.
     */
    private List<PaperListBean> paperList;
    private List<ShopTypeBean> paper;
    private List<ShopTypeBean> payMethodList;
    private List<ShopTypeBean> decorateList;
    private List<ShopTypeBean> officeTypeList;

    public List<ShopAreasBean> getShopAreas() {
        return shopAreas;
    }

    public void setShopAreas(List<ShopAreasBean> shopAreas) {
        this.shopAreas = shopAreas;
    }

    public List<ShopAttrBean> getShopAttr() {
        return shopAttr;
    }

    public void setShopAttr(List<ShopAttrBean> shopAttr) {
        this.shopAttr = shopAttr;
    }

    public List<ShopBusinessTypesBean> getShopBusinessTypes() {
        return shopBusinessTypes;
    }

    public void setShopBusinessTypes(List<ShopBusinessTypesBean> shopBusinessTypes) {
        this.shopBusinessTypes = shopBusinessTypes;
    }

    public List<ShopFloorBean> getShopFloor() {
        return shopFloor;
    }

    public void setShopFloor(List<ShopFloorBean> shopFloor) {
        this.shopFloor = shopFloor;
    }

    public List<ShopMeasureBean> getShopMeasure() {
        return shopMeasure;
    }

    public void setShopMeasure(List<ShopMeasureBean> shopMeasure) {
        this.shopMeasure = shopMeasure;
    }

    public List<ShopShopSupportingBean> getShopShopSupporting() {
        return shopShopSupporting;
    }

    public void setShopShopSupporting(List<ShopShopSupportingBean> shopShopSupporting) {
        this.shopShopSupporting = shopShopSupporting;
    }

    public List<ShopTypeBean> getShopType() {
        return shopType;
    }

    public void setShopType(List<ShopTypeBean> shopType) {
        this.shopType = shopType;
    }

    public List<PaperListBean> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<PaperListBean> paperList) {
        this.paperList = paperList;
    }

    public List<ShopTypeBean> getPaper() {
        return paper;
    }

    public void setPaper(List<ShopTypeBean> paper) {
        this.paper = paper;
    }

    public List<ShopTypeBean> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<ShopTypeBean> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public List<ShopTypeBean> getDecorateList() {
        return decorateList;
    }

    public void setDecorateList(List<ShopTypeBean> decorateList) {
        this.decorateList = decorateList;
    }

    public List<ShopTypeBean> getOfficeTypeList() {
        return officeTypeList;
    }

    public void setOfficeTypeList(List<ShopTypeBean> officeTypeList) {
        this.officeTypeList = officeTypeList;
    }

    /**
     * Same fields as ShopTypeBean, yet a separate class; only paperList holds it.
     */
    public static class PaperListBean {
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

    /**
     * Top level of a two-level tree: each area has its own id and name and a childList of
     * sub-entries. childList is null until set, so iterate it only after a null check.
     */
    public static class ShopAreasBean {
        private String id;
        private String name;
        private List<ChildListBeanX> childList;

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

        public List<ChildListBeanX> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBeanX> childList) {
            this.childList = childList;
        }

        /**
         * Same two fields as ShopBusinessTypesBean.ChildListBean, but a distinct type. Children
         * use childId and childName rather than id and name, so code reading both levels needs
         * different getters.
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
     * Like the other id and name beans here, a flat entry with no childList.
     */
    public static class ShopAttrBean {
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

    /**
     * The second tree-shaped entry type, with the same shape as ShopAreasBean and its own nested
     * ChildListBean for sub-entries.
     */
    public static class ShopBusinessTypesBean {
        private String id;
        private String name;
        private List<ChildListBean> childList;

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

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * Leaf entry of the business-type tree; it has no childList, so the tree is at most two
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

    /**
     * ShopFloorBean, ShopMeasureBean and the other flat beans keep id and name as Strings, so any
     * ordering of entries, such as by id, comes only from the order of the list the setter
     * received.
     */
    public static class ShopFloorBean {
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

    public static class ShopMeasureBean {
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

    /**
     * Its list is the field shopShopSupporting, with the word Shop repeated, and the accessors
     * keep that spelling: getShopShopSupporting and setShopShopSupporting.
     */
    public static class ShopShopSupportingBean {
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

    /**
     * Element type shared by five lists: shopType, paper, payMethodList, decorateList and
     * officeTypeList. A change to its fields affects all five.
     */
    public static class ShopTypeBean {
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
