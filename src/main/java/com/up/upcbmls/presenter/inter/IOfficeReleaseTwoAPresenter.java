package com.up.upcbmls.presenter.inter;

public interface IOfficeReleaseTwoAPresenter {

    void publishOffice(String projectRent, String type, String typename, String createUser,
            String lpmc, String rz, String rcdh, String createUserType, String area,
            String frontStep, String rentWay, String price, String rentCancelSinglePrice,
            String unitPriceMax, String rentCutTime, String rentIncreaseSinglePrice, String feeWay,
            String customerWay, String fee, String favourableRemark, String freeYears,
            String freeMonths, String freeDays, String stageForRent, String rentTime,
            String rentTimeExt, String distributionAddr, String hxjg, String onFitment,
            String onHoist, String degree, String img, String ywmp, String sfqy);

    void selectApproveStatus(String userId);

    void judgeUserType();
}
