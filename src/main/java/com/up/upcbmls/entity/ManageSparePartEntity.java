/*
 * Pairs a code string with a list of picture groups, each group having an id and its own list of
 * path strings. Lists are stored by reference, read back unchanged and null until set.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class ManageSparePartEntity {
    private String code;
    private List<PicListBean> picList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PicListBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListBean> picList) {
        this.picList = picList;
    }

    public static class PicListBean {
        private String id;
        /**
         * One group can hold several paths, so the total path count is the sum of all pic_path
         * sizes; for example, groups with 2 and 3 paths give 5.
         */
        private List<String> pic_path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getPic_path() {
            return pic_path;
        }

        public void setPic_path(List<String> pic_path) {
            this.pic_path = pic_path;
        }
    }
}
