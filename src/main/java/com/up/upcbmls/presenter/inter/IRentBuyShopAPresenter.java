/*
 * Presenter contract: rent and sale search-option lookups by city, then selectShopPage and
 * loadShopPage. These two share one list: cityId, int page size and number, and eight string
 * filters ending in rentType.
 */
package com.up.upcbmls.presenter.inter;

public interface IRentBuyShopAPresenter {

    void findShopRentSearch(String cityId);

    void findShopSaleSearch(String cityId);

    void selectShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeId,
            String titleMianjiId, String daikanStatus, String titleTransfeeId, String titleTotalPriceId, String keyWord,
            String rentType);

    void loadShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeId,
            String titleMianjiId, String daikanStatus, String titleTransfeeId, String titleTotalPriceId, String keyWord,
            String rentType);
}
