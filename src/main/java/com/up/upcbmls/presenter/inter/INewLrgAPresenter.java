/*
 * Presenter contract for one order: a lookup by orderNo and two void submissions of string fields,
 * where swapped arguments still compile.
 */
package com.up.upcbmls.presenter.inter;

public interface INewLrgAPresenter {

    void approve(String orderNo, String orderStatus, String customerName,
            String mobile, String identityCard, String roomNo, String price, String subscribeTime,
            String houseMoneyTotal, String picPath, String description, String customerPosition,
            String customerBusiness, String brandName, String acreage);

    void findOrderEntity(String orderNo);

    /**
     * Unlike approve, this takes signTime instead of subscribeTime, has no houseMoneyTotal or
     * customerBusiness, and puts brandName before customerPosition.
     */
    void approveLqy(String orderNo, String orderStatus, String customerName, String mobile, String identityCard,
            String roomNo, String price, String signTime, String acreage,
            String picPath, String description, String brandName, String customerPosition);
}
