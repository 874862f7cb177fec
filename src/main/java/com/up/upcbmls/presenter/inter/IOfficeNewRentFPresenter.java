/*
 * Presenter contract for a paged listing keyed by city and typeSale: findShopRentSearch, then
 * selectShopPage and loadShopPage sharing cityId, int page size and number, and seven string
 * filters.
 */
package com.up.upcbmls.presenter.inter;

public interface IOfficeNewRentFPresenter {

    void findShopRentSearch(String cityId, String typeSale);

    void selectShopPage(String cityId, int pageSize, int pageNum, String titleArea, String titleType,
            String titleMianjiId, String titleDailyRentId, String titleAvgPriceId,
            String keyWord, String typeSale);

    void loadShopPage(String cityId, int pageSize, int pageNum, String titleArea, String titleType,
            String titleMianjiId, String titleDailyRentId, String titleAvgPriceId,
            String keyWord, String typeSale);
}
