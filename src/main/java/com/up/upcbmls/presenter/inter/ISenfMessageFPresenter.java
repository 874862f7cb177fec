package com.up.upcbmls.presenter.inter;

/**
 * Seven String parameters in a fixed order; swapping two of them still compiles.
 */
public interface ISenfMessageFPresenter {
    void sendMessage(String title, String content, String type, String id, String mobileType, String circlesType, String circlesId);

    void sendMessageNew(String messageAutoDjzb, String messageAutoDjdzz, String messageAutoSybg, String messageAutoZbgp, String type);
}
