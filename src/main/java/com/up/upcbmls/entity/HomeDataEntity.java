/*
 * The outer class and DataBean hold no fields. They only nest HigherlistBean, which takes an image
 * address, name, position and agent id in its constructor and offers getters only.
 */
package com.up.upcbmls.entity;

public class HomeDataEntity {
    public static class DataBean {
        public static class HigherlistBean {
            private String imgaddress;
            private String name;
            private String position;
            private String agentId;

            /**
             * The only way to create one, and it needs all four values. Unlike
             * HomeDataSetEntityZp's HigherlistBean, it has no setters and keeps an agentId.
             */
            public HigherlistBean(String imgaddress, String name, String position, String agentId) {
                this.imgaddress = imgaddress;
                this.name = name;
                this.position = position;
                this.agentId = agentId;
            }

            public String getImgaddress() {
                return imgaddress;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getAgentId() {
                return agentId;
            }
        }
    }
}
