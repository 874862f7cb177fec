package com.up.upcbmls.presenter.inter;

public interface IUserReleaseBuyAPresenter {

    void getEntrustApp(String parkCode, String recruitType);

    void submitShop(String userPhone, String publishSource, String recruitTitle,
            String isNegotiable, String internalConnect, String priceExpectMin,
            String priceExpectMax, String businessType, String houseTypeCode, String isDefineShop,
            String propertyFacility, String isPublish, String remark, String latitude,
            String longitude, String areaExpectMin, String areaExpectMax, String propertyParkCodes,
            String recruitType);

    void judgeUserType();

    void selectApproveStatus(String userCode);
}
