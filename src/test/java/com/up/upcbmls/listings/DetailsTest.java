/*
 * Opens the shop and office detail screens by type and shopId and checks the facts they load. It
 * also checks the hidden-number call that the stub server counts as a follow, sharing to WeChat
 * through a chooser intent, the chat entry and the two full-screen photo viewers. shop starts the
 * shop screen and waits until its name has loaded, so each test begins from a filled screen.
 */
package com.up.upcbmls.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.BigImageActivity;
import com.up.upcbmls.view.activity.BigPhotoActivity;
import com.up.upcbmls.view.activity.ChatActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/** Listing details: facts, hidden-number call, share, chat, full-screen photos. */
public class DetailsTest extends ListingsTestBase {

    /**
     * Starts the shop screen with the given type and shopId and waits for its name row to fill
     * before handing it back.
     */
    private RentBuyShopDetailsActivity shop(String type, String id) {
        RentBuyShopDetailsActivity d = start(RentBuyShopDetailsActivity.class, new Intent(context, RentBuyShopDetailsActivity.class)
                .putExtra("type", type).putExtra("shopId", id));
        await("the details", () -> !text(d, R.id.tv_details_name).isEmpty());
        return d;
    }

    @Test
    public void shopAndOfficeDetails() {
        loginAs("1");
        RentBuyShopDetailsActivity d = shop("1", "1");
        assertEquals("国贸临街旺铺", text(d, R.id.tv_details_name));
        RentBuyOfficeDetailsActivity o = start(RentBuyOfficeDetailsActivity.class, new Intent(context, RentBuyOfficeDetailsActivity.class)
                .putExtra("type", "1").putExtra("shopId", "5"));
        await("the office", () -> !text(o, R.id.tv_details_name).isEmpty());
        // The office is expected to show the name of the fifth row, index 4, of the seeded
        // listings table.
        assertEquals(StubServer.rows("listings").get(4).getString("name"), text(o, R.id.tv_details_name));
    }

    @Test
    public void shopDetailsWithoutLogin() {
        // The details load without any login.
        RentBuyShopDetailsActivity d = shop("1", "1");
        assertEquals("国贸临街旺铺", text(d, R.id.tv_details_name));
    }

    @Test
    public void callAgentOnHiddenNumber() {
        loginAs("1");
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        RentBuyShopDetailsActivity d = shop("1", "1");
        tap(d, R.id.rl_details_bottom_phone);
        // The confirm dialog's commit view is found through its window's decor view.
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.tv_dialog_shop_details_commit));
        Intent call = awaitStarted(d, null);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        await("the call counted", () -> {
            for (JSONObject f : StubServer.rows("follows")) {
                // The call counts as a follow of listing 1 by agent 1.
                if ("1".equals(f.getString("projectId")) && "1".equals(f.getString("agentId"))) return true;
            }
            return false;
        });
    }

    @Test
    public void shareListingToWechat() {
        loginAs("1");
        RentBuyShopDetailsActivity d = shop("1", "1");
        tap(d, R.id.rl_app_title_share_w);
        PopupWindow popup = shadowOf((Application) context).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.ll_popup_share_wx));
        // Idles the looper so the chooser asked for by the share tap is in the started list.
        idle();
        Intent chooser = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries the sharer's account phone, here user 1's.
        assertTrue(text, text.contains("account=13800000001"));
    }

    @Test
    public void consultOpensChat() {
        loginAs("1");
        RentBuyShopDetailsActivity d = shop("1", "1");
        tap(d, R.id.tv_details_button_zxl);
        assertNotNull(awaitStarted(d, ChatActivity.class));
    }

    @Test
    public void listingPhotosFullScreen() {
        loginAs("1");
        // A new development (type 4) shows its plan photos.
        RentBuyShopDetailsActivity d = shop("4", "12");
        GridView plans = d.findViewById(R.id.gv_details_pmt);
        tapRow(plans, 0);
        Intent big = awaitStarted(d, BigPhotoActivity.class);
        BigPhotoActivity photos = start(BigPhotoActivity.class, big);
        // The viewer opens on the first of one plan photo.
        assertEquals("1/1", text(photos, R.id.tv_activity_big_photo_num));
    }

    @Test
    public void signingPhotosFullScreen() {
        // As QyInfoDetailsActivity passes them: the list, brandDetails and the 1-based tag.
        Intent i = new Intent(context, BigImageActivity.class)
                .putExtra("url", (Serializable) new ArrayList<>(Arrays.asList(StubServer.baseUrl() + "a.png", StubServer.baseUrl() + "b.png")))
                .putExtra("type", "brandDetails").putExtra("tag", "2");
        BigImageActivity big = start(BigImageActivity.class, i);
        assertEquals("2/2", text(big, R.id.tv_activity_big_photo_num));
    }
}
