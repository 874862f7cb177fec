/*
 * Declares a fetch of stop data and a commit that stops the transaction for an order number.
 */
package com.up.upcbmls.presenter.inter;

public interface IStopTransactionAPresenter {
    void getStopData();

    void stopTransactionCommit(String orderNo, String orderStatus, String picPath, String description, String endCause);
}
