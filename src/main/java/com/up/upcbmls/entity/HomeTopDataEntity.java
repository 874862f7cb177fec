/*
 * Nests two static classes that have no members, so their instances hold no data.
 */
package com.up.upcbmls.entity;

public class HomeTopDataEntity {
    public static class DataBean {
        public static class BannerListBean {
        }
    }
}
