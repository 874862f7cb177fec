/*
 * Declares an approval-status query by user app id and a user-type check.
 */
package com.up.upcbmls.presenter.inter;

public interface IWorkFPresenter {
    void selectApproveStatus(String userAppId);

    void judgeUserType();
}
