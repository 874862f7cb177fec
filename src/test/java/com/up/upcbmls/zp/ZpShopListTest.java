/*
 * Runs the transfer-shop list, its search screen and its city picker against StubServer data for
 * Beijing and Shanghai. openList saves Beijing, starts PuActivity, records it in lists and waits
 * for the six Beijing shops. rows and firstTitle read the RecyclerView directly. The tests open
 * the drop-down filters through the latest popup window, send a search keyword back to the open
 * list, and feed the city picker's result into the list with receiveResult. leaveLists runs after
 * every test and unregisters any list screen still on EventBus.
 */
package com.up.upcbmls.zp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.PuActivity;
import com.up.upcbmls.view.activity.SearchShopActivityZp;
import com.up.upcbmls.view.activity.SelectCityListActivityZp;
import com.up.upcbmls.view.activity.ShopDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The transfer-shop list (PuActivity), its search (SearchShopActivityZp) and its city (SelectCityListActivityZp). */
public class ZpShopListTest extends ZpTestBase {

    /**
     * Every PuActivity a test starts, so leaveLists can unregister each one after the test.
     */
    private final List<PuActivity> lists = new ArrayList<>();

    /** A list screen stays on EventBus until destroyed; the next test must not get its events. */
    @After
    public void leaveLists() {
        for (PuActivity pu : lists) {
            // The registration check comes first; unregistering a subscriber that is not
            // registered would only log a warning.
            if (EventBus.getDefault().isRegistered(pu)) EventBus.getDefault().unregister(pu);
        }
    }

    private PuActivity openList() {
        zpCity();
        PuActivity pu = start(PuActivity.class);
        lists.add(pu);
        // Beijing's data holds six transfer shops, so exactly 6 rows means the first page is
        // shown.
        waitFor("Beijing's transfer shops", () -> rows(pu) == 6);
        return pu;
    }

    private static RecyclerView list(PuActivity pu) {
        return pu.findViewById(R.id.rcv_activity_qz_info_list);
    }

    /** Rows shown, without the footer; -1 before the first page. */
    private static int rows(PuActivity pu) {
        RecyclerView rv = list(pu);
        // The footer is one adapter item; for example, 7 items means 6 rows. A missing adapter
        // means the first page has not arrived.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount() - 1;
    }

    private static String firstTitle(PuActivity pu) {
        RecyclerView rv = list(pu);
        // A layout pass binds view holders; without it findViewHolderForAdapterPosition(0) returns
        // null.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_shop_list_title)).getText().toString();
    }

    @Test
    public void transferShopsFilterAndOpen() {
        PuActivity pu = openList();
        assertEquals("北京市", text(pu, R.id.tv_fragment_home_search_city));

        // 区域: the first area's second business circle (望京)
        ViewGroup tabs = (ViewGroup) ((ViewGroup) pu.findViewById(R.id.dropDownMenu)).getChildAt(0);
        tap(tabs.getChildAt(0));
        ListView circles = shadowOf((android.app.Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.lv_item_double_list_2);
        // The condition waits for more than one entry so that row 1, the second business circle,
        // exists.
        waitFor("the filters", () -> circles.getAdapter() != null && circles.getAdapter().getCount() > 1);
        tapRow(circles, 1);
        waitFor("the filtered list", () -> rows(pu) == 1);
        assertEquals("望京奶茶店转让", firstTitle(pu));

        // Tapping the single filtered row opens its details with that shop's id, "2".
        tap(list(pu).findViewHolderForAdapterPosition(0).itemView);
        Intent details = nextStarted(pu);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("shopId"));
    }

