/*
 * Tests the brand details screen as started with a brand id in shopId: the fields it shows,
 * sharing, calling a contact, the daily limit on viewed numbers, and where its buttons lead for
 * logged-in and logged-out users. details returns once the name text is filled, meaning the stub
 * server's answer has been shown. tapContact reaches a contact row's call or 纠错 view. call clears
 * the dialog record first, so its wait matches only the dialog that tap opens. Each tap is checked
 * through the next intent the screen started.
 */
package com.up.upcbmls.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.BrandAddUserActivity;
import com.up.upcbmls.view.activity.BrandDetailsActivity;
import com.up.upcbmls.view.activity.BrandErrorActivity;
import com.up.upcbmls.view.activity.BrandVipBuyActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** BrandDetailsActivity as a brand list row opens it (shopId = brand id). */
public class BrandDetailsTest extends BrandsTestBase {

    private BrandDetailsActivity details(String brandId) {
        BrandDetailsActivity a = start(BrandDetailsActivity.class,
                new Intent(context, BrandDetailsActivity.class).putExtra("shopId", brandId));
        waitFor("brand details", () -> text(a, R.id.tv_brand_details_name).length() > 0);
        return a;
    }

    /** Taps the call icon (or, with report, the 纠错 text) of a contact row. */
    private static void tapContact(BrandDetailsActivity a, int row, boolean report) {
        ListView list = a.findViewById(R.id.mlv_brand_list);
        // getChildAt only reaches rows that are laid-out children of the list.
        tap(list.getChildAt(row).findViewById(report ? R.id.tv_brand_m_user_phone_jc : R.id.tv_brand_m_user_phone));
    }

    private void call(BrandDetailsActivity a, int row) {
        // Without this reset, a dialog left from an earlier call would satisfy the wait at once.
        ShadowDialog.reset();
        tapContact(a, row, false);
        waitFor("call dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_msg) != null);
    }

    @Test
    public void franchiseBrandDetailsAndShare() {
        cityBeijing();
        BrandDetailsActivity a = details("2");
        assertEquals("鲜茶坊", text(a, R.id.tv_brand_details_name));
        assertEquals("加盟区域", text(a, R.id.tv_brand_details_qy_key));
        assertEquals("北京市", text(a, R.id.tv_brand_details_qy));
        assertEquals("饮品甜点", text(a, R.id.tv_brand_details_yt));
        assertEquals("中端", text(a, R.id.tv_brand_details_dw));
        assertEquals("20-50㎡", text(a, R.id.tv_brand_details_mj));
        assertEquals("鲜茶坊餐饮有限公司", text(a, R.id.tv_brand_details_gs));
        assertTrue(shown(a, R.id.mlv_brand_list).contains("杨总监"));

        tap(a, R.id.rl_app_title_return_fx);
        // The first entry of the share dialog starts a chooser whose EXTRA_INTENT holds the send
        // intent read below.
        tapRow(((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView(), 0);
        Intent chooser = nextStarted(a);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link carries brand id 2 and city id 1 from cityBeijing.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("zydetail?id=2&cityid=1"));
    }

    @Test
    public void callContactLogsTheViewAndDials() {
        userInBeijing("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        BrandDetailsActivity a = details("1");
        call(a, 0);
        // Opening the number dialog already logs a phoneViews row for user 1 and this number,
        // before the dial is confirmed.
        assertEquals("13600000001", dialogText(R.id.tv_dialog_shop_details_msg));
        boolean logged = false;
        for (JSONObject v : StubServer.rows("phoneViews")) {
            // The match is ORed over every row, so any matching row counts, not only the last.
            logged |= "1".equals(v.getString("userId")) && "13600000001".equals(v.getString("phone"));
        }
        assertTrue(logged);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_commit));
        Intent dial = nextStarted(a);
        // Confirming starts ACTION_DIAL with a tel: URI, which opens the dialer rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000001", dial.getDataString());
    }

    @Test
    public void fourthNumberOfTheDayOffersMembership() {
        userInBeijing("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Two contacts of brand 3 and one of brand 1 use up the three numbers allowed that day;
        // the fourth, on brand 2, shows the limit message, and confirming it opens membership
        // purchase.
        BrandDetailsActivity three = details("3");
        call(three, 0);
        call(three, 1);
        BrandDetailsActivity one = details("1");
        call(one, 0);
        assertEquals("13600000001", dialogText(R.id.tv_dialog_shop_details_msg));
        BrandDetailsActivity two = details("2");
        call(two, 0);
        assertEquals("当日查看次数达到3次，再次查看需要购买会员", dialogText(R.id.tv_dialog_shop_details_msg));
        Dialog limit = ShadowDialog.getLatestDialog();
        tap(limit.findViewById(R.id.tv_dialog_shop_details_commit));
        assertEquals(BrandVipBuyActivity.class.getName(), nextStarted(two).getComponent().getClassName());
    }

    @Test
    public void loggedOutContactActionsOpenLogin() {
        // Only the city is saved and no user logs in, so the call, 纠错 and add-contact taps each
        // open login.
        cityBeijing();
        BrandDetailsActivity a = details("1");
        tapContact(a, 0, false);
        assertEquals(LoginAllActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        tapContact(a, 0, true);
        assertEquals(LoginAllActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        tap(a, R.id.btn_activity_brand_details_add_lxr);
        assertEquals(LoginAllActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void detailsHandOnBrandAndContact() {
        userInBeijing("1");
        BrandDetailsActivity a = details("3");
        tap(a, R.id.btn_activity_brand_details_add_lxr);
        Intent add = nextStarted(a);
        assertEquals(BrandAddUserActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("3", add.getStringExtra("brandId"));
        assertEquals("优选便利", add.getStringExtra("brandName"));
        // Row 1 of brand 3's contacts is contact 4, the id handed to the error screen.
        tapContact(a, 1, true);
        Intent report = nextStarted(a);
        assertEquals(BrandErrorActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("4", report.getStringExtra("brandContactsId"));
        assertNotNull(report.getSerializableExtra("brandDetailsEntity"));
    }
}
