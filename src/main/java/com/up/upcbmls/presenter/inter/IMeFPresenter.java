/*
 * Declares selectApproveStatus taking userAppId, and a no-argument judgeUserType, both void.
 */
package com.up.upcbmls.presenter.inter;

public interface IMeFPresenter {
    void selectApproveStatus(String userAppId);

    void judgeUserType();
}
