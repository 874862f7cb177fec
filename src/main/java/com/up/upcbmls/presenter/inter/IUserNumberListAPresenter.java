/*
 * Declares paged select and load calls for user operation lists, filtered by city.
 */
package com.up.upcbmls.presenter.inter;

public interface IUserNumberListAPresenter {
    void selectUserOperList(int pageSize, int pageNum, String cityId);

    void loadSelectUserOperList(int pageSize, int pageNum, String cityId);
}
