/*
 * The outer class has no fields. It only groups a name bean and, nested inside that, a child-name
 * bean; each is a mutable string holder.
 */
package com.up.upcbmls.entity;

public class AreasShopBusinessTypeEntity {
    public static class ShopBusinessTypesBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Static nested, so it is created without any ShopBusinessTypesBean and holds no link to
         * one.
         */
        public static class ChildListBean {
            private String childName;

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }
        }
    }
}
