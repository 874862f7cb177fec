package com.up.upcbmls.presenter.inter;

/**
 * collect takes companyId while the others take sourceId; each is paired with type.
 */
public interface IWebViewAPresenter {
    void collect(String companyId, String type);

    void isCollected(String sourceId, String type);

    void cancelCollect(String sourceId, String type);

    void isSignUp(String activityId);

    void selectActivityStatus(String activityId);
}
