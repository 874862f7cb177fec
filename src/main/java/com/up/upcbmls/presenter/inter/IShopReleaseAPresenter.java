/*
 * Declares one call that fetches a dictionary for a given city id.
 */
package com.up.upcbmls.presenter.inter;

public interface IShopReleaseAPresenter {

    void getDictionary(String cityId);
}
