/*
 * Declares Ali and WeChat payment calls plus getPayAmount; the Order variants take orderId,
 * companyId, type, while the Id variants take id, body, totalPrice.
 */
package com.up.upcbmls.presenter.inter;

public interface IGoPayAPresenterZp {
    void appAliPayOrder(String orderId, String companyId, String type);

    void appWeChatPayOrder(String orderId, String companyId, String type);

    void getPayAmount(String amount, String type, String
            shopId);


    void appAliPayId(String id, String body, String totalPrice);

    void appWeChatPayId(String id, String body, String totalPrice);
}
