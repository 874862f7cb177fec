package com.up.upcbmls.presenter.inter;

public interface IBrandReleaseZyFPresenter {
    /**
     * createBy is the logged-in user's id.
     */
    void findMyPublishBrand(String createBy,String brandNature);

}
