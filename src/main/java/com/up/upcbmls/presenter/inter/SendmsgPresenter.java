/*
 * Declares one void call, isPublish, that takes a phone, a proID and a type.
 */
package com.up.upcbmls.presenter.inter;

public interface SendmsgPresenter {
    void isPublish(String phone, String proID, String type);
}
