/*
 * Carries a list of lagbean entries, each a userName, headImg and id string; the list starts null
 * rather than empty.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class ltBean {
    private List<lagbean> list;

    public List<lagbean> getList() {
        return list;
    }

    public void setList(List<lagbean> list) {
        this.list = list;
    }

    public static class lagbean {
        private String userName;
        private String headImg;
        private String id;

        /**
         * Leaves all three fields null.
         */
        public lagbean() {
        }

        /**
         * Builds an entry in one step; argument order is userName, headImg, id, so swapping the
         * two leading strings still compiles.
         */
        public lagbean(String userName, String headImg, String id) {
            this.userName = userName;
            this.headImg = headImg;
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
