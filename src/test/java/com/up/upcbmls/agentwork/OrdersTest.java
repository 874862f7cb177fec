/*
 * Covers a project manager (seed user 4) working on a project's orders. The tests cover the seven
 * stage tabs with their counts, opening an order's detail and approving a report, and errors from
 * a stopped server reaching a toast. They also cover reloading a project's tabs after another
 * project was opened, leaving the screen while a reload or a next page is still pending, and the
 * footer after a full later page. project builds the order screen through an ActivityController so
 * tests can step its lifecycle; tab finds the list inside the fragment of a given type. addOrders
 * grows the server's order table through reflection before the screen loads, so tests can reach
 * full pages.
 */
package com.up.upcbmls.agentwork;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.up.upcbmls.R;
import com.up.upcbmls.view.activity.BusinessManagerActivity;
import com.up.upcbmls.view.activity.BusinessManagerDetailsActivity;
import com.up.upcbmls.view.activity.MyBusinesSearchActivity;
import com.up.upcbmls.view.fragment.BusinessmanagerDshFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A project's orders by stage, order detail and approving a report. */
public class OrdersTest extends AgentWorkTestBase {

    /**
     * Builds the extras the list adapter sends to the detail screen, with both period fields
     * empty; callers set the target class themselves.
     */
    static Intent details(String orderNo, String managerType, String projectType) {
        // as RvBusinessManagerAdapter sends them
        Intent i = new Intent();
        i.putExtra("orderNo", orderNo);
        i.putExtra("managerType", managerType);
        i.putExtra("projectType", projectType);
        i.putExtra("period", "");
        i.putExtra("df_period", "");
        return i;
    }

    @Test
    public void ordersByStageTabs() {
        agent("4");
        Intent i = new Intent(context, BusinessManagerActivity.class);
        i.putExtra("projectId", "4");
        i.putExtra("projectType", "3");
        i.putExtra("projectName", "望京商业中心（新盘）");
        i.putExtra("pt", "1");
        BusinessManagerActivity a = start(BusinessManagerActivity.class, i);
        TabLayout tabs = a.findViewById(R.id.tab);
        waitFor("tabs", () -> tabs.getTabCount() == 7);
        assertEquals("待审核(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("待意向(0)", tabs.getTabAt(2).getText().toString());
        Fragment dsh = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof BusinessmanagerDshFragment) dsh = f;
        RecyclerView list = dsh.getView().findViewById(R.id.recyclerView);
        waitFor("pending orders", () -> count(list) > 0);
        View first = row(list, 0);
        assertEquals("孙先生", ((TextView) first.findViewById(R.id.tv_item_b_m_name_v)).getText().toString());
        tap(first.findViewById(R.id.main));
        // The intent is read from the application's shadow, through the ShadowApplication overload
        // near the end of this class.
        Intent next = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(BusinessManagerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BB202404051", next.getStringExtra("orderNo"));
        assertEquals("1", next.getStringExtra("managerType"));
    }

    @Test
    public void approveReport() {
        agent("4");
        Intent i = details("BB202404051", "1", "3").setClass(context, BusinessManagerDetailsActivity.class);
        BusinessManagerDetailsActivity a = start(BusinessManagerDetailsActivity.class, i);
        waitFor("order detail", () -> "孙先生".equals(text(a, R.id.tv_b_m_d_khxx_name_v)));
        assertEquals("望京商业中心（新盘）", text(a, R.id.tv_b_m_d_bbxm_v));
        assertEquals("审核报备", text(a, R.id.btn_activity_business_manager_details_lqy));
        // The button opens a confirm dialog; tapping its confirm view sends the approval. The
        // screen finishing marks success, and the server then holds the order at status 2.
        tap(a, R.id.btn_activity_business_manager_details_lqy);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.findViewById(R.id.tv_dialog_phone_go_phone));
        waitFor("approved", () -> a.isFinishing());
        assertEquals("2", order("BB202404051").getString("order_status_id"));
    }

