/*
 * Drives HomeActivity opened with a "flag" extra of "1", "3" or "4", and one hosted
 * HomeShopNew1Fragment, through Robolectric. Each test waits with await until a list adapter
 * reports rows, then taps a row or button. It then calls awaitStarted, which drains the activity's
 * started intents and skips those of other classes, and checks the extras of the screen the tap
 * launched. Lists fill asynchronously, so every row tap follows an await on the adapter count.
 * Tests that need a user call loginAs first, mostly with "1".
 */
package com.up.upcbmls.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.activity.BrandVipBuyActivity;
import com.up.upcbmls.view.activity.CustShopActivity;
import com.up.upcbmls.view.activity.ChatActivity;
import com.up.upcbmls.view.activity.ReleaseRentSeekingActivity;
import com.up.upcbmls.view.activity.ShopDetailsActivity;
import com.up.upcbmls.view.activity.ShopReleaseOneActivity;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.activity.HomeActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.fragment.HomeShopNew1Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The category hub (HomeActivity flags 1–4) and the home recommended tabs. */
public class HubTest extends ListingsTestBase {

    @Test
    public void hubFlag3OpensShopBehindGate() {
        loginAs("1");
        HomeActivity home = start(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("flag", "3"));
        ListView list = home.findViewById(R.id.mlv_shop_list_home);
        // Tapping row 0 needs at least one row, so the wait asks for a non-null adapter whose
        // count is above zero, not merely an attached adapter.
        await("the shops for sale", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        tapRow(list, 0);
        Intent details = awaitStarted(home, RentBuyShopDetailsActivity.class);
        // For flag "3" the detail screen must get type "2" and the first shop's id "3", both as
        // string extras.
        assertEquals("2", details.getStringExtra("type"));
        assertEquals("3", details.getStringExtra("shopId"));
    }

    /**
     * Builds the same intent that hubFlag3OpensShopBehindGate writes out inline, with the flag as
     * a string extra.
     */
    private HomeActivity hub(String flag) {
        return start(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("flag", flag));
    }

    @Test
    public void gate8888OffersMembership() {
        loginAs("1");
        // Today's free detail views used up (the daily limit of the stand-in server's dictionary).
        for (int i = 0; i < 50; i++) {
            // blockingFirst makes each request synchronous. The loop stops at the first reply
            // whose code is not "101", or after 50 calls, so every request has finished before the
            // hub starts.
            String reply = RetrofitHelper.getInstance().getRetrofitService().getNumber("1", "used" + i).blockingFirst();
            if (!"101".equals(JSONObject.parseObject(reply).getString("code"))) break;
        }
        HomeActivity home = hub("4");
        ListView list = home.findViewById(R.id.mlv_shop_list_home);
        await("the offices for sale", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        tapRow(list, 0);
        // The wait needs tvXianshi inside the latest showing dialog, not just any showing dialog,
        // because that view is tapped next.
        await("the membership offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvXianshi) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvXianshi));
        Intent vip = awaitStarted(home, BrandVipBuyActivity.class);
        // hy "2" marks this route; the tab purchase below expects hy "1" together with type "1".
        assertEquals("2", vip.getStringExtra("hy"));
    }

    @Test
    public void hubTabBuysPromotion() {
        loginAs("1");
        HomeActivity home = hub("4");
        HorizontalListView tabs = home.findViewById(R.id.hlv_tab);
        // No list wait comes before this tap, so tab index 1 must already exist once the hub has
        // started.
        tapRow(tabs, 1);
        Intent vip = awaitStarted(home, BrandVipBuyActivity.class);
        assertEquals("1", vip.getStringExtra("type"));
        assertEquals("1", vip.getStringExtra("hy"));
    }

    @Test
    public void hubPublishesAfterSigningCheck() {
        // User "2" here. The same hub serves both buttons, and the first awaitStarted has already
        // drained the ShopReleaseOneActivity intent before the second search begins.
        loginAs("2");
        HomeActivity home = hub("3");
        tap(home, R.id.fbsplag);
        Intent release = awaitStarted(home, ShopReleaseOneActivity.class);
        assertEquals("buy", release.getStringExtra("type"));
        tap(home, R.id.ll_fragment_home_fbqz);
        assertNotNull(awaitStarted(home, ReleaseRentSeekingActivity.class));
    }

    @Test
    public void hubAdviserChatAndHotline() {
        loginAs("1");
        HomeActivity office = hub("4");
        // With flag "4" the adviser button opens ChatActivity directly. With flag "3" it shows an
        // alert, and that alert's commit button leads to a dial action.
        tap(office, R.id.msfzx);
        assertNotNull(awaitStarted(office, ChatActivity.class));
        HomeActivity shops = hub("3");
        tap(shops, R.id.msfzx);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_shop_details_commit));
        // A null class makes awaitStarted take the first started intent that has no component,
        // which is the implicit ACTION_DIAL one.
        assertEquals(Intent.ACTION_DIAL, awaitStarted(shops, null).getAction());
    }

    @Test
    public void hubFlag1OpensExclusiveTransferShop() {
        // No loginAs call precedes this. Flag "1" uses mlv_shop_list, while flags "3" and "4" use
        // mlv_shop_list_home.
        HomeActivity home = hub("1");
        ListView list = home.findViewById(R.id.mlv_shop_list);
        await("the exclusive shops", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        tapRow(list, 0);
        Intent shop = awaitStarted(home, ShopDetailsActivity.class);
        assertNotNull(shop.getStringExtra("shopId"));
        assertNotNull(shop.getStringExtra("url"));
    }

    @Test
    public void hubFindShopTabPublishesDemand() {
        loginAs("1");
        HomeActivity home = hub("1");
        ListView list = home.findViewById(R.id.mlv_shop_list);
        await("the hub's data", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The find-shop tab is opened before fblag is tapped, and the started CustShopActivity
        // must carry WebUrl.fbxq as its url.
        tap(home, R.id.rl_home_wyzp_all);
        tap(home, R.id.fblag);
        assertEquals(WebUrl.fbxq, awaitStarted(home, CustShopActivity.class).getStringExtra("url"));
    }

    @Test
    public void homeRentShopsTabOpensDetails() {
        loginAs("1");
        // host commits the fragment synchronously into a bare activity's content view, so
        // getView() is non-null straight away.
        HomeShopNew1Fragment tab = host(HomeShopNew1Fragment.newInstance());
        ListView list = tab.getView().findViewById(R.id.mlv_shop_list);
        await("the rent shops", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        tapRow(list, 0);
        Intent details = awaitStarted(tab.getActivity(), RentBuyShopDetailsActivity.class);
        // Rent shops open details with type "1", against "2" for shops for sale.
        assertEquals("1", details.getStringExtra("type"));
    }
}
