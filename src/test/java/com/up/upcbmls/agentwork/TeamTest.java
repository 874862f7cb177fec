/*
 * Checks the team screens against StubServer. Agent "3" removes a member, and both the user's
 * teamOwnerId stored on the server and the reloaded member count are checked. The team screen is
 * also started with the server down, and agent "2" views the friends they recommended. Each test
 * polls with waitFor, because the lists and counts arrive asynchronously.
 */
package com.up.upcbmls.agentwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.MyTeamActivity;
import com.up.upcbmls.view.activity.TjpyListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My team, friends I recommended. */
public class TeamTest extends AgentWorkTestBase {

    @Test
    public void removeTeamMember() {
        agent("3");
        MyTeamActivity a = start(MyTeamActivity.class);
        // The count text is the sign that the list has loaded, so row 0 is read only once it reads
        // 1.
        waitFor("team", () -> "团队成员总数：1人".equals(text(a, R.id.tv_activity_my_team_count)));
        RecyclerView list = a.findViewById(R.id.rcv_list);
        View first = row(list, 0);
        assertEquals("李经纪  13800000002", ((TextView) first.findViewById(R.id.tv_item_my_team_use_name)).getText().toString());
        tap(first.findViewById(R.id.tv_item_my_team_use_del));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The removal is confirmed in the latest AlertDialog through its commit view.
        tap(confirm.findViewById(R.id.tv_dialog_shop_details_commit));
        waitFor("removed", () -> "成员移除成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject member = null;
        // Scans the server's users table for id "2". If no such row exists, member stays null and
        // the next line fails.
        for (JSONObject u : StubServer.rows("users")) if ("2".equals(u.getString("id"))) member = u;
        // After the removal, member 2's teamOwnerId must be the empty string.
        assertEquals("", member.getString("teamOwnerId"));
        // The screen must reload after removing, so the count drops from 1 to 0.
        waitFor("reloaded", () -> "团队成员总数：0人".equals(text(a, R.id.tv_activity_my_team_count)));
    }

    @Test
    public void teamUnreachableEndsLoading() {
        agent("3");
        StubServer.stop();
        MyTeamActivity a = start(MyTeamActivity.class);
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // getLatestDialog must be non-null, so the screen must have shown a dialog, and that
        // dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recommendedFriends() {
        agent("2");
        TjpyListActivity a = start(TjpyListActivity.class);
        RecyclerView list = a.findViewById(R.id.rcv_list);
        waitFor("friends", () -> count(list) > 0);
        View first = row(list, 0);
        // Agent "2" must see the recommended friend with phone 13800000001 in the first row.
        assertEquals("13800000001", ((TextView) first.findViewById(R.id.tv_item_my_team_use_phone)).getText().toString());
    }
}
