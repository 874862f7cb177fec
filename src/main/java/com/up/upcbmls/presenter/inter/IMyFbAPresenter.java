/*
 * Declares isPublish taking three Strings in order: cityId, equal, then type.
 */
package com.up.upcbmls.presenter.inter;

public interface IMyFbAPresenter {
    void isPublish(String cityId, String equal, String type);

}
