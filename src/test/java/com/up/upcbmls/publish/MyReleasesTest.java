/*
 * Checks an agent's own lists against the stub server's seed. These are published shops and
 * offices split into audit tabs, another agent's projects, followed shops, client needs, entrusted
 * listings, and entrust paging. Several screens hold one list per tab. The tab helper taps a tab,
 * reads that tab's fragment from the screen's private fragments field, and waits for its list to
 * exist. Delisting and relay calls are checked on screen, through toasts and dialogs, and in the
 * stub's rows. The unreachable cases stop the server and expect the failure toast and a closed
 * loading dialog.
 */
package com.up.upcbmls.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.MyDelegationActivity;
import com.up.upcbmls.view.activity.MyReleaseFollowUpShopActivity;
import com.up.upcbmls.view.activity.MyReleaseFollowUpUserActivityNew;
import com.up.upcbmls.view.activity.MyReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.MyWtFyKyListActivity;
import com.up.upcbmls.view.activity.OperationListActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Published listings, shops I follow, client needs, entrusts. */
public class MyReleasesTest extends PublishTestBase {

    /**
     * Index 0, 1 or 2 picks the first, second or third tab, and any other index throws. The
     * fragment at the same index in the screen's fragments list is taken as that tab's page, so
     * that list must follow the tab order.
     */
    private RecyclerView tab(androidx.fragment.app.FragmentActivity screen, int index) {
        int[] tabs = {R.id.rl_activity_new_business_offer_sell, R.id.rl_activity_new_business_offer_rent,
                R.id.rl_activity_new_business_offer_rent_wtg};
        tap(screen, tabs[index]);
        Fragment f = PublishTestBase.<List<Fragment>>field(screen, "fragments").get(index);
        // A tab's list exists only once its fragment has a view, which may come after the tap.
        waitFor("tab " + index, () -> list(f, R.id.rcv_list) != null);
        return list(f, R.id.rcv_list);
    }

    @Test
    public void myShopsByAuditStatusTakeOneOffMarket() {
        agent("2");
        MyReleaseHouseAllActivity my = start(MyReleaseHouseAllActivity.class,
                new Intent(context, MyReleaseHouseAllActivity.class).putExtra("source", "sp"));
        assertEquals("发布的商铺", text(my, R.id.tv_app_title_title));
        RecyclerView passed = tab(my, 0);
        waitFor("passed shops", () -> count(passed) == 4);
        assertTrue(shownIn(passed, R.id.tv_item_shop_list_title, "王府井步行街商铺"));
        RecyclerView pending = tab(my, 1);
        waitFor("shops in review", () -> count(pending) == 2);
        assertTrue(rowText(pending, 0, R.id.tv_item_shop_list_title).startsWith("三里屯小铺"));

        // take the first passed shop off the market
        tab(my, 0);
        tapIn(passed, 0, R.id.ll_click_all);
        idle();
        // The confirm dialog asks before the listing is taken off the market.
        assertEquals("确定要下架该房源？", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());
        tapDialog(R.id.tv_dialog_shop_details_commit);
        waitFor("taken off", () -> "下架成功".equals(toast()));
        // Exactly one listing in the stub must now have online_status "0".
        long off = StubServer.rows("listings").stream().filter(l -> "0".equals(l.getString("online_status"))).count();
        assertEquals(1, off);

        // a row opens the shop's details
        tapIn(passed, 1, R.id.rl_shop_r_f_all);
        // The second row's details intent must carry auditStatus "2".
        Intent details = nextStarted(my);
        assertEquals(RentBuyShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("auditStatus"));
    }

    @Test
    public void myOfficeOpensDetailsThroughViewGate() {
        agent("2");
        MyReleaseHouseAllActivity my = start(MyReleaseHouseAllActivity.class,
                new Intent(context, MyReleaseHouseAllActivity.class).putExtra("source", "xzl"));
        assertEquals("发布的写字楼", text(my, R.id.tv_app_title_title));
        RecyclerView passed = tab(my, 0);
        waitFor("passed offices", () -> count(passed) == 2);
        assertTrue(rowText(passed, 0, R.id.tv_item_shop_list_title).startsWith("国贸大厦写字楼"));
        tapIn(passed, 0, R.id.rl_shop_r_f_all);
        // Opening the office adds one detailViews row on the stub, and the details get shopId "5".
        Intent details = waitForStarted(my, RentBuyOfficeDetailsActivity.class);
        assertEquals("5", details.getStringExtra("shopId"));
        assertEquals(1, StubServer.rows("detailViews").size());
    }

