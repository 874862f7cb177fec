package com.up.upcbmls.presenter.inter;

public interface IHomeFPresenter {

    void judgeUserType();

    /**
     * The city-scoped calls take cityId, while equalsCityName takes the name instead.
     */
    void selectApproveStatus(String cityId);

    void showInfo(String cityId);

    void equalsCityName(String cityName);
}
