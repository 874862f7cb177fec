/*
 * Declares payment calls keyed by orderNo, orderId or id; the Id variants take body before
 * totalPrice, while the Order variants take payAmount before body.
 */
package com.up.upcbmls.presenter.inter;

public interface IGoPayAPresenter {

    void appXxPayOrder(String orderNo);

    void appAliPayOrder(String orderId, String payAmount, String body);
    void appAliPayId(String id, String body, String totalPrice);

    void appWeChatPayOrder(String orderId, String payAmount, String body);
    void appWeChatPayId(String id, String body, String totalPrice);

}
