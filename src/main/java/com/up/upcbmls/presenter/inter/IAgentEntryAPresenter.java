/*
 * Declares one no-argument void method, judgeUserType, that implementations must supply.
 */
package com.up.upcbmls.presenter.inter;

public interface IAgentEntryAPresenter {

    void judgeUserType();

}
