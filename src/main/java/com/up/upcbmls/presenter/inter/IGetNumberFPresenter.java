package com.up.upcbmls.presenter.inter;

public interface IGetNumberFPresenter {

    /**
     * cityId comes first and projectId second; their order is not checked by type.
     */
    void getNumber(String cityId, String projectId);

}
