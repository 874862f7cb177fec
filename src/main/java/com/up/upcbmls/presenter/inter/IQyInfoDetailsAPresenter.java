package com.up.upcbmls.presenter.inter;

public interface IQyInfoDetailsAPresenter {
    /**
     * Keyed by companyId alone; nothing is returned directly.
     */
    void findManyUser(String companyId);
}
