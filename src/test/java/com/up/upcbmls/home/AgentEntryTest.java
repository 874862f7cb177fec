/*
 * Tests the agent-entry choices, personal and agency registration, the company and real-name
 * identity checks, and the phone-support dial. Each test logs in as a StubServer user whose role
 * decides what the screens allow. Outcomes are read from the server's users table through userRow,
 * from the session saved by Tool and from the activity each screen starts. agencyForm and
 * pickLicence are the shared setup for agency registration: the form is filled in, then a picker
 * result pointing at a temporary file supplies the licence photo. Uploaded photos are checked by
 * fetching the stored corporate_img address with OkHttp and comparing its bytes.
 */
package com.up.upcbmls.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.AgentEntryActivity;
import com.up.upcbmls.view.activity.AgentEntryCompanyActivity;
import com.up.upcbmls.view.activity.AgentEntryPersonalActivity;
import com.up.upcbmls.view.activity.CompantAuthenticationActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.QuestionConsultationActivity;
import com.up.upcbmls.view.activity.UserAuthenticationActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.tsign.h5plus.WebH5Activity;

/** The agent entry, the identity checks and phone support. */
public class AgentEntryTest extends HomeTestBase {

    /** A valid sample resident ID number. */
    private static final String ID_NUMBER = "11010519491231002X";

    /**
     * Finds the users row by id, or null if absent. Callers read columns such as userType and
     * signFlag from it after a request.
     */
    private static JSONObject userRow(String id) {
        for (JSONObject row : StubServer.rows("users")) if (id.equals(row.getString("id"))) return row;
        return null;
    }

    @Test
    public void agentEntryLetsOnlyOrdinaryUsersChoose() {
        loginAs("1");
        AgentEntryActivity entry = start(AgentEntryActivity.class);
        // User 1 may choose either entry; each tap opens its own registration screen after a check
        // that the test waits for.
        tap(entry, R.id.iv_activity_brand_jmpp);
        waitFor("the personal entry", () -> shadowOf(entry).peekNextStartedActivity() != null);
        assertEquals(AgentEntryPersonalActivity.class.getName(), started(entry));
        tap(entry, R.id.iv_activity_brand_zypp);
        waitFor("the company entry", () -> shadowOf(entry).peekNextStartedActivity() != null);
        assertEquals(AgentEntryCompanyActivity.class.getName(), started(entry));

        loginAs("3");
        AgentEntryActivity company = start(AgentEntryActivity.class);
        tap(company, R.id.iv_activity_brand_zypp);
        // User 3 is refused the company entry with a toast, and no screen is started.
        waitFor("the refusal", () -> "已经注册公司，不能重复注册".equals(toast()));
        assertEquals(null, started(company));
    }

    @Test
    public void registerAsAnIndividualAgent() {
        seedCity();
        loginAs("1");
        AgentEntryPersonalActivity screen = start(AgentEntryPersonalActivity.class);
        type(screen, R.id.et_entry_personal_user_name, "张经纪");
        tap(screen, R.id.btn_activity_shop_release_commit);
        waitFor("the agent shell", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainAgentActivity.class.getName(), started(screen));
        // The server row now records the agent type and the typed name, and the saved session
        // carries the same type.
        assertEquals("2", userRow("1").getString("userType"));
        assertEquals("张经纪", userRow("1").getString("accountName"));
        assertEquals("2", Tool.getUser(context).getData().getUserType());
        assertTrue(screen.isFinishing());
    }

    /** Opens the agency registration with its permissions granted and its city, company and name filled. */
    private AgentEntryCompanyActivity agencyForm() {
        // Grants the permissions the screen may ask for, so the flow runs without stopping at a
        // runtime prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AgentEntryCompanyActivity screen = start(AgentEntryCompanyActivity.class);
        type(screen, R.id.et_entry_company_city, "北京市");
        type(screen, R.id.et_entry_company_company_name, "北京新铺地产");
        type(screen, R.id.et_entry_company_user_name, "孙总");
        return screen;
    }

