/*
 * Holds two independent trees: areas, each with nested regions, and name/value entries, each with
 * nested child name/value entries. Every accessor is a direct field read or write with no copying,
 * so lists are shared with whoever set them and are null until set. Both trees go two levels deep,
 * from areaList to regionsList and from list to childrent.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class LineEntrustEntity {
    /**
     * Null until setAreaList runs, so an empty list and an unset one are different states here.
     */
    private List<AreaListBean> areaList;
    private List<ListBean> list;

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListBean> areaList) {
        this.areaList = areaList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * id and area_name are strings, and regionsList is a further level reached only through this
     * bean.
     */
    public static class AreaListBean {
        private String id;
        private String area_name;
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
         * This is the leaf of the area tree and holds only an id and a name.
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
     * Each entry pairs a name with a value string and may carry children of the same name/value
     * shape, giving one level of nesting.
     */
    public static class ListBean {
        private String name;
        private String value;
        private List<ChildrentBean> childrent;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ChildrentBean> getChildrent() {
            return childrent;
        }

        public void setChildrent(List<ChildrentBean> childrent) {
            this.childrent = childrent;
        }

        /**
         * Has the same two fields as ListBean but no further children, so the tree stops here.
         */
        public static class ChildrentBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
