package com.up.upcbmls.presenter.inter;

public interface IMainAPresenter {

    void judgeUserType();

    void getMsgCount();

    /**
     * packageVersion is passed as a String, not as a numeric version.
     */
    void getUpgradeVersionInfo(String packageVersion);

}