    @Test
    public void oneAgentsProjectsInTwoTabs() {
        agent("2");
        // With name "zhandui" and agentId "3", the screen shows agent "3"'s projects under the
        // project-list title: offices in the first tab and shops in the second.
        MyReleaseHouseAllActivity team = start(MyReleaseHouseAllActivity.class, new Intent(context, MyReleaseHouseAllActivity.class)
                .putExtra("name", "zhandui").putExtra("agentId", "3").putExtra("jjr", "经纪人"));
        assertEquals("项目列表", text(team, R.id.tv_app_title_title));
        RecyclerView offices = tab(team, 0);
        waitFor("the agent's offices", () -> count(offices) == 3);
        assertTrue(shownIn(offices, R.id.tv_item_shop_list_title, "五道口科技大厦"));
        RecyclerView shops = tab(team, 1);
        waitFor("the agent's shops", () -> count(shops) == 3);
        assertTrue(shownIn(shops, R.id.tv_item_shop_list_title, "望京商业中心"));
    }

    @Test
    public void shopsIFollowOpenTheirVisits() {
        agent("5");
        MyReleaseFollowUpShopActivity mine = start(MyReleaseFollowUpShopActivity.class,
                new Intent(context, MyReleaseFollowUpShopActivity.class).putExtra("type", "follow"));
        RecyclerView rows = mine.findViewById(R.id.rcv_list);
        waitFor("shops I follow", () -> count(rows) == 2);
        assertTrue(rowText(rows, 0, R.id.tv_item_shop_list_title).startsWith("国贸临街旺铺"));
        // The row's visits entry opens the deal list of visits on that shop, with its project id
        // and type.
        tapIn(rows, 0, R.id.rl_r_f_just_df);
        Intent visits = nextStarted(mine);
        assertEquals(OperationListActivity.class.getName(), visits.getComponent().getClassName());
        assertEquals("df", visits.getStringExtra("type"));
        assertEquals("1", visits.getStringExtra("projectId"));
        assertEquals("1", visits.getStringExtra("projectType"));
    }

