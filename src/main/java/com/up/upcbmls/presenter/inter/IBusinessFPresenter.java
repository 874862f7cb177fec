/*
 * Declares paged project and search calls; each pair takes int pageSize then pageNum, and the
 * pairs differ only in cityId versus keyword.
 */
package com.up.upcbmls.presenter.inter;

public interface IBusinessFPresenter {

    void getProjectList(int pageSize, int pageNum, String cityId);
    void loadSaleData(int pageSize, int pageNum, String cityId);



    void getSearchBusinessList(int pageSize, int pageNum, String keyword);

    void loadSearchSaleData(int pageSize, int pageNum, String keyword);
}
