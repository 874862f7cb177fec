package com.up.upcbmls.presenter.inter;

public interface IHomeFPresenter {

    void judgeUserType();

    /**
     * showInfo takes cityId and selectApproveStatus userAppId, while equalsCityName takes the name instead.
     */
    void selectApproveStatus(String userAppId);

    void showInfo(String cityId);

    void equalsCityName(String cityName);
}
