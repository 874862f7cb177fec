/*
 * Drives the work and me tabs, the settings screen and the personal and agency info screens
 * against the stub server's seeded rows. Each test logs in as a seeded user id, by password, or
 * not at all. It then starts a screen, taps views by id and checks which activity was asked for,
 * which toast appeared, or what the stub server stored. Screens that fill in from a server reply
 * are polled with waitFor before their text is read. Results from started screens are handed back
 * by hand with receiveResult, and userRow reads the server side so an edit is checked where it
 * lands.
 */
package com.up.upcbmls.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.ContractManagementActivity;
import com.up.upcbmls.view.activity.EssentialInformationTeamActivity;
import com.up.upcbmls.view.activity.EssentialInformationUserActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.MainOrdinaryUserActivity;
import com.up.upcbmls.view.activity.MyCollectionActivity;
import com.up.upcbmls.view.activity.MyReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.QuestionConsultationActivity;
import com.up.upcbmls.view.activity.ReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.SettingActivity;
import com.up.upcbmls.view.activity.UserAuthenticationActivity;
import com.up.upcbmls.view.activity.UserInfoNameEditActivity;
import com.up.upcbmls.view.activity.WorkAreaActivity;
import com.up.upcbmls.view.fragment.MeFragment;
import com.up.upcbmls.view.fragment.WorkFragment;

import org.junit.Test;

import cn.tsign.h5plus.WebH5Activity;

/** The work and me tabs, settings and my information. */
public class MeWorkTest extends HomeTestBase {

    /**
     * Scans the stub server's users table for the row whose id string equals id, or returns null
     * when none does. Calling equals on the argument means a row without an id is skipped rather
     * than throwing. It lets a test check that an edit reached the server, not only the screen.
     */
    private static JSONObject userRow(String id) {
        for (JSONObject row : StubServer.rows("users")) if (id.equals(row.getString("id"))) return row;
        return null;
    }

