/*
 * Models a response that carries a status code, a message and a list of project rows, where each
 * row is a ProjectListBean of string fields. Both levels override toString, so printing the outer
 * object nests every row's text inside the list's brackets. All fields default to null and are
 * read and written only through plain getters and setters.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class MyBusinesEntity {


    /**
     * code : 1
     * projectList : [{"project_name":"测试项目","pictures":"/upload/new/Project-Img0.jpg","id":"a7adf8eaf6454c8293bd3847ec2971da"}]
     * message : 获取数据成功
     */

    private String code;
    private String message;
    /**
     * Left null until set; iterate only after a null check, since a missing list is not replaced
     * by an empty one.
     */
    private List<ProjectListBean> projectList;

    /**
     * Strings are wrapped in single quotes while the list is not, so code 1, message ok and an
     * empty list print MyBusinesEntity{code='1', message='ok', projectList=[]}; a null string
     * prints as code='null' and a null list as projectList=null.
     */
    @Override
    public String toString() {
        return "MyBusinesEntity{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", projectList=" + projectList +
                '}';
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

    /**
     * Static, so it can be created without an enclosing MyBusinesEntity, which lets each list
     * element be built on its own.
     */
    public static class ProjectListBean {
        /**
         * project_name : 测试项目
         * pictures : /upload/new/Project-Img0.jpg
         * id : a7adf8eaf6454c8293bd3847ec2971da
         */

        private String order_status_1;
        private String project_type;
        private String order_status_3;
        private String order_status_2;
        private String id;
        private String project_name;
        private String order_status_5;
        private String order_status_4;
        private String pictures;
        private String pt;

        /**
         * Lists every field in declaration order, each in single quotes, so a row holding only the
         * sample's three keys prints order_status_1='null' and the same for each other unset
         * field.
         */
        @Override
        public String toString() {
            return "ProjectListBean{" +
                    "order_status_1='" + order_status_1 + '\'' +
                    ", project_type='" + project_type + '\'' +
                    ", order_status_3='" + order_status_3 + '\'' +
                    ", order_status_2='" + order_status_2 + '\'' +
                    ", id='" + id + '\'' +
                    ", project_name='" + project_name + '\'' +
                    ", order_status_5='" + order_status_5 + '\'' +
                    ", order_status_4='" + order_status_4 + '\'' +
                    ", pictures='" + pictures + '\'' +
                    ", pt='" + pt + '\'' +
                    '}';
        }

        public String getPt() {
            return pt;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }

        /**
         * The underscored accessor names keep the JavaBeans property names identical to the
         * snake_case field names, such as order_status_1.
         */
        public String getOrder_status_1() {
            return order_status_1;
        }

        public void setOrder_status_1(String order_status_1) {
            this.order_status_1 = order_status_1;
        }

        public String getProject_type() {
            return project_type;
        }

        public void setProject_type(String project_type) {
            this.project_type = project_type;
        }

        public String getOrder_status_3() {
            return order_status_3;
        }

        public void setOrder_status_3(String order_status_3) {
            this.order_status_3 = order_status_3;
        }

        public String getOrder_status_2() {
            return order_status_2;
        }

        public void setOrder_status_2(String order_status_2) {
            this.order_status_2 = order_status_2;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getOrder_status_5() {
            return order_status_5;
        }

        public void setOrder_status_5(String order_status_5) {
            this.order_status_5 = order_status_5;
        }

        public String getOrder_status_4() {
            return order_status_4;
        }

        public void setOrder_status_4(String order_status_4) {
            this.order_status_4 = order_status_4;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }
    }
}
