/*
 * Wraps one entity holding a price string, a description and a list of picture path strings;
 * values pass through setters and getters unchanged.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class SignDetailsEntity {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public static class EntityBean {
        private String price;
        private String description;
        /**
         * Stored by reference; a null list and an empty one are distinct, and mutating the list
         * returned by getPicPathList changes this bean.
         */
        private List<String> picPathList;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getPicPathList() {
            return picPathList;
        }

        public void setPicPathList(List<String> picPathList) {
            this.picPathList = picPathList;
        }
    }
}
