/*
 * Declares a search-condition lookup by cityId and three shop-list calls sharing one
 * nine-parameter signature: cityId, int numOfPage and pageNum, then six String filters ending with
 * search.
 */
package com.up.upcbmls.presenter.inter;

public interface IPuFPresenter {

    void getSearchConditon(String cityId);
    void getShopList(String cityId, int numOfPage, int pageNum, String businessCircleId, String businessTypeId, String areaId, String monthlyId, String transfeeId, String search);

    void loadShopList(String cityId, int numOfPage, int pageNum, String businessCircleId, String businessTypeId, String areaId, String monthlyId, String transfeeId, String search);

    void getAllShopList(String cityId, int numOfPage, int pageNum, String businessCircleId, String businessTypeId, String areaId, String monthlyId, String transfeeId, String search);

}
