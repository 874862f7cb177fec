/*
 * Carries a code string and a list of entries, each with an id, a shop name and a pair of position
 * values. The accessors copy nothing, so the list that was set is the list returned, and it is
 * null until set.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class MapSeekHouseEntity {
    private String code;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String shopName;
        /**
         * positionx and positiony are strings, so they must be parsed before any numeric use, and
         * either one may be null or non-numeric.
         */
        private String positionx;
        private String positiony;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPositionx() {
            return positionx;
        }

        public void setPositionx(String positionx) {
            this.positionx = positionx;
        }

        public String getPositiony() {
            return positiony;
        }

        public void setPositiony(String positiony) {
            this.positiony = positiony;
        }
    }
}
