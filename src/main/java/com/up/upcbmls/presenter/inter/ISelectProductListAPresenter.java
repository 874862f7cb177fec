package com.up.upcbmls.presenter.inter;

public interface ISelectProductListAPresenter {

    /**
     * type and cityId are passed separately, and both are required.
     */
    void selectProductList(String type, String cityId);
}
