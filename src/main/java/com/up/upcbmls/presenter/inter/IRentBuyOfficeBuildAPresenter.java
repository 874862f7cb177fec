/*
 * Presenter contract: rent and sale search-option lookups by city, then selectShopPage and
 * loadShopPage. These two share one list: cityId, int page size and number, and eight string
 * filters ending in businessAreaId.
 */
package com.up.upcbmls.presenter.inter;

public interface IRentBuyOfficeBuildAPresenter {

    void findShopRentSearch(String cityId);

    void findShopSaleSearch(String cityId);

    void selectShopPage(String cityId, int pageSize, int pageNum, String titleArea, String titleType,
            String titleMianjiId, String titleDailyRentId, String titleTotalPriceId, String keyWord, String typeSale,
            String businessAreaId);

    void loadShopPage(String cityId, int pageSize, int pageNum, String titleArea, String titleType,
            String titleMianjiId, String titleDailyRentId, String titleTotalPriceId, String keyWord, String typeSale,
            String businessAreaId);
}
