package com.up.upcbmls.presenter.inter;

public interface IHomeShopNewFPresenter {

    /**
     * cityId comes first, then tType; both are Strings.
     */
    void findAppShouYeTuJian(String cityId, String tType);

}
