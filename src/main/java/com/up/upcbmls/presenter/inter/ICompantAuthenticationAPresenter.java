package com.up.upcbmls.presenter.inter;

public interface ICompantAuthenticationAPresenter {

    /**
     * Eight String arguments; legalPersonid directly follows legalPerson, and the two are easy to
     * swap unnoticed.
     */
    void contractStart(String companyName,String uniSocialCreditCode,String legalPerson,String legalPersonid ,String staffId,String relationPhone,
                       String businessLicenseUrl,String contractIds);

}
