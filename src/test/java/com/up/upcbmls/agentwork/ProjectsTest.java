/*
 * Drives the project screens under Robolectric against StubServer: an agent's project list and its
 * stage counters, the list of who viewed a project, and how these screens behave when the server
 * is stopped or the saved token is "expired". Each test first picks the acting agent. Server state
 * is changed through RetrofitHelper's service with blockingFirst, so each change is finished
 * before any screen starts. Results arrive asynchronously, so the tests poll with waitFor. A move
 * to the next screen is checked through the intent that nextStarted returns, not by running that
 * screen.
 */
package com.up.upcbmls.agentwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.R;
import com.up.upcbmls.view.activity.BrowsingTracesActivity;
import com.up.upcbmls.view.activity.BusinessActivity;
import com.up.upcbmls.view.activity.BusinessManagerActivity;

import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MyTeamActivity;

import com.up.upcbmls.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My projects, who viewed a project. */
public class ProjectsTest extends AgentWorkTestBase {

    @Test
    public void myProjectsListsManagedProjects() {
        agent("4");
        BusinessActivity a = start(BusinessActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so row 0 is read only after waitFor has seen at least one
        // row.
        waitFor("project list", () -> count(list) > 0);
        View first = row(list, 0);
        assertEquals("望京商业中心（新盘）", ((TextView) first.findViewById(R.id.tv_m_b_name)).getText().toString());
        tap(first.findViewById(R.id.main));
        // Tapping the row's main view must start BusinessManagerActivity with the row's id as the
        // projectId extra, here "4".
        Intent next = nextStarted(a);
        assertEquals(BusinessManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("projectId"));
    }

    @Test
    public void cardCountsStagesReached() {
        agent("4");
        // blockingFirst makes each approval finish before the screen loads. Moving BB202404051 to
        // status 2 and then 3 must leave both card counters at 1, read together as "1 1".
        RetrofitHelper.getInstance().getRetrofitService().approveSh("BB202404051", 2, "").blockingFirst();
        RetrofitHelper.getInstance().getRetrofitService().approveSh("BB202404051", 3, "").blockingFirst();
        BusinessActivity a = start(BusinessActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("project list", () -> count(list) > 0);
        View first = row(list, 0);
        assertEquals("1 1", ((TextView) first.findViewById(R.id.tv_m_b_bb_v)).getText() + " " + ((TextView) first.findViewById(R.id.tv_m_b_df_v)).getText());
    }

    @Test
    public void whoViewedProject() {
        agent("2");
        // Agent "2" opens the details of project "4" first, so a view exists. Agent "4", who owns
        // the project, must then see one row whose text contains 13800000002 and whose count reads
        // exactly 共查看1次.
        RetrofitHelper.getInstance().getRetrofitService().getShopDetails("4", "1").blockingFirst();
        agent("4");
        BrowsingTracesActivity a = start(BrowsingTracesActivity.class,
                new Intent(context, BrowsingTracesActivity.class).putExtra("projectId", "4"));
        RecyclerView list = a.findViewById(R.id.rcv_list);
        waitFor("views", () -> count(list) > 0);
        View first = row(list, 0);
        assertTrue(((TextView) first.findViewById(R.id.tv_item_browsing_traces_name_phone)).getText().toString().contains("13800000002"));
        assertEquals("共查看1次", ((TextView) first.findViewById(R.id.tv_item_browsing_traces_count)).getText().toString());
    }

    @Test
    public void whoViewedProjectUnreachableEndsLoading() {
        agent("4");
        // The server is stopped before the activity starts, so the very first load fails.
        // getLatestDialog must then return a dialog that is not showing, which means a loading
        // dialog had to be shown and then dismissed.
        StubServer.stop();
        BrowsingTracesActivity a = start(BrowsingTracesActivity.class,
                new Intent(context, BrowsingTracesActivity.class).putExtra("projectId", "4"));
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the failure the screen must stay open rather than finish.
        assertFalse(a.isFinishing());
    }

    @Test
    public void myProjectsUnreachableEndsLoading() {
        agent("4");
        // Same pattern as the browsing-traces case: the first load fails, and the loading dialog
        // must end up dismissed.
        StubServer.stop();
        start(BusinessActivity.class);
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void expiredLoginOpensLogin() {
        UserTokenInfoEntity user = loginAs("3");
        // The user is saved again with the token "expired". RetrofitHelper is cleared only after
        // Tool.saveUser, and an address is stored, before MyTeamActivity starts.
        user.setToken("expired");
        Tool.saveUser(context, user);
        RetrofitHelper.clearRetrofitHelper();
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
        MyTeamActivity a = start(MyTeamActivity.class);
        waitFor("login screen", () -> {
            // nextStarted is called inside the poll, and its result is checked for null, because
            // the login screen is started only after the rejected request comes back.
            Intent next = nextStarted(a);
            return next != null && LoginAllActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
