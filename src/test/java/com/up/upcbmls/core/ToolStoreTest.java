package com.up.upcbmls.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.util.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logged in means Tool.getUser() != null; the stored objects come back whole. */
@RunWith(RobolectricTestRunner.class)
public class ToolStoreTest {

    @Test
    public void saveUserLogsInAndDeleteUserLogsOut() {
        Context context = BaseApplication.getContext();
        assertNull(Tool.getUser(context));

        UserTokenInfoEntity user = new UserTokenInfoEntity();
        user.setToken("abc");
        UserTokenInfoEntity.DataBean data = new UserTokenInfoEntity.DataBean();
        data.setId("12");
        data.setUserType("2");
        user.setData(data);
        Tool.saveUser(context, user);

        assertNotNull(Tool.getUser(context));
        assertEquals("abc", Tool.getUser(context).getToken());
        assertEquals("12", Tool.getUser(context).getData().getId());

        Tool.deleteUser(context);
        assertNull(Tool.getUser(context));

        Tool.saveAddressZp(context, new UserAddressZp("110000", "110100", "北京市"));
        assertEquals("110100", Tool.getUserAddressZp(context).getCityId());
    }
}
