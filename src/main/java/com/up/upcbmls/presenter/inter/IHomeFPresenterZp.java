/*
 * Declares getUserStatus plus city lookups: showInfo by cityId, equalsCityName by name.
 */
package com.up.upcbmls.presenter.inter;

public interface IHomeFPresenterZp {

    void getUserStatus();

    void showInfo(String cityId);

    void equalsCityName(String cityName);
}
