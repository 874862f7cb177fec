/*
 * Models a two-part selection source: list holds ListBean entries, each an id and name with its
 * own list of BusinessCirclesBean id and name pairs, and wyTypeList holds WyTypeListBean name and
 * value pairs. The result is a two-level tree, entry then business circles, beside a flat list.
 * Both lists start null rather than empty, so callers must check before iterating.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class WorkAreaSqEntity {
    private List<ListBean> list;
    private List<WyTypeListBean> wyTypeList;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<WyTypeListBean> getWyTypeList() {
        return wyTypeList;
    }

    public void setWyTypeList(List<WyTypeListBean> wyTypeList) {
        this.wyTypeList = wyTypeList;
    }

    public static class ListBean {
        private String id;
        private String name;
        /**
         * Starts null, so an entry built without setBusinessCircles has no list to iterate.
         */
        private List<BusinessCirclesBean> businessCircles;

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

        public List<BusinessCirclesBean> getBusinessCircles() {
            return businessCircles;
        }

        public void setBusinessCircles(List<BusinessCirclesBean> businessCircles) {
            this.businessCircles = businessCircles;
        }

        public static class BusinessCirclesBean {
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

    public static class WyTypeListBean {
        /**
         * Keeps the underscore names d_name and d_value, so the getters become getD_name and
         * getD_value.
         */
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
}
