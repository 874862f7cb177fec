package com.up.upcbmls.presenter.inter;

/**
 * commitData takes five strings by position; a swapped pair still compiles.
 */
public interface IWorkAreaAPresenter {
    void findAreaBusinessList(String cityId);

    void findEntityById(String buId);

    void commitData(String buId, String enterpriseNumber, String enterpriseName, String phone, String code);

    void getOpenedCityList();
}
