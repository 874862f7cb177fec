package com.up.upcbmls.presenter.inter;

public interface IBusinessFPresenter {

    /**
     * All four methods share one signature; only the method chosen tells the requests apart.
     */
    void getProjectList(int pageNum, int pageSize, String keyword);
    void loadSaleData(int pageNum, int pageSize, String keyword);



    void getSearchBusinessList(int pageNum, int pageSize, String keyword);

    void loadSearchSaleData(int pageNum, int pageSize, String keyword);
}
