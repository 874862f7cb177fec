/*
 * Tests the events area: the event tab in the agent shell, the event list, the sign-up form, the
 * user's own sign-ups and the event web page. row scrolls and lays out the window so a list row
 * has a view holder. eventPage opens an event through the list by its numeric id. tapSignUp waits
 * until the sign-up button either starts a screen or shows a new toast. signUp fills a name and
 * waits for the form to finish. Sign-ups land in the stub server's signups table, where duplicate
 * and same-time refusals are checked.
 */
package com.up.upcbmls.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.R;
import com.up.upcbmls.google.activity.CaptureActivity;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.ActivityListActivity;
import com.up.upcbmls.view.activity.ActivitySignUpActivity;
import com.up.upcbmls.view.activity.ActivityWebViewActivity;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.MyActivityActivity;
import com.up.upcbmls.view.fragment.ActivityFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The event hub, the event list, signing up, my sign-ups, and the event page. */
public class EventsTest extends AppTestBase {

    /** The user has let the app locate the device (the agent shell asks for it when it starts). */
    @Before
    public void allowLocation() {
        // Runs before every test, so each one starts with location and storage already granted.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The row, scrolled into view as a user would scroll the list to it. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll. Measuring and laying out the root at its
        // current size makes the row's view holder exist.
        list.scrollToPosition(position);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The event page as the event list opens it. */
    private ActivityWebViewActivity eventPage(String id) {
        ActivityListActivity list = start(ActivityListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_list);
        // More than three items means three events and the footer have loaded.
        waitFor("events", () -> rows.getAdapter().getItemCount() > 3);
        // Event ids map to rows by id - 1, so event "1" is row 0, following the server's order.
        tap(row(rows, Integer.parseInt(id) - 1));
        return start(ActivityWebViewActivity.class, nextStarted(list));
    }

    /** Taps 活动报名 on the event page and waits for the server's answer. */
    private static Intent tapSignUp(ActivityWebViewActivity page) {
        // The toast count taken before the tap makes only a new toast count as an answer.
        int toasts = ShadowToast.shownToastCount();
        tap(page, R.id.btn_bm);
        Intent[] next = new Intent[1];
        // A started form or a new toast ends the wait. For a refusal no screen starts, so null is
        // returned.
        waitFor("isSignUp answer", () -> (next[0] = nextStarted(page)) != null || ShadowToast.shownToastCount() > toasts);
        return next[0];
    }

    private ActivitySignUpActivity signUp(Intent form, String name) {
        ActivitySignUpActivity a = start(ActivitySignUpActivity.class, form);
        // Waits until member info has filled the position field, so the commit sends loaded data.
        waitFor("member info", () -> "经纪人".equals(text(a, R.id.et_activity_join_the_alliance_zw)));
        ((TextView) a.findViewById(R.id.et_activity_join_the_alliance_name)).setText(name);
        tap(a, R.id.btn_join_the_alliance_commit);
        waitFor("signed up", a::isFinishing);
        return a;
    }

    private ActivityFragment eventTab(MainAgentActivity main) {
        tap(main, R.id.ll_activity_main_bottom_tab_activity);
        ActivityFragment[] hub = new ActivityFragment[1];
        waitFor("event tab", () -> {
            // Scans the fragments for the event tab, keeping the last match. The view must also be
            // shown.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ActivityFragment) hub[0] = (ActivityFragment) f;
            return hub[0] != null && hub[0].getView() != null && hub[0].getView().isShown();
        });
        return hub[0];
    }

    @Test
    public void eventHubListScanAndMine() {
        loginAs("2");
        MainAgentActivity main = start(MainAgentActivity.class);
        View tab = eventTab(main).getView();
        tap(tab.findViewById(R.id.ll_work_fbdsp));
        assertEquals(ActivityListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(tab.findViewById(R.id.ll_work_wdxm));
        assertEquals(MyActivityActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Scan: the camera permission is asked for first; once granted, the scanner opens.
        tap(tab.findViewById(R.id.ll_work_fbdxzl));
        // The scan entry asks for the camera before it opens anything.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        nextStarted(main); // the system's permission prompt
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        // Calls the result callback with request code 100, as the system would after the user's
        // answer.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(CaptureActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void scanRefusedCameraOffersSettingsThenExplains() {
        loginAs("2");
        MainAgentActivity main = start(MainAgentActivity.class);
        tap(eventTab(main).getView().findViewById(R.id.ll_work_fbdxzl));
        nextStarted(main); // the system's permission prompt
        // A denial brings up the settings dialog. Declining it gives a toast and starts no screen.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已禁用权限，请手动授予", shadowOf(settings).getMessage().toString());
        tap(settings.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您没有允许部分权限"));
        assertNull(nextStarted(main));
    }

    @Test
    public void eventListOpensEventPage() {
        loginAs("2");
        ActivityListActivity list = start(ActivityListActivity.class);
        assertEquals("活动报名", text(list, R.id.tv_app_title_title));
        RecyclerView rows = list.findViewById(R.id.rcv_list);
        waitFor("events", () -> rows.getAdapter().getItemCount() == 4); // three events and the footer
        assertEquals("商铺投资沙龙", ((TextView) row(rows, 0).findViewById(R.id.tv_item_home_activity_hdbm_title)).getText().toString());
        // Row 2 is the ended event, so its intent carries status "1".
        tap(row(rows, 2));
        Intent ended = nextStarted(list);
        assertEquals("1", ended.getStringExtra("status"));
        tap(row(rows, 0));
        Intent page = nextStarted(list);
        assertEquals(ActivityWebViewActivity.class.getName(), page.getComponent().getClassName());
        // baseUrl is server_url followed by the event id and the move flag.
        assertEquals(context.getString(R.string.server_url) + "hdbm?id=1&move=android", page.getStringExtra("baseUrl"));
        ActivityWebViewActivity web = start(ActivityWebViewActivity.class, page);
        assertEquals(page.getStringExtra("baseUrl"), shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_activity_webview)).getLastLoadedUrl());
        assertEquals("活动报名", text(web, R.id.btn_bm));
        assertEquals("商铺投资沙龙", text(web, R.id.tv_app_title_title));
    }

    @Test
    public void eventListUnreachableEndsSpinnerWithMessage() {
        loginAs("2");
        // The server is stopped before the list starts, so the first load fails and the spinner
        // must stop with a message.
        StubServer.stop();
        ActivityListActivity list = start(ActivityListActivity.class);
        SwipeRefreshLayout spinner = list.findViewById(R.id.srl_refresh);
        waitFor("failure message", () -> "系统繁忙~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void signUpOnceAndNotTwiceAtTheSameTime() {
        loginAs("2");
        ActivityWebViewActivity page = eventPage("1");
        Intent form = tapSignUp(page);
        assertEquals(ActivitySignUpActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("id"));

        ActivitySignUpActivity empty = start(ActivitySignUpActivity.class, form);
        // The phone field is filled from the logged-in user.
        assertEquals("13800000002", text(empty, R.id.tv_activity_join_the_alliance_phone));
        tap(empty, R.id.btn_join_the_alliance_commit);
        // An empty name is refused before any request, so no sign-up row exists.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.rows("signups").size());

        signUp(form, "李经纪");
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        JSONObject su = StubServer.rows("signups").get(0);
        assertEquals("李经纪", su.getString("name"));
        // company comes from the loaded member info, not from the form's typing.
        assertEquals("北京优铺地产", su.getString("company"));
        assertEquals("1", su.getString("activityId"));

        // Signing up for the same event again is refused with a toast, so no form starts.
        assertNull(tapSignUp(page));
        assertEquals("已报名该活动，不能重复报名", ShadowToast.getTextOfLatestToast());
        assertNull(tapSignUp(eventPage("2"))); // event 2 starts at the same time as event 1
        assertEquals("相同时间段的活动只能报名一场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpWithoutLoginOpensLogin() {
        // No one is logged in. The page gets the same extras the list would send, and tapping
        // sign-up goes to login.
        Intent i = new Intent(context, ActivityWebViewActivity.class).putExtra("baseUrl", context.getString(R.string.server_url) + "hdbm?id=1&move=android")
                .putExtra("id", "1").putExtra("urlType", "1").putExtra("status", "0");
        ActivityWebViewActivity page = start(ActivityWebViewActivity.class, i);
        tap(page, R.id.btn_bm);
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void mySignUpsListAndOpen() {
        loginAs("2");
        MyActivityActivity none = start(MyActivityActivity.class);
        // Before any sign-up the list shows its no-data view.
        waitFor("no sign-ups", () -> none.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);

        signUp(tapSignUp(eventPage("2")), "李经纪");
        MyActivityActivity mine = start(MyActivityActivity.class);
        assertEquals("我的活动", text(mine, R.id.tv_app_title_title));
        RecyclerView my = mine.findViewById(R.id.type_item_recyclerview);
        waitFor("my sign-ups", () -> my.getAdapter() != null);
        assertEquals(2, my.getAdapter().getItemCount()); // one sign-up and the footer
        View first = row(my, 0);
        assertEquals("品牌拓展对接会", ((TextView) first.findViewById(R.id.tv_order_content)).getText().toString());
        assertEquals("99", ((TextView) first.findViewById(R.id.tv_item_join_in_price)).getText().toString());
        // Tapping the row reopens that event's page with its id.
        tap(first.findViewById(R.id.main));
        Intent h5 = nextStarted(mine);
        assertEquals(ActivityWebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("2", h5.getStringExtra("id"));
        assertEquals("品牌拓展对接会", text(start(ActivityWebViewActivity.class, h5), R.id.tv_app_title_title));
    }

    @Test
    public void eventPageExitLogsOut() {
        loginAs("2");
        // showShare "exit" makes the title's right text a logout, which clears the user and
        // finishes the page.
        Intent i = new Intent(context, ActivityWebViewActivity.class).putExtra("baseUrl", context.getString(R.string.server_url) + "hdbm?id=1")
                .putExtra("title", "活动").putExtra("showShare", "exit");
        ActivityWebViewActivity page = start(ActivityWebViewActivity.class, i);
        assertEquals("退出登录", text(page, R.id.tv_app_title_fx));
        tap(page, R.id.tv_app_title_fx);
        assertNull(Tool.getUser(context));
        assertTrue(page.isFinishing());
    }

    @Test
    public void endedEventCannotBeJoined() {
        loginAs("2");
        // Status "1" marks the event as ended, so the button shows a label and a toast instead of
        // signing up.
        Intent i = new Intent(context, ActivityWebViewActivity.class).putExtra("baseUrl", context.getString(R.string.server_url) + "hdbm?id=3&move=android")
                .putExtra("id", "3").putExtra("urlType", "1").putExtra("status", "1");
        ActivityWebViewActivity web = start(ActivityWebViewActivity.class, i);
        assertEquals("活动已结束", text(web, R.id.btn_bm));
        tap(web, R.id.btn_bm);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSignUpShowsTheMessage() {
        loginAs("2");
        ActivitySignUpActivity a = start(ActivitySignUpActivity.class,
                new Intent(context, ActivitySignUpActivity.class).putExtra("id", "1"));
        waitFor("member info", () -> "经纪人".equals(text(a, R.id.et_activity_join_the_alliance_zw)));
        ((TextView) a.findViewById(R.id.et_activity_join_the_alliance_name)).setText("李经纪");
        // The server stops only after member info has loaded, so only the submit fails. The form
        // must then stay open.
        StubServer.stop();
        tap(a, R.id.btn_join_the_alliance_commit);
        waitFor("the message", () -> "系统繁忙~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }
}
