/*
 * Declares one no-argument void getOpenedCityList call for implementations to provide.
 */
package com.up.upcbmls.presenter.inter;

public interface ISelectCityListAPresenter {

    void getOpenedCityList();

}
