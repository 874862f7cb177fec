/*
 * Declares fetch and load calls that share one paging signature plus a city id.
 */
package com.up.upcbmls.presenter.inter;

public interface ITjpyListAPresenter {
    void myCompanyList(int pageSize, int pageNum, String cityId);

    void loadMyCompanyList(int pageSize, int pageNum, String cityId);
}
