/*
 * Declares one no-argument void getOpenedCityListZp call for implementations to provide.
 */
package com.up.upcbmls.presenter.inter;

public interface ISelectCityListAPresenterZp {

    void getOpenedCityListZp();
}
