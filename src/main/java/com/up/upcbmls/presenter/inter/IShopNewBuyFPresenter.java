/*
 * Presenter contract: a search-option lookup by city and typeSale, then selectShopPage and
 * loadShopPage sharing cityId, int page size and number, and seven string filters.
 */
package com.up.upcbmls.presenter.inter;

public interface IShopNewBuyFPresenter {

    void findShopBuySearch(String cityId, String typeSale);

    void selectShopPage(String cityId, int pageSize, int pageNum, String titleAreaId,
            String titleTypeId, String titleMianjiId, String titleDailyRentId, String titleAvgPriceId, String key,
            String rentType);

    void loadShopPage(String cityId, int pageSize, int pageNum, String titleAreaId,
            String titleTypeId, String titleMianjiId, String titleDailyRentId, String titleAvgPriceId, String key,
            String rentType);
}