    @Test
    public void shopsIFollowUnreachableEndLoading() {
        agent("5");
        StubServer.stop();
        start(MyReleaseFollowUpShopActivity.class,
                new Intent(context, MyReleaseFollowUpShopActivity.class).putExtra("type", "follow"));
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shopsIFollowLoadWithoutAType() {
        agent("5");
        // Started with no extras at all, the screen must still load the same two shops and close
        // its loading dialog.
        MyReleaseFollowUpShopActivity mine = start(MyReleaseFollowUpShopActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rcv_list);
        waitFor("shops I follow", () -> count(rows) == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myClientNeedsByStatusAndDelist() {
        agent("2");
        MyReleaseFollowUpUserActivityNew my = start(MyReleaseFollowUpUserActivityNew.class,
                new Intent(context, MyReleaseFollowUpUserActivityNew.class).putExtra("type", "release"));
        RecyclerView passed = tab(my, 0);
        waitFor("passed needs", () -> count(passed) == 2);
        assertEquals("客户做轻餐饮", rowText(passed, 0, R.id.tv_item_shop_list_title));
        RecyclerView pending = tab(my, 1);
        waitFor("needs in review", () -> count(pending) == 2);
        assertEquals("待审核的求租", rowText(pending, 0, R.id.tv_item_shop_list_title));
        RecyclerView failed = tab(my, 2);
        waitFor("failed needs", () -> count(failed) == 2);
        assertEquals("未通过的求租", rowText(failed, 0, R.id.tv_item_shop_list_title));

        tab(my, 0);
        tapIn(passed, 0, R.id.ll_click_all);
        idle();
        tapDialog(R.id.tv_dialog_shop_details_commit);
        waitFor("delisted", () -> "下架成功".equals(toast()));
        // Demand "1" is the one delisted. If no row has that id, the loop asserts nothing.
        for (JSONObject d : StubServer.rows("demands")) if ("1".equals(d.getString("id"))) assertEquals("0", d.getString("status"));
    }

    @Test
    public void entrustsUnreachableEndLoading() {
        agent("2");
        StubServer.stop();
        start(MyWtFyKyListActivity.class, new Intent(context, MyWtFyKyListActivity.class).putExtra("type", "fy"));
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callOwnerOfEntrustedListingThroughRelay() {
        agent("2");
        MyWtFyKyListActivity wt = start(MyWtFyKyListActivity.class, new Intent(context, MyWtFyKyListActivity.class).putExtra("type", "fy"));
        assertEquals("委托房源", text(wt, R.id.tv_app_title_title));
        RecyclerView rows = wt.findViewById(R.id.rcv_list);
        waitFor("entrusted listings", () -> count(rows) == 2);
        assertEquals("张三", rowText(rows, 0, R.id.tv_item_wt_fy_ky_name));
        tapIn(rows, 0, R.id.btn_item_wt_fy_ky_call);
        idle();
        tapDialog(R.id.tv_dialog_shop_details_commit);
        // The relay result appears in a dialog, and the wait reads its message view once such a
        // dialog exists.
        waitFor("the relay call", () -> ShadowDialog.getLatestDialog() != null && "已呼叫，请稍后".equals(
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_msg)).getText().toString()));
        // The call is logged with the owner's number as publishTel, and the entrust's dist_status
        // becomes "2".
        assertEquals("13800000001", StubServer.rows("calls").get(0).getString("publishTel"));
        assertEquals("2", StubServer.rows("entrusts").get(0).getString("dist_status"));
    }

    @Test
    public void myEntrustsLoadTheNextPageAtTheEnd() throws Exception {
        agent("1");
        // Ten entrusts are posted straight to the stub's save endpoint with a plain OkHttp client.
        // Each response is closed at once to free its connection.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        for (int n = 0; n < 10; n++) { // 11 entrusts with the seed's one
            okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("cityId", "1").add("userId", "1").add("helpType", "1").build();
            client.newCall(new okhttp3.Request.Builder()
                    .url(StubServer.baseUrl() + "api/assess/saveLookAll").post(form).build()).execute().close();
        }
        MyDelegationActivity mine = start(MyDelegationActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rcv_list);
        // Eleven rows count as the first page. Scrolling to the end must raise the count to 12
        // through the next page load.
        waitFor("the first page", () -> count(rows) == 11);
        scrollToEndUntil("the next page", rows, 200, () -> count(rows) == 12);
    }

    @Test
    public void myClientNeedsUnreachableEndLoadingOnEveryTab() {
        agent("2");
        StubServer.stop();
        MyReleaseFollowUpUserActivityNew my = start(MyReleaseFollowUpUserActivityNew.class,
                new Intent(context, MyReleaseFollowUpUserActivityNew.class).putExtra("type", "release"));
        // Each tab loads separately. The dialog that is latest right after each tap is kept and
        // must close; the single failure toast is checked at the end.
        for (int i = 0; i < 3; i++) {
            tab(my, i);
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            waitFor("tab " + i + " to close its loading dialog", () -> !loading.isShowing());
        }
        assertEquals("系统繁忙~请稍后再试", toast());
    }

    @Test
    public void delistingClientNeedUnreachableSaysSo() {
        agent("2");
        MyReleaseFollowUpUserActivityNew my = start(MyReleaseFollowUpUserActivityNew.class,
                new Intent(context, MyReleaseFollowUpUserActivityNew.class).putExtra("type", "release"));
        RecyclerView passed = tab(my, 0);
        waitFor("passed needs", () -> count(passed) == 2);
        // The server stops only after the list has loaded, so only the delist request fails. That
        // failure shows its own message, different from the one the list loads show.
        StubServer.stop();
        tapIn(passed, 0, R.id.ll_click_all);
        idle();
        tapDialog(R.id.tv_dialog_shop_details_commit);
        waitFor("the failure message", () -> "网络异常，请稍后重试".equals(toast()));
    }
}
