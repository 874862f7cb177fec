package com.up.upcbmls.entity;

import java.util.List;

public class ActicleListBean {
    private List<KuaiXunListBean> kuaiXunList;

    public List<KuaiXunListBean> getKuaiXunList() {
        return kuaiXunList;
    }

    public void setKuaiXunList(List<KuaiXunListBean> kuaiXunList) {
        this.kuaiXunList = kuaiXunList;
    }

    public static class KuaiXunListBean {
        private String id;
        private String title;
        private String content;
        private String img;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
