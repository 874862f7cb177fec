/*
 * Exercises the login, registration, password-reset and WeChat sign-in screens against StubServer.
 * Outcomes are checked in two places: the sessions Tool saved on the device and the rows in the
 * server's users table. smsCode is the shared step for code-based flows: it remembers the phone's
 * last code, asks the screen for a new one and waits until the server holds a different code.
 * Failure cases stop StubServer just before the tap, so only that request fails, then wait for the
 * error toast and check that no user was saved. Results arrive after the tap returns, so most
 * checks go through waitFor.
 */
package com.up.upcbmls.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.RegisterRetrieveActivity;
import com.up.upcbmls.view.activity.WebViewActivity;
import com.up.upcbmls.view.activity.WxBindPhoneActivity;
import com.up.upcbmls.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in, register, reset the password, WeChat login. */
public class AccountTest extends HomeTestBase {

    /**
     * Scans the users table for the row whose account matches and returns one column of it, or
     * null if no row matches. Tests use it to read what the server stored, such as a new password
     * or a bound openId.
     */
    private static String user(String account, String key) {
        for (JSONObject row : StubServer.rows("users")) {
            if (account.equals(row.getString("account"))) return row.getString(key);
        }
        return null;
    }

    /** Asks for an SMS code on the screen and returns it once the stand-in server sent it. */
    private static String smsCode(android.app.Activity screen, String phone) {
        // Reading the old code first means a code left from an earlier request cannot satisfy the
        // wait; only a newly sent, different code does.
        String before = StubServer.lastSmsCode(phone);
        type(screen, R.id.et_activity_login_phone, phone);
        tap(screen, R.id.tv_activity_login_verification_code);
        waitFor("the SMS code", () -> StubServer.lastSmsCode(phone) != null && !StubServer.lastSmsCode(phone).equals(before));
        return StubServer.lastSmsCode(phone);
    }

