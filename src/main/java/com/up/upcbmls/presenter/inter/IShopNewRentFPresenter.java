/*
 * Presenter contract: a search-option lookup by city and type, then two page calls sharing cityId,
 * int paging and string filters, with price and area given as min/max pairs.
 */
package com.up.upcbmls.presenter.inter;

public interface IShopNewRentFPresenter {

    void findShopRentSearch(String cityId, String type);

    void selectShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String tsld, String minDj,
            String maxDj, String minMj, String maxMj, String rentType);

    void loadShopPage(String cityId, int pageSize, int pageNum, String titleAreaId, String tsld, String minDj,
            String maxDj, String minMj, String maxMj, String rentType);
}
