package com.up.upcbmls.presenter.inter;

public interface IQyInfoDetailsAPresenter {
    /**
     * Keyed by orderNo alone; nothing is returned directly.
     */
    void findManyUser(String orderNo);
}
