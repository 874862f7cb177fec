/*
 * Declares only a nested ListBean with nine string fields for one record plus a list of per-key
 * follow-up counts. All accessors read and write fields directly, and nothing is parsed, so
 * areaId, mianJi and priceObj remain text and may be null. Its SumMyFollowListBean is a separate
 * class with the same shape as the one in MyReleaseFollowUpEntity, so the two types are not
 * interchangeable.
 */
package com.up.upcbmls.entity;

import java.util.List;

public class MyReleaseFollowUpKyEntity {
    public static class ListBean {
        private String id;
        private String rentType;
        /**
         * areaId is stored only as an id string, and this class does no lookup from it.
         */
        private String areaId;
        private String mianJi;
        /**
         * priceObj is a single string, and any structure inside it is not parsed here.
         */
        private String priceObj;
        private String commission;
        private String remarks;
        private String status;
        private String createTime;
        /**
         * Stored by reference, so duplicate keys are kept rather than merged.
         */
        private List<SumMyFollowListBean> sumMyFollowList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRentType() {
            return rentType;
        }

        public void setRentType(String rentType) {
            this.rentType = rentType;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getMianJi() {
            return mianJi;
        }

        public void setMianJi(String mianJi) {
            this.mianJi = mianJi;
        }

        public String getPriceObj() {
            return priceObj;
        }

        public void setPriceObj(String priceObj) {
            this.priceObj = priceObj;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<SumMyFollowListBean> getSumMyFollowList() {
            return sumMyFollowList;
        }

        public void setSumMyFollowList(List<SumMyFollowListBean> sumMyFollowList) {
            this.sumMyFollowList = sumMyFollowList;
        }

        public static class SumMyFollowListBean {
            private String key;
            /**
             * Primitive int, so an unset count reads as 0, the same as a real zero.
             */
            private int number;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
