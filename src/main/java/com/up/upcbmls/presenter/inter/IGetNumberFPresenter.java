package com.up.upcbmls.presenter.inter;

public interface IGetNumberFPresenter {

    /**
     * userTel comes first and tnRole second; their order is not checked by type.
     */
    void getNumber(String userTel, String tnRole);

}
