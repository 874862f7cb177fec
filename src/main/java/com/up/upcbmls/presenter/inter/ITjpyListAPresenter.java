package com.up.upcbmls.presenter.inter;

/**
 * Both methods share one signature; only the method name tells them apart.
 */
public interface ITjpyListAPresenter {
    void myCompanyList(int page, int size, String searchName);

    void loadMyCompanyList(int page, int size, String searchName);
}
