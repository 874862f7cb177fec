package com.up.upcbmls.presenter.inter;

public interface ISelectProductListAPresenter {

    /**
     * cityId and cityName are passed separately, and both are required.
     */
    void selectProductList(String cityId, String cityName);
}
