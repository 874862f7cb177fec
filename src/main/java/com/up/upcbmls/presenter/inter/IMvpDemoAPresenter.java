/*
 * Declares a single no-argument void getUserData call for implementations.
 */
package com.up.upcbmls.presenter.inter;

public interface IMvpDemoAPresenter {
    void getUserData();
}
