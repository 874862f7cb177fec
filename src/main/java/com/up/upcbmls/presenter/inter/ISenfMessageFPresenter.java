/*
 * Declares two void message-sending calls, one keyed by account and shop, the other by project.
 */
package com.up.upcbmls.presenter.inter;

public interface ISenfMessageFPresenter {
    void sendMessage(String account, String targetIds, String type, String shopId, String cityId, String sourceType, String senderId);

    void sendMessageNew(String from, String target, String projectId, String pType, String cityId);
}
