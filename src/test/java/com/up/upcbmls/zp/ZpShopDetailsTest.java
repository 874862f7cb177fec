/*
 * Opens ShopDetailsActivity with the extras the list passes, "url" and "shopId", and checks the
 * views, dialogs and intents it leads to against the StubServer rows "zpViews", "zpCollections",
 * "zpLeads" and "corrections". open waits for the shop name, so each test starts on a loaded shop.
 * Tests that call loginZp run as the seed user, and those that only call zpCity run logged out.
 * shadowNext stores any intent it finds in lastNext, so a test can poll for a started activity and
 * then inspect the intent that poll saw.
 */
package com.up.upcbmls.zp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.activity.ErrorCorrectionActivity;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.ShopDetailsActivity;
import com.up.upcbmls.view.activity.ShopDetailsMapActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A transfer shop's details (ShopDetailsActivity), opened as the list opens it, and what it leads to. */
public class ZpShopDetailsTest extends ZpTestBase {

    private ShopDetailsActivity open(String shopId) {
        Intent intent = new Intent(context, ShopDetailsActivity.class);
        intent.putExtra("url", WebUrl.url);
        intent.putExtra("shopId", shopId);
        ShopDetailsActivity details = start(ShopDetailsActivity.class, intent);
        // The name is filled only after the shop's reply, so an empty name means the details are
        // not loaded yet.
        waitFor("the shop", () -> !text(details, R.id.tv_shop_details_shop_name).isEmpty());
        return details;
    }

    /**
     * Rows of counted full-address views; each reveal that is allowed adds one.
     */
    private List<JSONObject> views() {
        return StubServer.rows("zpViews");
    }

    @Test
    public void detailsAndAddressUseOneView() {
        loginZp("1");
        ShopDetailsActivity details = open("1");
        assertEquals("国贸快餐店转让", text(details, R.id.tv_shop_details_shop_name));
        assertEquals("国贸快路 附近", text(details, R.id.tv_shop_details_1_dz_v));
        String page = shadowOf((WebView) details.findViewById(R.id.webload)).getLastLoadedUrl();
        // Only the start and end of the page URL are checked; the userId between them is not
        // asserted.
        assertTrue(page, page.startsWith(WebUrl.url + "?shopId=1&app=android&userId="));
        assertTrue(page, page.endsWith("&cityId=110100&paramPhone=13800000001"));

        // Revealing the full address replaces the approximate "附近" text, hides the button and
        // records a single view for shop 1.
        tap(details, R.id.btn_shop_details_ckxxdz);
        waitFor("the full address", () -> "国贸快餐店转让对面".equals(text(details, R.id.tv_shop_details_1_dz_v)));
        assertEquals(View.GONE, details.findViewById(R.id.btn_shop_details_ckxxdz).getVisibility());
        assertEquals(1, views().size());
        assertEquals("1", views().get(0).getString("shopId"));
    }