    @Test
    public void loginAllOffersPhoneRegisterWeChatAndAgreement() {
        LoginAllActivity all = start(LoginAllActivity.class);
        tap(all, R.id.btn_activity_login_all_phone);
        // The phone button opens LoginActivity; the register button opens RegisterRetrieveActivity
        // with type=register, the same screen the reset flow opens with type=retrieve.
        assertEquals(LoginActivity.class.getName(), started(all));
        tap(all, R.id.btn_activity_login_all_register);
        Intent register = nextStarted(all);
        assertEquals(RegisterRetrieveActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("register", register.getStringExtra("type"));
        tap(all, R.id.tv_activity_login_all_agreement);
        assertEquals(WebViewActivity.class.getName(), started(all));
        // No WeChat on this device: the sign-in is not asked for.
        tap(all, R.id.ll_activity_login_all_wx);
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void loginWithSmsCodeClosesTheLoginScreens() {
        seedCity();
        LoginAllActivity all = start(LoginAllActivity.class);
        // Both screens are started so the test can check that a successful login finishes the
        // entry screen as well as the login screen.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_activity_login_code, smsCode(login, "13800000001"));
        // Ticking the agreement box is needed for code login; without it the app refuses before
        // sending anything, as loginRefusesBadInputAndShowsTheServersAnswer shows.
        tap(login, R.id.iv_activity_xy_sel);
        tap(login, R.id.btn_activity_login);
        later(1000);
        waitFor("the login", () -> Tool.getUser(context) != null);
        // The phone used here is expected to log in as user 1 with a token saved alongside.
        assertEquals("1", Tool.getUser(context).getData().getId());
        assertNotNull(Tool.getUser(context).getToken());
        assertTrue(all.isFinishing());
        assertTrue(login.isFinishing());
        // Then the session of the Zp backend.
        waitFor("the Zp login", () -> Tool.getUserZp(context) != null);
    }

    @Test
    public void passwordLoginOfAnAgentOpensTheAgentShell() {
        seedCity();
        LoginActivity login = start(LoginActivity.class);
        // Switches the form to password mode before the password field is filled.
        tap(login, R.id.tv_activity_login_phone_pwd);
        type(login, R.id.et_activity_login_phone, "13800000002");
        type(login, R.id.et_activity_login_pwd, "123456");
        tap(login, R.id.btn_activity_login);
        later(1000);
        waitFor("the login", () -> Tool.getUser(context) != null);
        // Phone 13800000002 logs in with userType 2, and the app then opens MainAgentActivity.
        assertEquals("2", Tool.getUser(context).getData().getUserType());
        assertEquals(MainAgentActivity.class.getName(), started(login));
    }

    @Test
    public void loginRefusesBadInputAndShowsTheServersAnswer() {
        seedCity();
        LoginActivity login = start(LoginActivity.class);
        // Seven digits fail the phone check on the device, so the toast is there right after the
        // tap without any wait.
        type(login, R.id.et_activity_login_phone, "1380000");
        tap(login, R.id.btn_activity_login);
        assertEquals("请输入正确的手机号码", toast());
        // Code login needs the agreement ticked.
        type(login, R.id.et_activity_login_phone, "13800000001");
        // Code mode with the agreement unticked is also refused on the device, before any request.
        type(login, R.id.et_activity_login_code, "123456");
        tap(login, R.id.btn_activity_login);
        assertEquals("请勾选用户协议", toast());
        // A wrong password: the server's message, nobody logged in.
        tap(login, R.id.tv_activity_login_phone_pwd);
        type(login, R.id.et_activity_login_pwd, "654321");
        tap(login, R.id.btn_activity_login);
        later(1000);
        // The server's refusal arrives after the request completes, so the test waits for its
        // message; the saved user stays null.
        waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
        assertNull(Tool.getUser(context));
    }

    /** A password login with the stand-in server down: the message shows, the dialog closes and nobody is logged in. */
    private void passwordLoginWithTheServerDown(Activity screen) {
        tap(screen, R.id.tv_activity_login_phone_pwd);
        type(screen, R.id.et_activity_login_phone, "13800000001");
        type(screen, R.id.et_activity_login_pwd, "123456");
        // Stopping after the fields are typed but before the tap makes only the login request
        // fail.
        StubServer.stop();
        tap(screen, R.id.btn_activity_login);
        later(1000);
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        // The loading dialog has to be dismissed on the error path too; otherwise the screen stays
        // blocked behind it.
        assertFalse(dialog().isShowing());
        assertNull(Tool.getUser(context));
    }

    @Test
    public void passwordLoginWithTheServerDownClosesTheDialogAndSaysSo() {
        seedCity();
        LoginActivity login = start(LoginActivity.class);
        passwordLoginWithTheServerDown(login);
    }

    @Test
    public void smsCodeWithTheServerDownSaysSo() {
        seedCity();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_activity_login_phone, "13800000001");
        // The phone is typed first, so the code request passes the local checks and only the
        // network call fails.
        StubServer.stop();
        tap(login, R.id.tv_activity_login_verification_code);
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
    }

    @Test
    public void registerWithSmsCode() {
        seedCity();
        // The type extra selects registration; resetPasswordWithSmsCode opens the same screen with
        // retrieve.
        Intent intent = new Intent(context, RegisterRetrieveActivity.class).putExtra("type", "register");
        RegisterRetrieveActivity screen = start(RegisterRetrieveActivity.class, intent);
        type(screen, R.id.et_activity_login_code, smsCode(screen, "13700000009"));
        type(screen, R.id.et_activity_login_pwd, "abcdef");
        tap(screen, R.id.btn_activity_register_retrieve);
        later(1000);
        waitFor("the new user", () -> Tool.getUser(context) != null);
        // The server row holds the typed password, which shows the registration request carried
        // it. The saved session belongs to the new account.
        assertEquals("abcdef", user("13700000009", "password"));
        assertEquals("13700000009", Tool.getUser(context).getData().getAccount());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetPasswordWithSmsCode() {
        seedCity();
        Intent intent = new Intent(context, RegisterRetrieveActivity.class).putExtra("type", "retrieve");
        RegisterRetrieveActivity screen = start(RegisterRetrieveActivity.class, intent);
        type(screen, R.id.et_activity_login_code, smsCode(screen, "13800000001"));
        type(screen, R.id.et_activity_login_pwd, "newpass");
        tap(screen, R.id.btn_activity_register_retrieve);
        later(1000);
        // A reset ends with a prompt to log in and a finished screen, and no session is saved.
        waitFor("the reset", () -> "密码修改成功，请登录".equals(toast()));
        assertEquals("newpass", user("13800000001", "password"));
        assertTrue(screen.isFinishing());
        assertNull(Tool.getUser(context));
    }

    @Test
    public void registerRefusesAShortPasswordAndAKnownPhone() {
        seedCity();
        Intent intent = new Intent(context, RegisterRetrieveActivity.class).putExtra("type", "register");
        RegisterRetrieveActivity screen = start(RegisterRetrieveActivity.class, intent);
        // A three-character password fails the local length check before any request is made.
        type(screen, R.id.et_activity_login_phone, "13700000008");
        type(screen, R.id.et_activity_login_code, "123456");
        type(screen, R.id.et_activity_login_pwd, "abc");
        tap(screen, R.id.btn_activity_register_retrieve);
        assertEquals("请输入最少6位字符密码", toast());
        // The server sends no code to a phone that already has an account.
        type(screen, R.id.et_activity_login_phone, "13800000001");
        // This refusal comes from the server, so the test waits for the toast.
        tap(screen, R.id.tv_activity_login_verification_code);
        waitFor("the refusal", () -> "该手机号已注册，请直接登录".equals(toast()));
    }

    @Test
    public void weChatLoginBindsAPhone() {
        seedCity();
        // WeChat answers the sign-in with a code; the sign-in service gives its openId.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // errCode 0 with a code and the app's own WX_AUTH_STATE imitates a successful sign-in
        // answer.
        resp.state = LoginAllActivity.WX_AUTH_STATE;
        entry.onResp(resp);
        // The bind screen is only started after the openId lookup returns, so the test polls for
        // it.
        waitFor("the bind screen", () -> org.robolectric.Shadows.shadowOf(entry).peekNextStartedActivity() != null);
        Intent bind = nextStarted(entry);
        assertEquals(WxBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // This openId is compared later with the one stored on the verified phone's user row.
        String openId = bind.getStringExtra("openId");
        assertNotNull(openId);

        WxBindPhoneActivity screen = start(WxBindPhoneActivity.class, bind);
        type(screen, R.id.et_activity_login_code, smsCode(screen, "13800000002"));
        tap(screen, R.id.iv_activity_xy_sel);
        tap(screen, R.id.btn_activity_login);
        later(1000);
        waitFor("the login", () -> Tool.getUser(context) != null);
        // Binding wrote the WeChat openId onto the row of the phone that was verified by code, and
        // the agent shell then opened.
        assertEquals(openId, user("13800000002", "openId"));
        assertEquals(MainAgentActivity.class.getName(), started(screen));
    }

    @Test
    public void weChatBindScreenAlsoLogsInWithThePassword() {
        seedCity();
        WxBindPhoneActivity screen = start(WxBindPhoneActivity.class,
                new Intent(context, WxBindPhoneActivity.class).putExtra("openId", "o-1"));
        tap(screen, R.id.tv_activity_login_phone_pwd);
        type(screen, R.id.et_activity_login_phone, "13800000001");
        type(screen, R.id.et_activity_login_pwd, "123456");
        tap(screen, R.id.btn_activity_login);
        later(1000);
        waitFor("the login", () -> Tool.getUser(context) != null);
        assertEquals("1", Tool.getUser(context).getData().getId());
        // Unlike the code bind above, user 1's password login from this screen is not expected to
        // open the agent shell.
        assertFalse(MainAgentActivity.class.getName().equals(started(screen)));
    }

    @Test
    public void weChatBindScreenEndsItsDialogWhenTheServerIsDown() {
        seedCity();
        WxBindPhoneActivity screen = start(WxBindPhoneActivity.class,
                new Intent(context, WxBindPhoneActivity.class).putExtra("openId", "o-1"));
        // The bind screen runs the same failure path as LoginActivity and has to close its dialog
        // the same way.
        passwordLoginWithTheServerDown(screen);
    }
}
