/*
 * Declares an activity-order creation call with sign-up fields and a member-info fetch.
 */
package com.up.upcbmls.presenter.inter;

public interface ISignUpAPresenter {
    void createActivityOrder(String name, String company, String position, String orderSource, String id, String message);

    void getMemberInfo();
}
