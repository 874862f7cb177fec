/*
 * Presenter contract for listing a shop for lease or for sale, plus an approval-status lookup and
 * judgeUserType, all void. Every field is a String, so these long lists rely on position alone: an
 * argument slipped by one place still compiles.
 */
package com.up.upcbmls.presenter.inter;

public interface IShopReleaseTwoAPresenter {

    /**
     * Thirty-seven fields; shopShopSupporting and shopSupporting are separate parameters, and each
     * must be passed in its own place.
     */
    void submitShopLease(String cityId, String areaId, String businessAreaId, String realAddress,
            String type, String floor, String faceWidth, String depth, String shopHeight,
            String buildArea, String useArea, String manageStatus, String frontage,
            String parentManageTypeId, String sonManageTypeId, String dailyRent, String transferFee,
            String transfer, String pledgeMethod, String pledgeInfo, String payMethod,
            String shopShopSupporting, String shopAttrs, String license, String mustLicense,
            String introduce, String shopSupporting, String imgs, String paperImgs,
            String entrustImg, String commission, String expired, String linkMan,
            String phone, String separate, String agentId, String commissionType);

    /**
     * Takes the thirty-six fields of submitShopLease through agentId, in the same order, then
     * v_yongjin, commissionType, waterFee, electricityFee and propertyFee; the lease variant puts
     * commissionType right after agentId instead.
     */
    void submitShopSell(String cityId, String areaId, String businessAreaId, String realAddress,
            String type, String floor, String faceWidth, String depth, String shopHeight,
            String buildArea, String useArea, String manageStatus, String frontage,
            String parentManageTypeId, String sonManageTypeId, String dailyRent, String transferFee,
            String transfer, String pledgeMethod, String pledgeInfo, String payMethod,
            String shopShopSupporting, String shopAttrs, String license, String mustLicense,
            String introduce, String shopSupporting, String imgs, String paperImgs,
            String entrustImg, String commission, String expired, String linkMan,
            String phone, String separate, String agentId, String v_yongjin, String commissionType,
            String waterFee, String electricityFee, String propertyFee);

    void selectApproveStatus(String userAppId);

    void judgeUserType();
}
