/*
 * Presenter contract with three void calls: a submission of thirty-two string fields, an
 * approval-status lookup by userAppId and a parameterless judgeUserType. Every field is a String,
 * so two arguments given in the wrong order still compile.
 */
package com.up.upcbmls.presenter.inter;

public interface INewOfficeReleaseTwoAPresenter {

    void submitShopNew(String cityId, String areaId, String businessAreaId, String name,
            String realAddress, String buildArea, String type, String singleFamily,
            String floorCurrent, String floorTotal, String developer, String avePrice,
            String dailyRent, String payMethod, String feeProperty, String decorate, String openTime,
            String register, String labelArr, String introduce, String imgs, String siteImgs,
            String planeImgs, String entrustPaper, String commission, String expired,
            String linkman, String phone, String rentType, String agentId, String supportProfile,
            String commissionType);

    void selectApproveStatus(String userAppId);

    void judgeUserType();
}
