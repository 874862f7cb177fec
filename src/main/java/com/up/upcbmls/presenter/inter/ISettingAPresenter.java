/*
 * Declares a single call with no arguments and no result, judgeUserType.
 */
package com.up.upcbmls.presenter.inter;

public interface ISettingAPresenter {
    void judgeUserType();
}
