/*
 * Declares one void getHomeDictionary call keyed by a cityId String.
 */
package com.up.upcbmls.presenter.inter;

public interface IOfficeReleaseOneAPresenter {

    void getHomeDictionary(String cityId);

}
