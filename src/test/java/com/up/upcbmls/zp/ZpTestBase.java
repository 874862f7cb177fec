package com.up.upcbmls.zp;


import com.alibaba.fastjson.JSON;
import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;
import com.up.upcbmls.util.Tool;

/**
 * Zp tests: the Zp city that the ordinary shell saves, and the Zp user as LoginActivity gets it
 * after the main login (autoLogin with the main token through RetrofitHelperZu, then saveUserZp).
 */
public abstract class ZpTestBase extends AppTestBase {

    /** Beijing on both backends, as MainOrdinaryUserActivity saves it on first start. */
    protected void zpCity() {
        Tool.saveAddressZp(context, new UserAddressZp("110000", "110100", "北京市"));
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
    }

    /** Logs the seed user in on the main backend, then on the Zp backend as LoginActivity does. */
    protected UserTokenInfoEntityZp loginZp(String userId) {
        zpCity();
        UserTokenInfoEntity user = loginAs(userId);
        String reply = RetrofitHelperZu.getInstance().getRetrofitService().autoLogin(user.getData().getAccount(), "",
                Tool.getUserAddress(context).getCityId(), user.getToken(), "0").blockingFirst();
        UserTokenInfoEntityZp userZp = JSON.parseObject(reply, UserTokenInfoEntityZp.class);
        RetrofitHelperZu.clearRetrofitHelper();
        Tool.saveUserZp(context, userZp);
        RetrofitHelperZu.clearRetrofitHelper();
        return userZp;
    }
}
