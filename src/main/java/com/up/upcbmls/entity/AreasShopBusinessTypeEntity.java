package com.up.upcbmls.entity;

import java.util.List;

public class AreasShopBusinessTypeEntity {
    private List<ShopBusinessTypesBean> shopBusinessTypes;

    public List<ShopBusinessTypesBean> getShopBusinessTypes() {
        return shopBusinessTypes;
    }

    public void setShopBusinessTypes(List<ShopBusinessTypesBean> shopBusinessTypes) {
        this.shopBusinessTypes = shopBusinessTypes;
    }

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