    @Test
    public void failedApprovalIsShown() {
        agent("4");
        Intent i = details("BB202404051", "1", "3").setClass(context, BusinessManagerDetailsActivity.class);
        BusinessManagerDetailsActivity a = start(BusinessManagerDetailsActivity.class, i);
        waitFor("order detail", () -> "孙先生".equals(text(a, R.id.tv_b_m_d_khxx_name_v)));
        tap(a, R.id.btn_activity_business_manager_details_lqy);
        // The server stops after the dialog is shown but before the confirm, so the approval
        // request itself fails and the screen must stay open showing the busy toast.
        com.up.upcbmls.stubserver.StubServer.stop(); // the network goes down before the user confirms
        tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_phone_go_phone));
        waitFor("error shown", () -> "系统繁忙~请稍后再试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(false, a.isFinishing());
    }

    /**
     * The class has no static import of shadowOf, so this overload and the Looper one below let
     * plain shadowOf calls resolve.
     */
    private static org.robolectric.shadows.ShadowApplication shadowOf(android.app.Application app) {
        return org.robolectric.Shadows.shadowOf(app);
    }

    /**
     * Builds and sets up the order screen for one project id, waits for its seven tabs, and
     * returns the controller so callers can pause, stop, restart or destroy the screen.
     */
    private org.robolectric.android.controller.ActivityController<BusinessManagerActivity> project(String id) {
        Intent i = new Intent(context, BusinessManagerActivity.class).putExtra("projectId", id).putExtra("projectType", "3")
                .putExtra("projectName", "项目" + id).putExtra("pt", "1");
        org.robolectric.android.controller.ActivityController<BusinessManagerActivity> c =
                org.robolectric.Robolectric.buildActivity(BusinessManagerActivity.class, i).setup();
        TabLayout tabs = c.get().findViewById(R.id.tab);
        waitFor("tabs", () -> tabs.getTabCount() == 7);
        return c;
    }

    /**
     * Returns the recyclerView of the first attached fragment of that type, or null when none is
     * attached.
     */
    private static RecyclerView tab(BusinessManagerActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        return null;
    }

    @Test
    public void secondProjectLeavesFirstProjectsOrders() {
        agent("4");
        org.robolectric.android.controller.ActivityController<BusinessManagerActivity> first = project("4");
        RecyclerView all = tab(first.get(), com.up.upcbmls.view.fragment.BusinessmanagerAllFragment.class);
        waitFor("first project's orders", () -> count(all) > 0);
        // The first screen is paused and stopped but not destroyed, so it can be restarted later
        // with its lists still attached.
        first.pause().stop();
        RecyclerView other = tab(project("7").get(), com.up.upcbmls.view.fragment.BusinessmanagerAllFragment.class);
        waitFor("second project's orders", () -> count(other) > 0);
        // The old adapter is kept so the reload can be seen as the adapter object changing; the
        // first row must then again show project 4's customer and not one of project 7's.
        RecyclerView.Adapter<?> before = all.getAdapter();
        first.restart().start().resume(); // back to the first project: its tabs reload
        waitFor("reloaded", () -> all.getAdapter() != before);
        assertEquals("孙先生", ((TextView) row(all, 0).findViewById(R.id.tv_item_b_m_name_v)).getText().toString());
    }

    @Test
    public void leavingWhileOrdersReloadDoesNotCrash() throws InterruptedException {
        agent("4");
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        // RxJava errors that reach no subscriber go to this handler, so the test can assert that
        // none arrived; the finally block resets the plugins so the handler does not carry into
        // later tests.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // back to the screen (every tab reloads), then back pressed before the replies arrive
            project("4").pause().stop().restart().start().resume().pause().stop().destroy();
            // The second of sleep lets the replies come back on OkHttp's threads; idle then runs
            // whatever they posted to the main looper.
            Thread.sleep(1000);
            idle();
            assertEquals("[]", errors.toString());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    /** Adds n copies of the first seed order to the server, numbered noPrefix + 0.., with this status unless null. */
    @SuppressWarnings("unchecked")
    private static void addOrders(int n, String noPrefix, String statusOrNull) throws Exception {
        // T maps a table name to its rows; rows are added while holding Db's class monitor. Each
        // copy is a clone of row 0 with a new order_no, so prefix BB9 with n 30 gives BB90 to
        // BB929.
        Class<?> db = Class.forName("com.up.upcbmls.stubserver.Db");
        java.util.List<com.alibaba.fastjson.JSONObject> orders = ((java.util.Map<String, java.util.List<com.alibaba.fastjson.JSONObject>>)
                org.robolectric.util.ReflectionHelpers.getStaticField(db, "T")).get("orders");
        synchronized (db) {
            for (int i = 0; i < n; i++) {
                com.alibaba.fastjson.JSONObject order = orders.get(0).clone().fluentPut("order_no", noPrefix + i);
                if (statusOrNull != null) order.put("order_status_id", statusOrNull);
                orders.add(order);
            }
        }
    }

    @Test
    public void fullLaterPageLeavesFooterIdle() throws Exception {
        agent("4");
        // 31 orders awaiting review: a full second page of 15 follows the first
        addOrders(30, "BB9", null);
        RecyclerView dsh = tab(project("4").get(), BusinessmanagerDshFragment.class);
        waitFor("first page", () -> count(dsh) == 16);
        scrollToEndUntil("second page", dsh, 200, () -> count(dsh) == 31);
        dsh.scrollToPosition(30);
        // The second page was full, so the footer row at position 30 must show its idle text 上拉加载
        // rather than staying on the loading text.
        assertEquals("上拉加载", ((TextView) row(dsh, 30).findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void leavingRightAfterScrollingToTheEndDoesNotCrash() throws Exception {
        agent("4");
        // 16 finished orders: a full first page of 15, so scrolling to its end asks for the next
        addOrders(16, "BB7", "7");
        org.robolectric.android.controller.ActivityController<BusinessManagerActivity> c = project("4");
        TabLayout tabs = c.get().findViewById(R.id.tab);
        // Tab 5 is the finished tab; tapping its view selects it as a user would.
        tap(tabs.getTabAt(5).view); // 完成
        RecyclerView wc = tab(c.get(), com.up.upcbmls.view.fragment.BusinessmanagerWcFragment.class);
        // The wait also covers the latest dialog closing, so the scrolling below starts only after
        // the first load's dialog is gone.
        waitFor("first page", () -> count(wc) == 16 && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Scrolling repeats until the footer reads 努力加载中, which shows that the next page has been
        // asked for.
        scrollToEndUntil("next page asked for", wc, 50, () -> {
            RecyclerView.ViewHolder footer = wc.findViewHolderForAdapterPosition(count(wc) - 1);
            return footer != null && "努力加载中".equals(((TextView) footer.itemView.findViewById(R.id.tv_msg)).getText().toString());
        });
        // The screen is destroyed while that page request is still unanswered.
        c.pause().stop().destroy(); // and leaves the screen before the next page is sent
        // Running the main looper for two seconds delivers the late reply and any delayed tasks,
        // so a crash from a callback reaching the destroyed screen would surface here.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void failedOrderSearchIsShown() {
        agent("4");
        MyBusinesSearchActivity a = start(MyBusinesSearchActivity.class,
                new Intent(context, MyBusinesSearchActivity.class).putExtra("projectIds", "7"));
        // The server stops after the search screen has started but before the search is sent, so
        // only the search request fails.
        com.up.upcbmls.stubserver.StubServer.stop(); // the network goes down
        EditText search = a.findViewById(R.id.et_activity_search_search);
        search.setText("周");
        // Calling onEditorAction with IME_ACTION_SEARCH triggers the screen's search as the
        // keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("error shown", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The Looper counterpart of the Application overload above, used when the main looper is run
     * for a fixed time.
     */
    private static org.robolectric.shadows.ShadowLooper shadowOf(android.os.Looper looper) {
        return org.robolectric.Shadows.shadowOf(looper);
    }
}
