/*
 * Presenter contract with three void calls: submitShopNew taking twenty-seven string fields, a
 * status lookup by userAppId and a parameterless judgeUserType. buildArea and buildAreas are
 * separate parameters, far apart in the list.
 */
package com.up.upcbmls.presenter.inter;

public interface INewShopReleaseTwoAPresenter {

    void submitShopNew(String cityId, String areaId, String businessAreaId, String realAddress,
            String floorName, String rentType, String type, String parentManageTypeId,
            String buildArea, String openTime, String openWorker, String shopTags,
            String shopAverage, String dailyRent, String introduce, String imgs, String positionImg,
            String entrustImg, String planeImg, String commission, String expired, String linkMan,
            String phone, String shopSupporting, String specific, String commissionType,
            String buildAreas);

    void selectApproveStatus(String userAppId);

    void judgeUserType();
}
