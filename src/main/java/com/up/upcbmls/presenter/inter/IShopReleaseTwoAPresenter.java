package com.up.upcbmls.presenter.inter;

public interface IShopReleaseTwoAPresenter {

    void submitShopLease(String cityId, String areaId, String businessAreaId, String realAddress,
            String type, String floor, String faceWidth, String depth, String shopHeight,
            String buildArea, String useArea, String manageStatus, String frontage,
            String parentManageTypeId, String sonManageTypeId, String dailyRent, String transferFee,
            String transfer, String pledgeMethod, String pledgeInfo, String payMethod,
            String shopShopSupporting, String shopAttrs, String license, String mustLicense,
            String introduce, String shopSupporting, String imgs, String paperImgs,
            String entrustImg, String commission, String commissionDate, String linkMan,
            String phone, String separate, String carport, String extra37);

    void submitShopSell(String cityId, String areaId, String businessAreaId, String realAddress,
            String type, String floor, String faceWidth, String depth, String shopHeight,
            String buildArea, String useArea, String manageStatus, String frontage,
            String parentManageTypeId, String sonManageTypeId, String dailyRent, String transferFee,
            String transfer, String pledgeMethod, String pledgeInfo, String payMethod,
            String shopShopSupporting, String shopAttrs, String license, String mustLicense,
            String introduce, String shopSupporting, String imgs, String paperImgs,
            String entrustImg, String commission, String commissionDate, String linkMan,
            String phone, String separate, String carport, String v_yongjin, String extra38,
            String extra39, String extra40, String extra41);

    void selectApproveStatus(String loginName);

    void judgeUserType();
}
