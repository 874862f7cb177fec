/*
 * Checks rules the listing screens enforce: area and keyword filters on the shop list, empty and
 * fruitless searches, and a required area when publishing a demand. It also covers expired or
 * used-up logins on the Zp account, login gates on list taps, calling a demand's poster, and Baidu
 * map markers. Tests drive real screens under Robolectric and poll with await for server replies.
 * Each then checks visible rows, toasts, started intents, or the rows the stub server recorded.
 */
package com.up.upcbmls.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.HomeActivity;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MapSeekHouseActivity;
import com.up.upcbmls.view.activity.QzInfoListActivity;
import com.up.upcbmls.view.activity.QzQgDetailsActivity;
import com.up.upcbmls.view.activity.ReleaseRentSeekingActivity;
import com.up.upcbmls.view.activity.RentBuyShopActivity;
import com.up.upcbmls.view.activity.SearchShopActivity;
import com.up.upcbmls.view.activity.ShopDetailsActivity;
import com.up.upcbmls.view.diy.dropdownmenu.DropDownMenu;
import com.up.upcbmls.view.fragment.HomeShopNew1Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the listings rest on: filters, keyword, empty results, required fields, logins. */
public class BranchesTest extends ListingsTestBase {

    /**
     * Lays the list out first; an unlaid RecyclerView has no view holder at position 0 and the
     * lookup would return null.
     */
    private static String firstTitle(RecyclerView rv) {
        layOut(rv);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) row.findViewById(R.id.tv_item_shop_list_title)).getText().toString();
    }

    @Test
    public void areaFilterAndKeywordNarrowTheShops() {
        loginAs("1");
        RentBuyShopActivity a = start(RentBuyShopActivity.class, new Intent(context, RentBuyShopActivity.class).putExtra("type", "rent"));
        RecyclerView rv = a.findViewById(R.id.rcv_list);
        // Unfiltered, the rent list holds 3 shops; the filter below brings it to 2.
        await("the shops to rent", () -> rows(rv) == 3);
        // 区域: 朝阳区, then 国贸.
        DropDownMenu menu = a.findViewById(R.id.dropDownMenu);
        // The menu's first child holds the tab headers; its first child opens the area panel as a
        // popup window.
        tap(((ViewGroup) menu.getChildAt(0)).getChildAt(0));
        View panel = shadowOf((Application) context).getLatestPopupWindow().getContentView();
        ListView areas = panel.findViewById(R.id.lv_item_double_list_1);
        tapRow(areas, 0);
        ListView circles = panel.findViewById(R.id.lv_item_double_list_2);
        tapRow(circles, 0);
        await("the filtered shops", () -> rows(rv) == 2);
        assertTrue(firstTitle(rv), firstTitle(rv).startsWith("国贸临街旺铺"));
        // A keyword from the search screen replaces the filters.
        tap(a, R.id.rl_fragment_home_search);
        Intent search = nextStarted(a);
        assertEquals(SearchShopActivity.class.getName(), search.getComponent().getClassName());
        // A result with a keyWord extra stands in for the search screen's reply; the list reloads
        // from it and drops the area filter.
        shadowOf(a).receiveResult(search, 1, new Intent().putExtra("keyWord", "中关村"));
        await("the keyword's shops", () -> rows(rv) == 2 && firstTitle(rv).startsWith("中关村社区底商"));
    }

    @Test
    public void searchWithoutResultOrText() {
        SearchShopActivity s = start(SearchShopActivity.class, new Intent(context, SearchShopActivity.class)
                .putExtra("source", "shop").putExtra("type", "1"));
        EditText et = s.findViewById(R.id.et_activity_head_serch);
        // Focus is set on the field and on the shadow activity so the Enter key below reaches the
        // field.
        et.requestFocus();
        shadowOf(s).setCurrentFocus(et);
        // Enter on an empty field only shows a toast and sends no search.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        et.setText("没有这样的铺");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A search with no match shows the no-data panel and keeps the screen open.
        await("the no-data panel", () -> s.findViewById(R.id.cl_app_no_data_all).getVisibility() == View.VISIBLE);
        assertFalse(s.isFinishing());
    }

    @Test
    public void requiredAreaMissingSendsNothing() {
        loginAs("1");
        ReleaseRentSeekingActivity a = start(ReleaseRentSeekingActivity.class);
        // Committing before an area is chosen stops at a toast, and the publications table stays
        // empty.
        tap(a, R.id.btn_activity_release_rent_seek_commit);
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(StubServer.rows("publications").isEmpty());
    }

    @Test
    public void expiredZpLoginOpensLogin() {
        loginAs("1");
        // A new Zp login holding only the token the stub server answers as expired.
        UserTokenInfoEntityZp stale = new UserTokenInfoEntityZp();
        stale.setToken("expired-token");
        Tool.saveUserZp(context, stale);
        QzInfoListActivity list = start(QzInfoListActivity.class);
        tap(list, R.id.tv_app_title_right_text);
        assertNotNull(awaitStarted(list, LoginAllActivity.class));
    }

    @Test
    public void monthlyLimitReachedShowsMessage() {
        loginAs("1");
        hubLoggedInOnZp("1");
        // Three saves straight through the Retrofit service use up the free publications.
        // blockingFirst waits for each reply, so all three are stored before the list opens.
        for (int i = 0; i < 3; i++) {
            RetrofitHelperZu.getInstance().getRetrofitService().saveInfoQz("110100", "qz", "", "", "30", "60", "5000", "9000", "", "", "", "王女士").blockingFirst();
        }
        QzInfoListActivity list = start(QzInfoListActivity.class);
        tap(list, R.id.tv_app_title_right_text);
        await("the message", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("免费发布次数已用完"));
        // With the limit reached the publish button only shows the message and opens nothing.
        assertEquals(null, nextStarted(list));
    }

    @Test
    public void loggedOutTapAsksForLogin() {
        // Logged out, a row on this home screen opens LoginActivity, while the shop fragment below
        // opens LoginAllActivity.
        HomeActivity home = start(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("flag", "3"));
        ListView list = home.findViewById(R.id.mlv_shop_list_home);
        await("the shops for sale", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        tapRow(list, 0);
        assertNotNull(awaitStarted(home, LoginActivity.class));
        HomeShopNew1Fragment tab = host(HomeShopNew1Fragment.newInstance());
        ListView l1 = tab.getView().findViewById(R.id.mlv_shop_list);
        await("the rent shops", () -> l1.getAdapter() != null && l1.getAdapter().getCount() > 1);
        tapRow(l1, 0);
        assertNotNull(awaitStarted(tab.getActivity(), LoginAllActivity.class));
    }

    @Test
    public void callPosterOfDemand() {
        loginAs("1");
        // The call permission is granted up front so the call goes straight out after the confirm
        // dialog.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        QzQgDetailsActivity d = start(QzQgDetailsActivity.class, new Intent(context, QzQgDetailsActivity.class).putExtra("id", "1").putExtra("type", "1"));
        await("the demand", () -> !text(d, R.id.tv_details_user_name).isEmpty());
        // a shop rental (type 5), named from the shop types
        assertEquals("求租国贸街铺", text(d, R.id.tv_activity_qz_qg_details_title));
        tap(d, R.id.rl_details_bottom_phone);
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_shop_details_commit));
        // A null class makes awaitStarted accept any started intent, here the call itself.
        assertEquals(Intent.ACTION_CALL, awaitStarted(d, null).getAction());
        await("the call counted", () -> {
            // The call is counted as a follow of demand 1 with project type 3.
            for (JSONObject f : StubServer.rows("follows")) if ("1".equals(f.getString("projectId")) && "3".equals(f.getString("projectType"))) return true;
            return false;
        });
    }

    @Test
    public void mapMarkerOpensShop() {
        MapSeekHouseActivity a = start(MapSeekHouseActivity.class);
        MapView map = a.findViewById(R.id.mv_map);
        // The map gets a fixed 1080 by 1600 size so toScreen can turn marker positions into touch
        // points.
        map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 1080, 1600);
        await("the markers", () -> !map.getMap().getMarkers().isEmpty());
        // Tapping a cluster zooms into it; tapping a single shop opens it. (The permission request went first.)
        while (nextStarted(a) != null) {
            idle();
        }
        // Taps the first marker up to 20 times. A cluster zooms in and re-clusters, so marker 0
        // changes until a single shop is hit and a screen is asked for.
        for (int i = 0; i < 20 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Marker m = map.getMap().getMarkers().get(0);
            PointF p = map.toScreen(m.getPosition());
            long t = SystemClock.uptimeMillis();
            // The touch lands 2 pixels above the marker's position.
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 2, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 2, 0));
            idle();
        }
        Intent shop = awaitStarted(a, ShopDetailsActivity.class);
        assertNotNull(shop.getStringExtra("shopId"));
    }

    @Test
    public void investTabShowsItsProjectsOnTheMap() {
        Tool.saveAddressZp(context, new UserAddressZp("310000", "310100", "上海市"));
        MapSeekHouseActivity a = start(MapSeekHouseActivity.class);
        MapView map = a.findViewById(R.id.mv_map);
        // The sale markers come first: the tab needs the map's cluster manager that they set up.
        await("the sale markers", () -> !map.getMap().getMarkers().isEmpty());
        // The tab shows the projects once their answer is in (the zoom moves to 12).
        await("the investment projects", () -> {
            // The tap is retried inside the wait until the projects' answer is in and the zoom has
            // moved to 12.
            tap(a, R.id.tv_map_seek_zs);
            return map.getMap().getMapStatus().zoom == 12f;
        });
        assertFalse(map.getMap().getMarkers().isEmpty());
        // Every project marker must fall inside the map's bounds, so none was placed off screen.
        for (Marker m : map.getMap().getMarkers()) {
            PointF p = map.toScreen(m.getPosition());
            assertTrue(p.x + "," + p.y, p.x >= 0 && p.x <= map.getWidth() && p.y >= 0 && p.y <= map.getHeight());
        }
    }
}
