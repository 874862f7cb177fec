package com.up.upcbmls.presenter.inter;

/**
 * createActivityOrder takes six strings by position; a swapped pair still compiles.
 */
public interface ISignUpAPresenter {
    void createActivityOrder(String activityId, String establishmentName, String applicantName, String applicantPhone, String ruleId, String inviteUserId);

    void getMemberInfo();
}
