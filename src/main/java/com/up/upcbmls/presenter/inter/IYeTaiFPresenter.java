/*
 * Declares one void call, entryVoucherCommitone, that takes only an order number.
 */
package com.up.upcbmls.presenter.inter;

public interface IYeTaiFPresenter {

    void entryVoucherCommitone(String orderNo);
}