    @Test
    public void workTabListsAndPublish() {
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        WorkFragment work = fragment(shell, WorkFragment.class);
        // The release list must be opened with source "sp"; the intent is taken whole so both its
        // target and its extra can be checked.
        tap(work, R.id.ll_work_fbdsp);
        Intent mine = nextStarted(shell);
        assertEquals(MyReleaseHouseAllActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("sp", mine.getStringExtra("source"));
        tap(work, R.id.ll_work_gjdky);
        assertEquals(ContractManagementActivity.class.getName(), started(shell));
        tap(work, R.id.btn_fragment_work_fyfb);
        // The publish button's screen is not asked for at once like the rows above, so the test
        // polls for a pending start before reading it.
        waitFor("the publish screen", () -> shadowOf(shell).peekNextStartedActivity() != null);
        assertEquals(ReleaseHouseAllActivity.class.getName(), started(shell));
    }

    @Test
    public void workTabSendsAnUnsignedAgentToSign() throws Exception {
        // This phone's account is one the work tab treats as unsigned: the kyfb button shows a
        // dialog instead of opening a screen.
        seedCity();
        loginWithPassword("13900000005");
        MainAgentActivity shell = start(MainAgentActivity.class);
        WorkFragment work = fragment(shell, WorkFragment.class);
        tap(work, R.id.btn_fragment_work_kyfb);
        // Waits until a showing dialog also holds the commit view, so the tap below has a target.
        waitFor("the signing dialog", () -> dialog() != null && dialog().isShowing()
                && dialog().findViewById(R.id.tv_dialog_shop_details_commit) != null);
        tap(dialog().findViewById(R.id.tv_dialog_shop_details_commit));
        assertEquals(UserAuthenticationActivity.class.getName(), started(shell));
    }

    @Test
    public void meTabShowsAccountAndViewsLeft() {
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        tap(shell, R.id.ll_activity_main_bottom_tab_me);
        MeFragment me = fragment(shell, MeFragment.class);
        // The views-left count comes from a server reply; its label only gains this prefix once
        // that reply is shown.
        waitFor("the views left", () -> text(me, R.id.tv_fragment_me_kpcs_count).startsWith("今日剩余"));
        // For user 2 the name row shows the account's phone number.
        assertEquals("13800000002", text(me, R.id.tv_fragment_me_user_name));
        tap(me, R.id.rl_fragment_me_xtsz);
        assertEquals(SettingActivity.class.getName(), started(shell));
        tap(me, R.id.rl_fragment_me_wtzx);
        assertEquals(QuestionConsultationActivity.class.getName(), started(shell));
        tap(me, R.id.rl_fragment_me_wdsc);
        assertEquals(MyCollectionActivity.class.getName(), started(shell));
    }

    @Test
    public void meTabSendsGuestsToLogin() {
        // No login happens here, so the me tab is seen as a guest.
        MainOrdinaryUserActivity shell = start(MainOrdinaryUserActivity.class);
        tap(shell, R.id.ll_activity_main_bottom_tab_me);
        MeFragment me = fragment(shell, MeFragment.class);
        // A guest's name row shows the login label, and both it and the collection row lead to the
        // login screen.
        assertEquals("登录/注册", text(me, R.id.tv_fragment_me_user_name));
        tap(me, R.id.tv_fragment_me_user_name);
        assertEquals(LoginAllActivity.class.getName(), started(shell));
        tap(me, R.id.rl_fragment_me_wdsc);
        assertEquals(LoginAllActivity.class.getName(), started(shell));
    }

    @Test
    public void agentLogsOutToTheOrdinaryShell() {
        seedCity();
        loginAs("2");
        // The agent shell is started first so the test can check that logging out in settings also
        // finishes it.
        MainAgentActivity agentShell = start(MainAgentActivity.class);
        SettingActivity settings = start(SettingActivity.class);
        // The basic info row turning visible marks that the user type has been loaded, so the exit
        // button acts on a known user.
        waitFor("the basic info row", () -> settings.findViewById(R.id.rl_fragment_me_jbxx).getVisibility() == View.VISIBLE);
        tap(settings, R.id.btn_fragment_me_exit_user);
        assertEquals("退出成功~", toast());
        // Both stored logins are cleared: the main one and the Zp one.
        assertNull(Tool.getUser(context));
        assertNull(Tool.getUserZp(context));
        assertEquals(MainOrdinaryUserActivity.class.getName(), started(settings));
        assertTrue(settings.isFinishing());
        assertTrue(agentShell.isFinishing());
    }

    @Test
    public void myInfoEditNameAndLeaveTeam() {
        seedCity();
        loginAs("4");
        SettingActivity settings = start(SettingActivity.class);
        waitFor("the basic info row", () -> settings.findViewById(R.id.rl_fragment_me_jbxx).getVisibility() == View.VISIBLE);
        tap(settings, R.id.rl_fragment_me_jbxx);
        Intent open = nextStarted(settings);
        assertEquals(EssentialInformationUserActivity.class.getName(), open.getComponent().getClassName());
        // The settings screen passes the user type on to the info screen as a string extra.
        assertEquals("4", open.getStringExtra("userType"));

        EssentialInformationUserActivity info = start(EssentialInformationUserActivity.class, open);
        waitFor("my info", () -> "13800000004".equals(text(info, R.id.tv_fragment_me_phone)));
        // The row with id tv_fragment_me_version holds the account name on this screen.
        assertEquals("赵经理", text(info, R.id.tv_fragment_me_version));

        tap(info, R.id.re_me_user_name);
        Intent edit = nextStarted(info);
        assertEquals(UserInfoNameEditActivity.class.getName(), edit.getComponent().getClassName());
        UserInfoNameEditActivity name = start(UserInfoNameEditActivity.class, edit);
        type(name, R.id.et_activity_user_info_name, "赵总监");
        tap(name, R.id.tv_app_title_right_text);
        waitFor("the saved name", () -> name.isFinishing());
        // The new name is stored on the server's row for user 4 before the edit screen finishes.
        assertEquals("赵总监", userRow("4").getString("accountName"));
        // Hands the edit screen's result to the info screen with result code 1; without it the
        // label below would keep the old name.
        shadowOf(info).receiveResult(edit, 1, shadowOf(name).getResultIntent());
        assertEquals("赵总监", text(info, R.id.tv_fragment_me_version));

        // On this screen the same exit button id leaves the team rather than logging out.
        tap(info, R.id.btn_fragment_me_exit_user);
        waitFor("leaving the team", () -> info.isFinishing());
        assertEquals("退出团队成功~", toast());
    }

    @Test
    public void agencyInfoAndAgreement() {
        seedCity();
        loginAs("3");
        SettingActivity settings = start(SettingActivity.class);
        waitFor("the basic info row", () -> settings.findViewById(R.id.rl_fragment_me_jbxx).getVisibility() == View.VISIBLE);
        tap(settings, R.id.rl_fragment_me_jbxx);
        // User 3's basic info row opens the team screen instead of the personal one.
        assertEquals(EssentialInformationTeamActivity.class.getName(), started(settings));
        EssentialInformationTeamActivity team = start(EssentialInformationTeamActivity.class);
        waitFor("the agency", () -> "北京优铺地产".equals(text(team, R.id.tv_fragment_me_name)));
        assertEquals("优铺", text(team, R.id.tv_fragment_me_name_jc));
        tap(team, R.id.tv_fragment_me_xy);
        Intent agreement = nextStarted(team);
        assertEquals(WebH5Activity.class.getName(), agreement.getComponent().getClassName());
        // The agreement link opens the web screen with the link's own shown text as its url.
        assertEquals(text(team, R.id.tv_fragment_me_xy), agreement.getStringExtra("url"));
    }

    @Test
    public void settingsCacheAgreementsAndWorkArea() {
        seedCity();
        loginAs("1");
        SettingActivity settings = start(SettingActivity.class);
        // For user 1 the basic info row goes GONE, which marks that the user type has been loaded.
        waitFor("the user type", () -> settings.findViewById(R.id.rl_fragment_me_jbxx).getVisibility() == View.GONE);
        tap(settings, R.id.rl_activity_setting_cache_clear);
        assertEquals("清理完成~", toast());
        tap(settings, R.id.rl_activity_setting_cache_yszc);
        assertEquals("隐私政策", nextStarted(settings).getStringExtra("webTitle"));
        tap(settings, R.id.rl_fragment_me_gzqy);
        assertEquals(WorkAreaActivity.class.getName(), started(settings));
        // An ordinary user's logout only clears the badge.
        tap(settings, R.id.btn_fragment_me_exit_user);
        assertNull(Tool.getUser(context));
        // After this logout no screen is asked for, unlike the agent case where the ordinary shell
        // opens.
        assertNull(nextStarted(settings));
    }

    @Test
    public void meTabLaysRowsOutFromTheServersUserType() throws Exception {
        // Stored as an ordinary user; the server has since made the account an agent.
        com.up.upcbmls.entity.UserTokenInfoEntity user = loginAs("2");
        // The stored login is changed locally only, so the stored user type and the server's
        // differ.
        user.getData().setUserType("1");
        Tool.saveUser(context, user);
        MainOrdinaryUserActivity shell = start(MainOrdinaryUserActivity.class);
        drain();
        tap(shell, R.id.ll_activity_main_bottom_tab_me);
        MeFragment me = fragment(shell, MeFragment.class);
        // The team row shows, so the me tab is laid out from the server's answer and not from the
        // stored type.
        waitFor("the team row", () -> me.getView().findViewById(R.id.rl_fragment_me_fztd).getVisibility() == View.VISIBLE);
    }

    @Test
    public void meTabHidesViewsLeftFromGuests() throws Exception {
        seedCity();
        // Built through an ActivityController so the test can pause and resume the shell below.
        org.robolectric.android.controller.ActivityController<MainOrdinaryUserActivity> screen =
                org.robolectric.Robolectric.buildActivity(MainOrdinaryUserActivity.class).setup();
        MainOrdinaryUserActivity shell = screen.get();
        tap(shell, R.id.ll_activity_main_bottom_tab_me);
        MeFragment me = fragment(shell, MeFragment.class);
        drain();
        // The guest leaves the shell and comes back: the count is asked for again.
        java.lang.reflect.Field reply = MeFragment.class.getDeclaredField("shopCheckRecordEntity");
        reply.setAccessible(true);
        reply.set(me, null);
        screen.pause().resume();
        waitFor("the views-left reply", () -> {
            try {
                return reply.get(me) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so an access failure is turned into
                // a test failure.
                throw new AssertionError(e);
            }
        });
        // Once the reply has come, a guest still sees no views-left label.
        assertEquals(View.GONE, me.getView().findViewById(R.id.tv_fragment_me_kpcs_count).getVisibility());
    }
}
