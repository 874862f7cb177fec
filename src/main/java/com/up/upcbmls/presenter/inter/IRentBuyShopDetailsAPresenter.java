package com.up.upcbmls.presenter.inter;

public interface IRentBuyShopDetailsAPresenter {

    void getShopDetails(String shopId, String cityId);

    /**
     * tnShopId comes first and cityId last; all five are Strings.
     */
    void phoneCount(String tnShopId, String projectType, String orderStatus, String id, String cityId);

}
