package com.up.upcbmls.presenter.inter;

public interface IBrandFranchiseAPresenter {

    /**
     * Both page methods share this eight-argument signature, so keep the argument order identical
     * across calls.
     */
    void loadShopPage(String assTypeId, int pageNum, int pageSize, String sortType, String value, String districtName, String keyword, String shopType);
    void selectShopPage(String assTypeId, int pageNum, int pageSize, String sortType, String value, String districtName, String keyword, String shopType);

    void findShopSaleSearch(String districtId);

}
