/*
 * Declares one no-argument void memberOrderAuthInfo call for implementations.
 */
package com.up.upcbmls.presenter.inter;

public interface INumberVipListAPresenter {

    void memberOrderAuthInfo();

}
