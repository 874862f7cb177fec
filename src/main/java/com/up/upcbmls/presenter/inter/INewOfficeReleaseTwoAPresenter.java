package com.up.upcbmls.presenter.inter;

public interface INewOfficeReleaseTwoAPresenter {

    void submitShopNew(String cityId, String areaId, String businessAreaId, String realAddress,
            String floorName, String rentType, String parentManageModeId, String averageRent,
            String holdArea, String rentArea, String perfectRate, String renovationTime,
            String manageFee, String manageCompany, String introduce, String img, String elevator,
            String water, String heating, String electricity, String air, String parking,
            String partitionType, String floorImg, String positionImg, String rent,
            String manageModeId, String commission, String expired, String linkMan, String phone,
            String tradingAreas);

    void selectApproveStatus(String buildId);

    void judgeUserType();
}
