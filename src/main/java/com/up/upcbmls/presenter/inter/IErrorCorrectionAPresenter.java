package com.up.upcbmls.presenter.inter;

public interface IErrorCorrectionAPresenter {

    /**
     * typeCode precedes id in both methods; keep that order when calling.
     */
    void submitCorrectionInfo(String typeCode, String id, String cellPhone, String content, String remark);

    void getCorrectionInfo(String typeCode,String id);
}