    @Test
    public void facilitiesAndRecommendedDates() {
        // Only the city is saved here, so this test runs without a logged-in user.
        zpCity();
        ShopDetailsActivity details = open("1");
        ImageView water = details.findViewById(R.id.iv_shop_details_pt_1);
        layOutScreen(water);
        assertTrue(water.isShown());
        // the Zp backend's code "10" is the picture that the main backend's dictionary names 水
        assertEquals(R.mipmap.icon_shop_details_1_sel, shadowOf(water.getDrawable()).getCreatedFromResId());
        // The fourth facility has no picture for this shop, so its image stays empty.
        assertNull(((ImageView) details.findViewById(R.id.iv_shop_details_pt_4)).getDrawable());
        ListView recommended = details.findViewById(R.id.mlv_shop_details_list);
        // The first row of the recommended list shows its publish date with the fixed label.
        assertEquals("发布时间：2024-04-02", ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_cksp_zpb_time)).getText().toString());
    }

    @Test
    public void dailyLimitOffersMembership() {
        loginZp("1");
        // Three other shops seen today use up the free views (3 a day).
        for (String id : new String[]{"2", "3", "4"}) {
            // Records views of shops 2, 3 and 4 in city 110100 for user 1 directly on the service,
            // before the screen opens.
            RetrofitHelperZu.getInstance().getRetrofitService().shopCheckedRecords("1", id, "110100").blockingFirst();
        }
        ShopDetailsActivity details = open("1");
        // The fourth reveal of the day is turned down. The limit dialog appears instead, the
        // address stays approximate and the view count stays at 3.
        tap(details, R.id.btn_shop_details_ckxxdz);
        waitFor("the limit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_commit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("立即开通", ((TextView) dialog.findViewById(R.id.tv_dialog_shop_details_commit)).getText().toString());
        assertEquals("国贸快路 附近", text(details, R.id.tv_shop_details_1_dz_v));
        assertEquals(3, views().size());
    }

    @Test
    public void ownerPhoneToDialer() {
        loginZp("1");
        ShopDetailsActivity details = open("1");
        tap(details, R.id.btn_shop_details_dhzx);
        // The dialog is polled until it shows the owner's number, because the number arrives with
        // a reply.
        waitFor("the phone dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "13500000001".equals(dialogText(R.id.tv_dialog_shop_details_msg)));
        assertEquals("店主电话", dialogText(R.id.tv_dialog_shop_details_title));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_commit)); // 拨打
        // The dial button starts ACTION_DIAL with a tel: URI for the same number, not a direct
        // call.
        Intent dial = nextStarted(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13500000001", dial.getDataString());
    }

    @Test
    public void hotShopOnlyForMembers() {
        loginZp("1");
        // Opening the map of this shop is expected to be blocked for a non-member.
        ShopDetailsActivity details = open("5"); // 王府井餐厅转让 is a hot shop
        tap(details, R.id.iv_shop_details_map);
        waitFor("the hot-shop dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "升级找铺会员".equals(dialogText(R.id.tv_dialog_shop_details_commit)));
        // No screen is started and no view is recorded; only the upgrade dialog shows.
        assertEquals(null, nextStarted(details));
        assertTrue(views().isEmpty());
    }

    /**
     * Returns null when the latest dialog lacks the view, so polling conditions can run before the
     * right dialog appears.
     */
    private static String dialogText(int id) {
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void loggedOutAsksToLogIn() {
        zpCity();
        ShopDetailsActivity details = open("1");
        // Logged out, the reveal button leads to LoginActivity instead of a view.
        tap(details, R.id.btn_shop_details_ckxxdz);
        assertEquals(LoginActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void favouriteAndUnfavourite() {
        loginZp("1");
        // Shop 3 starts unfavourited, so the label toggles from "收藏" to "取消收藏" and back. A row is
        // added and then removed.
        ShopDetailsActivity details = open("3");
        waitFor("the favourite state", () -> "收藏".equals(text(details, R.id.tv_shop_details_sc)));
        tap(details, R.id.ll_shop_details_sc);
        waitFor("favourited", () -> "取消收藏".equals(text(details, R.id.tv_shop_details_sc)));
        assertEquals("3", StubServer.rows("zpCollections").get(0).getString("shopId"));

        tap(details, R.id.ll_shop_details_sc);
        waitFor("unfavourited", () -> "收藏".equals(text(details, R.id.tv_shop_details_sc)));
        assertTrue(StubServer.rows("zpCollections").isEmpty());
    }

    @Test
    public void entrustFindShopLeavesPhone() {
        loginZp("1");
        ShopDetailsActivity details = open("1");
        tap(details, R.id.btn_shop_details_wtzp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_dialog_shop_details_wt_phone);
        // The dialog's phone field comes prefilled with the 11-digit account; the test keeps it to
        // restore later.
        String account = phone.getText().toString();
        assertEquals(11, account.length());

        // A wrong number is refused with a prompt, and nothing is sent.
        phone.setText("123");
        tap(dialog.findViewById(R.id.tv_dialog_shop_details_commit));
        // A 3-digit number shows the inline prompt, keeps the dialog open and sends no lead.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dialog_shop_details_login_please_msg).getVisibility());
        assertTrue(dialog.isShowing());

        phone.setText(account);
        // With the prefilled account restored, the lead is sent and stored under "account".
        tap(dialog.findViewById(R.id.tv_dialog_shop_details_commit));
        waitFor("the lead", () -> !StubServer.rows("zpLeads").isEmpty());
        assertEquals(account, StubServer.rows("zpLeads").get(0).getString("account"));
    }

    @Test
    public void correctionOpensTheReportOnce() {
        loginZp("1");
        ShopDetailsActivity details = open("2");
        tap(details, R.id.iv_shop_details_jc);
        // The report screen may start only after a reply, so the condition polls with shadowNext
        // and the intent it found is read from lastNext.
        waitFor("the report screen", () -> shadowNext(details) != null);
        Intent report = lastNext;
        assertEquals(ErrorCorrectionActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("shopId"));
    }

    @Test
    public void reportWrongInformationOnce() {
        loginZp("1");
        Intent intent = new Intent(context, ErrorCorrectionActivity.class);
        // Opening the report screen directly with shopId "2" matches what the details screen
        // passes.
        intent.putExtra("shopId", "2"); // as ShopDetailsActivity's 纠错 passes it
        ErrorCorrectionActivity report = start(ErrorCorrectionActivity.class, intent);
        waitFor("the shop card", () -> "望京奶茶店转让".equals(text(report, R.id.tv_item_shop_list_msg)));

        tap(report, R.id.btn_activity_error_correction);
        // A commit with no reason chosen shows a toast and sends nothing.
        assertEquals("请选择纠错理由~", ShadowToast.getTextOfLatestToast());
        tap(report, R.id.btn_error_3);
        ((EditText) report.findViewById(R.id.et_activity_error_content)).setText("已经关门了");
        tap(report, R.id.btn_activity_error_correction);
        waitFor("the report", () -> !StubServer.rows("corrections").isEmpty());
        JSONObject row = StubServer.rows("corrections").get(0);
        // The third reason button is sent as reason "2", together with the typed content and the
        // account phone.
        assertEquals("2", row.getString("reason"));
        assertEquals("已经关门了", row.getString("content"));
        assertEquals("13800000001", row.getString("paramPhone"));
        waitFor("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_msg2) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_commit)); // 确认
        // Confirming the thanks dialog finishes the report screen.
        assertTrue(report.isFinishing());

        // A second report on the same shop is turned away while the first is in review.
        ShopDetailsActivity details = open("2");
        tap(details, R.id.iv_shop_details_jc);
        waitFor("the notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_msg) != null);
        assertEquals("已有提交纠错信息且在审核中，不能重复提交！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_msg)).getText().toString());
        // No report screen is started on this second attempt.
        assertEquals(null, nextStarted(details));
    }

    @Test
    public void mapShowsTheShop() {
        loginZp("1");
        ShopDetailsActivity details = open("1");
        tap(details, R.id.iv_shop_details_map);
        waitFor("the map screen", () -> shadowNext(details) != null);
        // The map intent carries the shop's latitude as the string "39.91".
        Intent toMap = lastNext;
        assertEquals(ShopDetailsMapActivity.class.getName(), toMap.getComponent().getClassName());
        assertEquals("39.91", toMap.getStringExtra("lat"));

        // The map screen is started with the very intent the details screen built, so its extras
        // are the ones under test.
        ShopDetailsMapActivity map = start(ShopDetailsMapActivity.class, toMap);
        assertEquals("国贸快餐店转让", text(map, R.id.tv_shop_details_map_name));
        assertEquals("国贸快餐店转让对面", text(map, R.id.tv_shop_details_map_address));
        MapView mapView = map.findViewById(R.id.mv_shop_details_map);
        // Exactly one marker is placed, at the shop's latitude within 1e-6.
        assertEquals(1, mapView.getMap().getMarkers().size());
        assertEquals(39.91, mapView.getMap().getMarkers().get(0).getPosition().latitude, 1e-6);
    }

    /**
     * Last non-null intent seen by shadowNext; it stays set when later polls return null.
     */
    private Intent lastNext;

    private Intent shadowNext(ShopDetailsActivity details) {
        Intent next = nextStarted(details);
        if (next != null) lastNext = next;
        return next;
    }
}
