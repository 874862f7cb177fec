package com.up.upcbmls.api.manager;

import com.up.upcbmls.api.Constants;
import com.up.upcbmls.api.RetrofitService;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;
import com.up.upcbmls.util.Tool;

/**
 * Retrofit of the Zp backend (Constants.BASE_URL_ZP), on the same RetrofitService. Sends the
 * token of the saved Zp user (Tool.getUserZp) in the "access-token" header; clearRetrofitHelper()
 * lets the next getInstance() pick up a new one.
 */
public class RetrofitHelperZu {

    private static RetrofitHelperZu instance;

    private final RetrofitService retrofitService;

    private RetrofitHelperZu() {
        UserTokenInfoEntityZp user = Tool.getUserZp(BaseApplication.getContext());
        retrofitService = RetrofitHelper.create(Constants.BASE_URL_ZP, user == null ? null : user.getToken());
    }

    public static synchronized RetrofitHelperZu getInstance() {
        if (instance == null) {
            instance = new RetrofitHelperZu();
        }
        return instance;
    }

    /** Drops the instance, so that the next getInstance() sends the token saved by then. */
    public static synchronized void clearRetrofitHelper() {
        instance = null;
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }
}
