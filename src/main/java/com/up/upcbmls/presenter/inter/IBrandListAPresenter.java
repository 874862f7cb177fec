package com.up.upcbmls.presenter.inter;

public interface IBrandListAPresenter {

    /**
     * Paging is int here, and cityId is the only text filter.
     */
    void loadBrandList(int pageSize, int pageNum,String cityId);
    void getBrandList(int pageSize, int pageNum,String cityId);

}
