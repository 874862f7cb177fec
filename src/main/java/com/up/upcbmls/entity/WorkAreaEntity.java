/*
 * Pairs a boolean flag with a DataBean describing one work area as id and name pairs: city, area,
 * business and wy type. flag is a primitive, so it reads false until setFlag runs, while data and
 * every string inside it read null until set. Nothing here ties an id to its name; keeping each
 * pair consistent is up to the code that fills them.
 */
package com.up.upcbmls.entity;

public class WorkAreaEntity {
    private boolean flag;
    private DataBean data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so callers can create one without a WorkAreaEntity instance.
     */
    public static class DataBean {
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        private String businessId;
        private String businessName;
        /**
         * wyType and wyName form the fourth id and name pair, kept apart from the business pair
         * above.
         */
        private String wyType;
        private String wyName;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getWyType() {
            return wyType;
        }

        public void setWyType(String wyType) {
            this.wyType = wyType;
        }

        public String getWyName() {
            return wyName;
        }

        public void setWyName(String wyName) {
            this.wyName = wyName;
        }
    }
}
