package com.up.upcbmls.presenter.inter;

public interface IFunctionRgQyDetailsAPresenter {

    /**
     * pot_id comes before cityId; both are Strings.
     */
    void signDetail(String pot_id, String cityId);

}
