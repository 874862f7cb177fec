package com.up.upcbmls.presenter.inter;

public interface IBrandDetailsAPresenter {

    void findBrandDetail(String brandId);

    /**
     * brandId comes before userId; both are Strings, so their order is not checked.
     */
    void savePhoneRecord(String brandId, String userId, String phoneNumber);

}
