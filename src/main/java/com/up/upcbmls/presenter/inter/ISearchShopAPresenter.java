package com.up.upcbmls.presenter.inter;

public interface ISearchShopAPresenter {

    void selectShopPage(String cityId, int pageSize, int pageNum, String keyWord, String rentType);
    /**
     * The shop and office searches take the same filters, keyWord then rentType.
     */
    void selectOfficePage(String cityId, int pageSize, int pageNum, String keyWord, String rentType);
    /**
     * The brand search adds region, brandType and titleMianjiId and ends with brandNature.
     */
    void selectBrandPage(String cityId, int pageSize, int pageNum, String region, String brandType, String titleMianjiId, String keyWord, String brandNature);

}
