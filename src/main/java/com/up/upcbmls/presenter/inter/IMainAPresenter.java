package com.up.upcbmls.presenter.inter;

public interface IMainAPresenter {

    void judgeUserType();

    void getMsgCount();

    /**
     * platform is passed as a String.
     */
    void getUpgradeVersionInfo(String platform);

}
