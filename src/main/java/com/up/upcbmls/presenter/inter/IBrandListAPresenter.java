package com.up.upcbmls.presenter.inter;

public interface IBrandListAPresenter {

    /**
     * Paging is int here, and brandName is the only text filter.
     */
    void loadBrandList(int pageNum, int pageSize,String brandName);
    void getBrandList(int pageNum, int pageSize,String brandName);

}
