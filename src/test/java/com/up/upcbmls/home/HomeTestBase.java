package com.up.upcbmls.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.util.Tool;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Helpers shared by the home package's tests: shells, home tabs, account, agent entry, forms, me and work tabs. */
abstract class HomeTestBase extends AppTestBase {

    /**
     * Lets replies still on their way to screens of an earlier test arrive before this test saves
     * its user, and this test's own before the next one starts.
     */
    @org.junit.Before
    @org.junit.After
    public void drain() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /** The user has let the app locate the device (the shells ask for it when they start). */
    @org.junit.Before
    public void allowLocation() {
        org.robolectric.Shadows.shadowOf((android.app.Application) context).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The default city that the shells save on their first start. */
    protected void seedCity() {
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
        Tool.saveAddressZp(context, new UserAddressZp("110000", "110100", "北京市"));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lets the main looper's clock run on (the screens post their requests with a delay). */
    protected static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first fragment of this type that the screen holds. */
    protected static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity screen, Class<F> type) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the view with this id in the fragment (see AppTestBase.tap). */
    protected static void tap(androidx.fragment.app.Fragment fragment, int id) {
        tap(fragment.getView().findViewById(id));
    }

    protected static String text(androidx.fragment.app.Fragment fragment, int id) {
        return ((android.widget.TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Logs in through the server's password login, saving its reply as the app's login does. */
    protected com.up.upcbmls.entity.UserTokenInfoEntity loginWithPassword(String account) throws Exception {
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder().add("account", account).add("password", "123456").build();
        try (okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(com.up.upcbmls.stubserver.StubServer.baseUrl() + "api/login").post(form).build()).execute()) {
            com.up.upcbmls.entity.UserTokenInfoEntity user = com.alibaba.fastjson.JSONObject.parseObject(reply.body().string(),
                    com.up.upcbmls.entity.UserTokenInfoEntity.class);
            Tool.saveUser(context, user);
            com.up.upcbmls.api.manager.RetrofitHelper.clearRetrofitHelper();
            return user;
        }
    }

    protected static String started(Activity activity) {
        Intent next = nextStarted(activity);
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
