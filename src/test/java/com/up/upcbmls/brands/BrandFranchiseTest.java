/*
 * Tests the brand list screen in its direct (zy) and franchise (jm) modes: the title and rows of
 * each mode, the area and region filters, the search round trip, opening a row and the login gate
 * on publishing. brands waits until the list shows any text. openTab taps a filter header of the
 * drop-down menu, and the filter choices are then picked through the screen's private list fields.
 */
package com.up.upcbmls.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.view.activity.BrandDetailsActivity;
import com.up.upcbmls.view.activity.BrandFranchiseActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.ReleaseBrandActivity;
import com.up.upcbmls.view.activity.SearchShopActivity;

import org.junit.Test;

/** BrandFranchiseActivity as BrandAllActivity and the home tiles open it (type zy or jm). */
public class BrandFranchiseTest extends BrandsTestBase {

    private BrandFranchiseActivity brands(String type) {
        BrandFranchiseActivity a = start(BrandFranchiseActivity.class,
                new Intent(context, BrandFranchiseActivity.class).putExtra("type", type));
        // shown ends every TextView text with '|', so this holds once any row text is shown.
        waitFor("brand list", () -> shown(a, R.id.rcv_list).contains("|"));
        return a;
    }

    /** Opens a filter tab of the drop-down menu (0 area size, 1 region, 2 business type). */
    private static void openTab(BrandFranchiseActivity a, int tab) {
        // Tab headers sit at even positions of the menu's first child, so tab 1 (region) is child
        // 2.
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(2 * tab));
    }

    @Test
    public void directBrandsFilterSearchAndOpenDetails() {
        cityBeijing();
        BrandFranchiseActivity a = brands("zy");
        assertEquals("直营品牌", text(a, R.id.tv_app_title_title));
        String rows = shown(a, R.id.rcv_list);
        assertTrue(rows, rows.contains("小面馆") && rows.contains("优选便利"));
        assertFalse(rows, rows.contains("鲜茶坊"));

        // area filter 100-200㎡: only 优选便利 (60-150㎡) is left
        openTab(a, 0);
        tapRow(field(a, "lv_mj_1"), 2);
        // The list reloads after the pick, so the test waits for 小面馆 to disappear before checking
        // what remains.
        waitFor("filtered list", () -> !shown(a, R.id.rcv_list).contains("小面馆"));
        assertTrue(shown(a, R.id.rcv_list).contains("优选便利"));

        // keyword from the search screen clears the filters
        tap(a, R.id.rl_app_title_share);
        Intent search = nextStarted(a);
        assertEquals(SearchShopActivity.class.getName(), search.getComponent().getClassName());
        // The search screen's result is handed back with request code 1 and keyWord 面; the list
        // then shows only 小面馆, since the keyword replaces the area filter.
        shadowOf(a).receiveResult(search, 1, new Intent().putExtra("keyWord", "面"));
        waitFor("keyword list", () -> shown(a, R.id.rcv_list).contains("小面馆"));
        assertFalse(shown(a, R.id.rcv_list).contains("优选便利"));

        RecyclerView list = a.findViewById(R.id.rcv_list);
        tap(list.getChildAt(0));
        Intent details = nextStarted(a);
        assertEquals(BrandDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first row is 小面馆, and its details open with shopId "1", the brand id.
        assertEquals("1", details.getStringExtra("shopId"));
    }

    @Test
    public void franchiseRegionWithoutBrandsShowsNoData() {
        cityBeijing();
        BrandFranchiseActivity a = brands("jm");
        assertEquals("加盟品牌", text(a, R.id.tv_app_title_title));
        assertTrue(shown(a, R.id.rcv_list).contains("鲜茶坊"));
        openTab(a, 1);
        tapRow(field(a, "lv_qy_2"), 1); // 上海市: 鲜茶坊 franchises in Beijing only
        // A region with no brands shows the no-data view instead of rows.
        waitFor("no data", () -> a.findViewById(R.id.cl_app_no_data_all).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据~", text(a, R.id.tv_app_no_data_line1));
    }

    @Test
    public void publishNeedsLogin() {
        cityBeijing();
        BrandFranchiseActivity a = brands("jm");
        tap(a, R.id.btn_activity_brand_release);
        assertEquals(LoginAllActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Logging in on the running screen is enough: the same tap now opens the release screen,
        // with type "2" in jm mode.
        loginAs("3");
        tap(a, R.id.btn_activity_brand_release);
        Intent release = nextStarted(a);
        assertEquals(ReleaseBrandActivity.class.getName(), release.getComponent().getClassName());
        assertEquals("2", release.getStringExtra("type"));
    }
}
