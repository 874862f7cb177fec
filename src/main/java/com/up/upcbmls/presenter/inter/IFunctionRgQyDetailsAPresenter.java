package com.up.upcbmls.presenter.inter;

public interface IFunctionRgQyDetailsAPresenter {

    /**
     * cityId comes before project; both are Strings.
     */
    void signDetail(String cityId, String project);

}
