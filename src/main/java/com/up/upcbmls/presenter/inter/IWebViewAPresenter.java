package com.up.upcbmls.presenter.inter;

/**
 * collect, isCollected and cancelCollect pair a type with id; the activity calls take id alone.
 */
public interface IWebViewAPresenter {
    void collect(String type, String id);

    void isCollected(String type, String id);

    void cancelCollect(String collectType, String id);

    void isSignUp(String id);

    void selectActivityStatus(String id);
}
