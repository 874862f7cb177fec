package com.up.upcbmls.presenter.inter;

public interface ISearchShopAPresenter {

    void selectShopPage(String cityId, int pageNum, int pageSize, String districtName, String keyword);
    /**
     * Each search takes a different filter set; office search has value but no districtName.
     */
    void selectOfficePage(String cityId, int pageNum, int pageSize, String value, String keyword);
    /**
     * The brand search adds sortType and hauseModel and names its keyword searchKey.
     */
    void selectBrandPage(String cityId, int pageNum, int pageSize, String sortType, String value, String districtName, String hauseModel, String searchKey);

}
