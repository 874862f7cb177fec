package com.up.upcbmls.presenter.inter;

/**
 * Both methods share one signature, typeSeek included; only the name distinguishes them.
 */
public interface IWantRentBuyAPresenter {
    void myCompanyList(int pageSize, int pageNum, String cityId, String typeSeek);

    void loadMyCompanyList(int pageSize, int pageNum, String cityId, String typeSeek);
}
