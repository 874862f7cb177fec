package com.up.upcbmls.presenter.inter;

/**
 * Both methods share one signature, status included; only the name distinguishes them.
 */
public interface IWantRentBuyAPresenter {
    void myCompanyList(int page, int size, String searchName, String status);

    void loadMyCompanyList(int page, int size, String searchName, String status);
}
