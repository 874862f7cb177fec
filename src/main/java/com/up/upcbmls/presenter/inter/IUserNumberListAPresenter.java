package com.up.upcbmls.presenter.inter;

/**
 * Both methods share one signature; only the method name tells them apart.
 */
public interface IUserNumberListAPresenter {
    void selectUserOperList(int page, int size, String searchName);

    void loadSelectUserOperList(int page, int size, String searchName);
}
