package com.up.upcbmls.presenter.inter;

public interface IPuFPresenter {

    /**
     * This takes only cityId, unlike the list calls below.
     */
    void getSearchConditon(String cityId);
    /**
     * The three list calls share one nine-argument signature, so keep the argument order
     * identical.
     */
    void getShopList(String cityId, int pageNum, int pageSize, String sortType, String value, String districtName, String hauseModel, String keyword, String hauseStyle);

    void loadShopList(String cityId, int pageNum, int pageSize, String sortType, String value, String districtName, String hauseModel, String keyword, String hauseStyle);

    void getAllShopList(String cityId, int pageNum, int pageSize, String sortType, String value, String districtName, String hauseModel, String keyword, String hauseStyle);

}
