package com.up.upcbmls.presenter.inter;

public interface IErrorCorrectionAPresenter {

    /**
     * submitCorrectionInfo takes shopId before cityId, getCorrectionInfo cityId before shopId.
     */
    void submitCorrectionInfo(String shopId, String cityId, String reason, String content, String paramPhone);

    void getCorrectionInfo(String cityId,String shopId);
}
