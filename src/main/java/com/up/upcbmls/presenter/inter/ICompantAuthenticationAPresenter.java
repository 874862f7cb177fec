package com.up.upcbmls.presenter.inter;

public interface ICompantAuthenticationAPresenter {

    /**
     * Eight String arguments; idNumber directly follows name, and the two are easy to
     * swap unnoticed.
     */
    void contractStart(String userAppId,String origin,String name,String idNumber ,String companyName,String companyNumber,
                       String orgLegalIdNumber,String orgLegalName);

}
