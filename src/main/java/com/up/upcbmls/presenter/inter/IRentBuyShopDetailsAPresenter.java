package com.up.upcbmls.presenter.inter;

public interface IRentBuyShopDetailsAPresenter {

    void getShopDetails(String value, String cityId);

    /**
     * tnShopId comes first and source last; all five are Strings.
     */
    void phoneCount(String tnShopId, String cityId, String id, String tnUserId, String source);

}
