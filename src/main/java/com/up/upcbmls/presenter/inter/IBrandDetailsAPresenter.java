package com.up.upcbmls.presenter.inter;

public interface IBrandDetailsAPresenter {

    void findBrandDetail(String id);

    /**
     * tel comes before brandName; both are Strings, so their order is not checked.
     */
    void savePhoneRecord(String tel, String brandName, String cityId);

}
