package com.up.upcbmls.presenter.inter;

public interface IBrandReleaseZyFPresenter {
    /**
     * createBy is a String here, not an int as in the activity presenter.
     */
    void findMyPublishBrand(String createBy,String brandNature);

}
