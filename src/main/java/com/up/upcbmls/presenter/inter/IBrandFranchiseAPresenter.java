/*
 * Declares two shop-page calls with identical eight-parameter signatures, mixing String filters
 * with int pageSize then pageNum, plus a search lookup taking only cityId.
 */
package com.up.upcbmls.presenter.inter;

public interface IBrandFranchiseAPresenter {

    void loadShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeid, String mianji, String keyword, String shopType);
    void selectShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String titleTypeid, String mianji, String keyword, String shopType);

    void findShopSaleSearch(String cityId);

}
