/*
 * Tests the ordinary and agent main shells. It covers which bottom tabs a guest or an ordinary
 * user may open and how integer events posted on the default EventBus change login state. It also
 * covers the unread-message badge, the expired-token redirect and the update offer. tab reads the
 * shell's pager index, so tab checks here are index checks: 4 for me, 1 for work and 2 for
 * messages. The update test restarts the stub server with an edited seed and uploads a fake APK
 * before any shell starts, because the offer is fetched when the shell starts.
 */
package com.up.upcbmls.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.AgentEntryActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.MainOrdinaryUserActivity;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The two main screens and the update check. */
public class ShellTest extends HomeTestBase {

    /**
     * Returns the current page of the shell's ViewPagerSlide, the index the bottom tabs switch.
     */
    private static int tab(android.app.Activity shell) {
        return ((ViewPagerSlide) shell.findViewById(R.id.vps_activity_main)).getCurrentItem();
    }

    @Test
    public void ordinaryShellGatesTabsAndFollowsEvents() {
        MainOrdinaryUserActivity shell = start(MainOrdinaryUserActivity.class);
        // A guest: messages and work ask for a login.
        tap(shell, R.id.ll_activity_main_bottom_tab_msg);
        assertEquals(LoginAllActivity.class.getName(), started(shell));
        tap(shell, R.id.ll_activity_main_bottom_tab_pu);
        assertEquals(LoginAllActivity.class.getName(), started(shell));
        tap(shell, R.id.ll_activity_main_bottom_tab_me);
        // A guest may open the me tab, page 4.
        assertEquals(4, tab(shell));

        // An ordinary user logs in (event 1): the work tab is for agents only.
        loginAs("1");
        // Event 1 makes the shell pick up the login that loginAs just stored.
        EventBus.getDefault().post(1);
        tap(shell, R.id.ll_activity_main_bottom_tab_pu);
        waitFor("the agents-only dialog", () -> dialog() != null && dialog().isShowing()
                && dialog().findViewById(R.id.btn_dialog_just) != null);
        tap(dialog().findViewById(R.id.btn_dialog_just));
        assertEquals(AgentEntryActivity.class.getName(), started(shell));
        // The pager stays on page 4: the work tab never opened for this ordinary user.
        assertEquals(4, tab(shell));

        // An agent logged in elsewhere: event 3 closes this shell.
        EventBus.getDefault().post(3);
        assertTrue(shell.isFinishing());
    }

    @Test
    public void ordinaryShellBadgeShowsUnreadMessagesUntilLogout() {
        MainOrdinaryUserActivity shell = start(MainOrdinaryUserActivity.class);
        // A guest has no badge; it is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, shell.findViewById(R.id.tv_msg_wd).getVisibility());
        loginAs("2");
        EventBus.getDefault().post(1);
        waitFor("the unread count", () -> shell.findViewById(R.id.tv_msg_wd).getVisibility() == View.VISIBLE);
        assertEquals("1", text(shell, R.id.tv_msg_wd));
        // Event 2 hides the badge again in the ordinary shell.
        EventBus.getDefault().post(2);
        assertEquals(View.INVISIBLE, shell.findViewById(R.id.tv_msg_wd).getVisibility());
    }

    @Test
    public void agentShellBadgeWorkTabAndEvents() {
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        // The agent shell fetches the unread count as it starts, with no event needed.
        waitFor("the unread count", () -> shell.findViewById(R.id.tv_msg_wd).getVisibility() == View.VISIBLE);
        assertEquals("1", text(shell, R.id.tv_msg_wd));
        tap(shell, R.id.ll_activity_main_bottom_tab_pu);
        waitFor("the work tab", () -> tab(shell) == 1);
        tap(shell, R.id.ll_activity_main_bottom_tab_msg);
        assertEquals(2, tab(shell));
        // The agent shell uses its own codes: 21 hides the badge and 31 finishes it, where the
        // ordinary shell uses 2 and 3.
        EventBus.getDefault().post(21);
        assertEquals(View.INVISIBLE, shell.findViewById(R.id.tv_msg_wd).getVisibility());
        EventBus.getDefault().post(31);
        assertTrue(shell.isFinishing());
    }

    @Test
    public void expiredLoginOpensTheLoginScreen() {
        com.up.upcbmls.entity.UserTokenInfoEntity user = loginAs("2");
        // The stored token is replaced with one the stub server answers as expired.
        user.setToken("expired-token");
        com.up.upcbmls.util.Tool.saveUser(context, user);
        MainAgentActivity shell = start(MainAgentActivity.class);
        waitFor("the login screen", () -> org.robolectric.Shadows.shadowOf(shell).peekNextStartedActivity() != null);
        assertEquals(LoginAllActivity.class.getName(), started(shell));
        assertEquals("您的登录已过期，请重新登录", toast());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        // The server offers version 2 with its APK in the store.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        seed.getJSONObject("version").fluentPut("versionNum", 2).fluentPut("versionName", "2.0")
                .fluentPut("download", "{base}apk/upcbmls-2.apk").fluentPut("size", "1KB");
        File seedFile = File.createTempFile("seed", ".json");
        Files.write(seedFile.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        // The stub server reads this property when it starts, so it is set just around the
        // restart. It is cleared in finally so later restarts use the default seed even if the
        // start fails.
        System.setProperty("stubserver.seed", seedFile.getPath());
        try {
            StubServer.stop();
            StubServer.start(StubServer.DEFAULT_PORT);
        } finally {
            System.clearProperty("stubserver.seed");
        }
        byte[] apk = "not really an apk".getBytes(StandardCharsets.UTF_8);
        // Uploads the APK bytes with a PUT to the same path the seed offers for download.
        new OkHttpClient().newCall(new Request.Builder().url(StubServer.baseUrl() + "apk/upcbmls-2.apk")
                .put(RequestBody.create(MediaType.get("application/octet-stream"), apk)).build()).execute().close();

        MainAgentActivity shell = start(MainAgentActivity.class);
        // The title must contain "2.0", so an older dialog still showing cannot satisfy the wait.
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).contains("2.0"));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        // The download lands under the external storage directory with this fixed file name.
        File file = new File(Environment.getExternalStorageDirectory() + "/zpbUpdate", "com.example.dc.zupubao.apk");
        // Waits for the full 17 bytes, so the comparison below never reads a half-written file.
        waitFor("the download", () -> file.isFile() && file.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // Then the installer opens it.
        waitFor("the installer", () -> org.robolectric.Shadows.shadowOf(shell).peekNextStartedActivity() != null);
        android.content.Intent install = nextStarted(shell);
        assertEquals(android.content.Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
