/*
 * Declares only a nested DataBean of nine string fields, each read and written directly by a
 * getter and setter pair. No value is parsed, derived or checked, so amounts such as transfer_fee
 * stay text and unset fields stay null.
 */
package com.up.upcbmls.entity;

public class MyDelegationEntity {
    /**
     * Static nested, so it can be used as MyDelegationEntity.DataBean without an outer instance.
     */
    public static class DataBean {
        private String types;
        private String area_name;
        /**
         * mianji and rizu are strings like the rest, and unit is kept in its own field and never
         * combined with either here.
         */
        private String mianji;
        private String rizu;
        private String unit;
        /**
         * Held as text, not a number, so callers must parse it and deal with null, empty or
         * non-numeric values.
         */
        private String transfer_fee;
        private String dist_status;
        /**
         * agent_phone is stored as given, with no format check.
         */
        private String agent_phone;
        private String create_time;

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getMianji() {
            return mianji;
        }

        public void setMianji(String mianji) {
            this.mianji = mianji;
        }

        public String getRizu() {
            return rizu;
        }

        public void setRizu(String rizu) {
            this.rizu = rizu;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getTransfer_fee() {
            return transfer_fee;
        }

        public void setTransfer_fee(String transfer_fee) {
            this.transfer_fee = transfer_fee;
        }

        public String getDist_status() {
            return dist_status;
        }

        public void setDist_status(String dist_status) {
            this.dist_status = dist_status;
        }

        public String getAgent_phone() {
            return agent_phone;
        }

        public void setAgent_phone(String agent_phone) {
            this.agent_phone = agent_phone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