    @Test
    public void listUnreachableEndsLoading() {
        zpCity();
        StubServer.stop();
        PuActivity pu = start(PuActivity.class);
        lists.add(pu);
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // Every dialog shown must be closed again after the failure, and the list screen must stay
        // open.
        waitFor("the loading dialogs to close", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
        assertFalse(pu.isFinishing());
    }

    @Test
    public void sizeFilterGetsTheShopsInTheRange() {
        PuActivity pu = openList();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) pu.findViewById(R.id.dropDownMenu)).getChildAt(0);
        tap(tabs.getChildAt(4)); // 面积 (tabs and dividers alternate)
        ViewGroup menus = (ViewGroup) ((ViewGroup) shadowOf((android.app.Application) context).getLatestPopupWindow().getContentView()).getChildAt(0);
        // The popup's third menu holds the size list, which loads four ranges; row 2 is the
        // 100-200㎡ range.
        ListView sizes = menus.getChildAt(2).findViewById(R.id.lv_item_double_list_1);
        waitFor("the sizes", () -> sizes.getAdapter() != null && sizes.getAdapter().getCount() == 4);
        tapRow(sizes, 2); // 100-200㎡
        waitFor("the shops of 100-200㎡", () -> rows(pu) == 1);
        assertEquals("三里屯酒吧转让", firstTitle(pu)); // 120㎡; 王府井餐厅 (200㎡) is past the range
    }

    @Test
    public void searchNarrowsTheOpenList() {
        PuActivity pu = openList();
        tap(pu, R.id.tv_fragment_home_search_text);
        Intent toSearch = nextStarted(pu);
        assertEquals(SearchShopActivityZp.class.getName(), toSearch.getComponent().getClassName());

        SearchShopActivityZp search = start(SearchShopActivityZp.class, toSearch);
        EditText et = search.findViewById(R.id.et_activity_head_serch);
        et.requestFocus();
        // The field gets focus and is also recorded as the activity's current focus before Enter
        // is sent.
        shadowOf(search).setCurrentFocus(et);
        et.setText("中关村");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the search to finish", search::isFinishing);
        // The search screen finishes and starts a PuActivity; the keyword is expected to reach the
        // list that is already open.
        assertEquals(PuActivity.class.getName(), nextStarted(search).getComponent().getClassName());

        // The open list gets the keyword over EventBus and reloads with it.
        waitFor("the open list to narrow", () -> rows(pu) == 1);
        assertEquals("中关村便利店转让", firstTitle(pu));
        assertEquals("中关村", text(pu, R.id.tv_fragment_home_search_text));
    }

    @Test
    public void unknownKeywordSaysNotFound() {
        zpCity();
        SearchShopActivityZp search = start(SearchShopActivityZp.class);
        EditText et = search.findViewById(R.id.et_activity_head_serch);
        et.requestFocus();
        shadowOf(search).setCurrentFocus(et);
        et.setText("没有这种店");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // An unknown keyword shows the no-data text on the search screen, which stays open.
        waitFor("the answer", () -> "您搜索的内容不存在~".equals(text(search, R.id.tv_app_no_data_line1)));
        assertFalse(search.isFinishing());
    }

    @Test
    public void switchCityReloadsTheList() {
        PuActivity pu = openList();
        tap(pu, R.id.tv_fragment_home_search_city);
        // The city picker is started for a result, and its intent is kept so the result can be
        // delivered against it.
        Intent toCity = shadowOf(pu).getNextStartedActivityForResult().intent;
        assertEquals(SelectCityListActivityZp.class.getName(), toCity.getComponent().getClassName());

        SelectCityListActivityZp cities = start(SelectCityListActivityZp.class, toCity);
        GridView grid = cities.findViewById(R.id.gv_open_city);
        waitFor("the opened cities", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Picking the second city saves city id 310100 and finishes with result code 1.
        tapRow(grid, 1);
        assertTrue(cities.isFinishing());
        assertEquals(1, shadowOf(cities).getResultCode());
        assertEquals("310100", Tool.getUserAddressZp(context).getCityId());

        // Delivers the picker's result to the list by hand; the list then reloads with Shanghai's
        // two shops and shows the new city name.
        shadowOf(pu).receiveResult(toCity, 1, shadowOf(cities).getResultIntent());
        waitFor("Shanghai's shops", () -> rows(pu) == 2);
        assertEquals("上海市", text(pu, R.id.tv_fragment_home_search_city));
    }
}
