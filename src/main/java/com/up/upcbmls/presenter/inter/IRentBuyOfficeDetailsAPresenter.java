/*
 * Declares getShopDetails by shopId and cityId, and a five-String phoneCount ending in cityId.
 */
package com.up.upcbmls.presenter.inter;

public interface IRentBuyOfficeDetailsAPresenter {


    void getShopDetails(String shopId, String cityId);

    void phoneCount(String tnShopId, String projectType, String orderStatus, String id, String cityId);

}