    /** Taps the licence grid's first tile; the photo picker hands back one photo with these bytes. */
    private void pickLicence(AgentEntryCompanyActivity screen, byte[] bytes) throws Exception {
        // With no photo picked, tile 0 is the placeholder, so tapping it opens the picker whose
        // intent is fetched next.
        tapRow((GridView) screen.findViewById(R.id.mgv_list_sp), 0);
        Intent picker = nextStarted(screen);
        assertNotNull(picker);
        File photo = File.createTempFile("licence", ".png");
        Files.write(photo.toPath(), bytes);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The result carries the temporary file's path under select_result, the key the screen
        // reads as its picked photos.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
    }

    @Test
    public void registerAnAgencyWithALicencePhoto() throws Exception {
        seedCity();
        loginAs("1");
        AgentEntryCompanyActivity screen = agencyForm();
        // Submitting with no photo is refused on the device before any upload.
        tap(screen, R.id.btn_activity_shop_release_commit);
        assertEquals("请上传图片", toast());

        // The placeholder tile opens the photo picker; the picker hands back one photo.
        pickLicence(screen, new byte[]{1, 2, 3, 4});

        tap(screen, R.id.btn_activity_shop_release_commit);
        waitFor("the agent shell", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainAgentActivity.class.getName(), started(screen));
        JSONObject row = userRow("1");
        // userType 3 marks the agency, and the company name and licence address were stored from
        // the form.
        assertEquals("3", row.getString("userType"));
        assertEquals("北京新铺地产", row.getString("corporate_name"));
        String img = row.getString("corporate_img");
        // The licence photo is served at the address sent.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(img).build()).execute()) {
            org.junit.Assert.assertArrayEquals(new byte[]{1, 2, 3, 4}, served.body().bytes());
        }
    }

    @Test
    public void agencyRegistrationAfterAnExpiredLoginSendsTheNewPhoto() throws Exception {
        seedCity();
        // An expired token is saved and the Retrofit helper cleared, so the next request is built
        // with that token, because the helper reads the token when it is created.
        com.up.upcbmls.entity.UserTokenInfoEntity user = loginAs("1");
        user.setToken("expired-token");
        Tool.saveUser(context, user);
        com.up.upcbmls.api.manager.RetrofitHelper.clearRetrofitHelper();
        AgentEntryCompanyActivity screen = agencyForm();
        // The grid reference is kept so the same tile can be reached again after logging in a
        // second time.
        GridView grid = screen.findViewById(R.id.mgv_list_sp);
        pickLicence(screen, new byte[]{1, 2, 3, 4});
        tap(screen, R.id.btn_activity_shop_release_commit);
        waitFor("the login screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginAllActivity.class.getName(), started(screen));
        assertEquals("您的登录已过期，请重新登录", toast());
        // The expired session sends the user to LoginAllActivity with a toast, and the loading
        // dialog ends closed.
        assertTrue("the loading dialog is closed", !dialog().isShowing());

        // Logged in again, the user swaps the photo for another one and sends the form again.
        loginAs("1");
        // With a photo already picked, the tile opens a preview instead of the picker; an empty
        // preview_result removes that photo so the next pick replaces it.
        tapRow(grid, 0);
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("preview_result", new ArrayList<>())); // deleted in the preview
        pickLicence(screen, new byte[]{5, 6, 7, 8});
        tap(screen, R.id.btn_activity_shop_release_commit);
        waitFor("the agent shell", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainAgentActivity.class.getName(), started(screen));
        // The stored image now has to hold the second photo's bytes, not the first upload's.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(userRow("1").getString("corporate_img")).build()).execute()) {
            org.junit.Assert.assertArrayEquals(new byte[]{5, 6, 7, 8}, served.body().bytes());
        }
    }

    @Test
    public void agencyLicencePhotoFailingToUploadFreesTheScreen() throws Exception {
        seedCity();
        loginAs("1");
        AgentEntryCompanyActivity screen = agencyForm();
        pickLicence(screen, new byte[]{1, 2, 3, 4});
        // The shared server-down check is given the submit button and the name of the loading
        // indicator on this screen.
        submitWithServerDownEndsTheLoading(screen, R.id.btn_activity_shop_release_commit, "dialog");
    }

    @Test
    public void companyIdentityCheckOpensTheSigningPage() {
        loginAs("3");
        CompantAuthenticationActivity screen = start(CompantAuthenticationActivity.class);
        // Company name, an 18-character credit code, the legal person's name and ID number fill
        // the form, so only the agreement tick is missing.
        type(screen, R.id.et_shop_release_xxdz, "北京优铺地产");
        type(screen, R.id.et_shop_release_dw_zjh, "91110105MA00ABCDEF");
        type(screen, R.id.et_shop_release_fr_name, "王总");
        type(screen, R.id.et_shop_release_fr_sfzh, ID_NUMBER);
        tap(screen, R.id.btn_activity_shop_release_next);
        // With the agreement unticked, the tap is refused on the device before any request.
        assertEquals("请勾选用户协议", toast());
        tap(screen, R.id.iv_activity_xy_sel);
        tap(screen, R.id.btn_activity_shop_release_next);
        waitFor("the signing page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent sign = nextStarted(screen);
        assertEquals(WebH5Activity.class.getName(), sign.getComponent().getClassName());
        // The signing URL points into StubServer's esign path, and user 3's signFlag has moved
        // from 1 to 2.
        assertTrue(sign.getStringExtra("url").startsWith(StubServer.baseUrl() + "esign/"));
        assertEquals("2", userRow("3").getString("signFlag"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void companyIdentityCheckWantsA18CharacterCode() {
        loginAs("3");
        CompantAuthenticationActivity screen = start(CompantAuthenticationActivity.class);
        type(screen, R.id.et_shop_release_xxdz, "北京优铺地产");
        // Seven characters fail the code check on the device, so signFlag on user 3's row stays 1.
        type(screen, R.id.et_shop_release_dw_zjh, "9111010");
        tap(screen, R.id.btn_activity_shop_release_next);
        assertEquals("请输入正确的统一信用代码或工商注册号", toast());
        assertEquals("1", userRow("3").getString("signFlag"));
    }

    @Test
    public void realNameCheckOpensTheSigningPage() {
        loginAs("2");
        UserAuthenticationActivity screen = start(UserAuthenticationActivity.class);
        type(screen, R.id.et_shop_release_jbr, "李经纪");
        type(screen, R.id.et_shop_release_xxdz, "12345");
        tap(screen, R.id.iv_activity_xy_sel);
        tap(screen, R.id.btn_activity_shop_release_next);
        // The toast for the bad ID number is captured now, before the second tap's result can
        // replace it; it is asserted later.
        String refused = toast();
        type(screen, R.id.et_shop_release_xxdz, ID_NUMBER);
        tap(screen, R.id.btn_activity_shop_release_next);
        waitFor("the signing page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(WebH5Activity.class.getName(), started(screen));
        assertEquals("请输入正确的经办人身份证号", refused);
        assertEquals("2", userRow("2").getString("signFlag"));
    }

    @Test
    public void realNameCheckUnreachableEndsLoading() {
        loginAs("2");
        UserAuthenticationActivity screen = start(UserAuthenticationActivity.class);
        type(screen, R.id.et_shop_release_jbr, "李经纪");
        type(screen, R.id.et_shop_release_xxdz, ID_NUMBER);
        tap(screen, R.id.iv_activity_xy_sel);
        // The server is stopped after the form is valid, so only the check request fails; the
        // screen stays open with its dialog closed.
        StubServer.stop();
        tap(screen, R.id.btn_activity_shop_release_next);
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        assertFalse(dialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void phoneSupportDials() {
        QuestionConsultationActivity screen = start(QuestionConsultationActivity.class);
        tap(screen, R.id.ll_wtzx_phone);
        // The dial confirmation is a dialog; its commit button starts an ACTION_DIAL intent with a
        // tel: URI, so no call is placed without the user.
        waitFor("the dial dialog", () -> dialog() != null && dialog().isShowing());
        tap(dialog().findViewById(R.id.tv_dialog_shop_details_commit));
        Intent dial = nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().startsWith("tel:"));
    }
}
