package com.up.upcbmls.presenter.inter;

public interface IGuestSourceListAPresenter {
    /**
     * customerId comes before cityId; both are Strings.
     */
    void getUserDetails(String customerId, String cityId);
}
