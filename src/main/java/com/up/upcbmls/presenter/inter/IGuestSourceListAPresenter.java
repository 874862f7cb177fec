package com.up.upcbmls.presenter.inter;

public interface IGuestSourceListAPresenter {
    /**
     * cityId comes before crmNo; both are Strings.
     */
    void getUserDetails(String cityId, String crmNo);
}
