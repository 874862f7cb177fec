/*
 * Drives the online entrust screen's two fragments, the work area screen and the crash log screens
 * under Robolectric against the stub server, then checks the rows the server stored or the toasts,
 * dialogs and intents the screens produced. Most tests log in, start a screen, and wait until it
 * has built its popup lists, which are read by reflection. They then tap choices and submit, and
 * poll the StubServer rows filtered by one key. openListOut and submitListOut hold the steps that
 * the list-out tests share, so the fragment that openListOut returns is the one to pass to
 * submitListOut. Some tests stop the stub server first to check that screens end loading and
 * survive taps when the network fails.
 */
package com.up.upcbmls.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.CrashLogCollector;
import com.up.upcbmls.view.activity.CrashLogActivity;
import com.up.upcbmls.view.activity.LineEntrustActivity;
import com.up.upcbmls.view.activity.SettingActivity;
import com.up.upcbmls.view.activity.WorkAreaActivity;
import com.up.upcbmls.view.fragment.LineEntrustChuFragment;
import com.up.upcbmls.view.fragment.LineEntrustZhaoFragment;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Online entrust, work area and crash logs. */
public class FormsTest extends HomeTestBase {

    /** A view that the screen builds into a popup and keeps in a field. */
    private static ListView popupList(Object owner, String name) throws Exception {
        // The screens keep their popup ListViews only in private fields, so the field is read by
        // name; getDeclaredField looks only at the owner's own class, and the value stays null
        // until the screen has built the popup.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (ListView) f.get(owner);
    }

    /**
     * Filters the list that StubServer.rows returns down to rows whose string at key equals value;
     * a row lacking the key gives null from getString, which value.equals rejects.
     */
    private static List<JSONObject> rows(String table, String key, String value) {
        List<JSONObject> l = StubServer.rows(table);
        l.removeIf(r -> !value.equals(r.getString(key)));
        return l;
    }

    @Test
    public void entrustThePlatformToFindAShop() throws Exception {
        seedCity();
        loginAs("1");
        LineEntrustActivity screen = start(LineEntrustActivity.class);
        LineEntrustZhaoFragment find = fragment(screen, LineEntrustZhaoFragment.class);
        // The popups are built only after the choices arrive from the server, so tapping earlier
        // would find no list; the lambda cannot throw the checked reflection exception, so it is
        // rethrown as an AssertionError.
        waitFor("the choices", () -> {
            try {
                return popupList(find, "lv_areas_two_lx") != null && popupList(find, "lv_areas_two") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        tap(find, R.id.ll_shop_release_splx);
        // Row 1 is the second entry of each popup; picking a location row is expected to fill a
        // text containing a dash, checked below.
        tapRow(popupList(find, "lv_areas_two_lx"), 1);
        tap(find, R.id.ll_shop_release_wz);
        tapRow(popupList(find, "lv_areas_two"), 1);
        assertTrue(text(find, R.id.tv_shop_release_wz).contains("-"));
        // Submitting with the contact fields still empty must stop at the contact prompt toast and
        // store nothing.
        tap(screen, R.id.btn_activity_shop_release_next);
        assertEquals("请输入联系人", toast());

        ((android.widget.EditText) find.getView().findViewById(R.id.et_activity_release_user_yj_lxr)).setText("张三");
        ((android.widget.EditText) find.getView().findViewById(R.id.et_activity_release_user_yj_lxrdh)).setText("13700000011");
        // The request goes out asynchronously, so the test polls for the row keyed by the phone
        // typed just above instead of reading it at once.
        tap(screen, R.id.btn_activity_shop_release_next);
        waitFor("the entrust", () -> !rows("entrusts", "telephone", "13700000011").isEmpty());
        JSONObject entrust = rows("entrusts", "telephone", "13700000011").get(0);
        // helpType 1 marks the find fragment and userId 1 the logged-in user; types 2 follows from
        // type row 1, as the transfer test picks row 2 and gets types 3.
        assertEquals("1", entrust.getString("helpType"));
        assertEquals("1", entrust.getString("userId"));
        assertEquals("张三", entrust.getString("userName"));
        assertEquals("2", entrust.getString("types"));
    }

    @Test
    public void listOutAShopForTransfer() throws Exception {
        seedCity();
        loginAs("1");
        LineEntrustActivity screen = start(LineEntrustActivity.class);
        LineEntrustChuFragment out = openListOut(screen);
        // A shop let go: the form asks for the transfer fee.
        tap(out, R.id.ll_shop_release_splx);
        // Row 2 of the type popup is the choice that reveals the transfer fee row checked next;
        // listOutSendsTheMaximumArea picks row 1 and fills no fee.
        tapRow(popupList(out, "lv_areas_two_lx"), 2);
        assertEquals(View.VISIBLE, out.getView().findViewById(R.id.ll_line_entrust_zrf).getVisibility());
        tap(out, R.id.ll_shop_release_wz);
        tapRow(popupList(out, "lv_areas_two"), 1);
        ((android.widget.EditText) out.getView().findViewById(R.id.et_shop_release_cg_v)).setText("20");
        // The fee typed as 20 comes back as transferFee 20, and helpType 2 marks the list-out
        // fragment, against 1 for the find fragment.
        JSONObject entrust = submitListOut(screen, out, "李四", "13800000009");
        assertEquals("2", entrust.getString("helpType"));
        assertEquals("3", entrust.getString("types"));
        assertEquals("20", entrust.getString("transferFee"));
    }

    @Test
    public void setMyWorkAreaAndPropertyType() throws Exception {
        // No seedCity call here, yet the stored workCity row must carry cityId 1.
        loginAs("2");
        WorkAreaActivity screen = start(WorkAreaActivity.class);
        waitFor("the choices", () -> {
            try {
                return popupList(screen, "lv_areas_two") != null && popupList(screen, "lv_areas_one_wylx") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Saving before any district is chosen must only show the district prompt toast.
        tap(screen, R.id.btn_activity_update);
        assertEquals("请选择区域商圈", toast());
        tap(screen, R.id.rl_activity_work_area_qy);
        tapRow(popupList(screen, "lv_areas_two"), 1);
        tap(screen, R.id.rl_activity_work_area_gzdwylx);
        // Row 0 of the property type popup; the saved row must then have non-empty businessId and
        // wyType.
        tapRow(popupList(screen, "lv_areas_one_wylx"), 0);
        tap(screen, R.id.btn_activity_update);
        // Waiting for the success toast ensures the save reply has arrived before the workCity row
        // is read.
        waitFor("the saved area", () -> "信息保存成功~".equals(toast()));
        JSONObject saved = rows("workCity", "userId", "2").get(0);
        assertEquals("1", saved.getString("cityId"));
        assertTrue(saved.getString("businessId").length() > 0);
        assertTrue(saved.getString("wyType").length() > 0);
        // The screen shows the saved setting when opened again.
        WorkAreaActivity again = start(WorkAreaActivity.class);
        // A second instance loads the saved setting from the server, so its district text must
        // come to equal the first screen's.
        waitFor("the saved setting", () -> text(again, R.id.tv_activity_work_area_qy).equals(text(screen, R.id.tv_activity_work_area_qy)));
    }

    @Test
    public void workAreaUnreachableEndsLoading() {
        loginAs("2");
        // With the server stopped the load fails, and the failure toast must appear with the
        // loading dialog no longer showing.
        StubServer.stop();
        start(WorkAreaActivity.class);
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void crashLogsSummaryListShareAndClear() throws Exception {
        // The log goes into the collector's own directory, so the settings summary and the log
        // list both find it; mkdirs covers a run where no crash has created the directory yet.
        File dir = new File(CrashLogCollector.getInstance().getCrashLogDirPath());
        dir.mkdirs();
        File log = new File(dir, "crash_20240301_101500.txt");
        Files.write(log.toPath(), "java.lang.IllegalStateException: boom".getBytes(StandardCharsets.UTF_8));

        SettingActivity settings = start(SettingActivity.class);
        assertTrue(text(settings, R.id.tv_setting_crash_log_summary).startsWith("最近崩溃: "));
        tap(settings, R.id.rl_activity_setting_crash_log);
        // The start may be recorded on the application or on the activity, so the activity is
        // tried when the application holds none.
        Intent open = shadowOf(settings.getApplication()).getNextStartedActivity();
        if (open == null) open = nextStarted(settings);
        assertEquals(CrashLogActivity.class.getName(), open.getComponent().getClassName());

        CrashLogActivity logs = start(CrashLogActivity.class, open);
        ListView list = logs.findViewById(R.id.lv_crash_logs);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping the only row opens a detail dialog whose positive button shares the file through
        // a chooser wrapping an ACTION_SEND with a content URI stream.
        tapRow(list, 0);
        AlertDialog detail = (AlertDialog) dialog();
        tap(detail.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent chooser = nextStarted(logs);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Clearing asks for confirmation in a second dialog; after confirming, the empty view
        // shows and the file written above is gone.
        tap(logs, R.id.btn_clear_logs);
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("日志已清空", toast());
        assertEquals(View.VISIBLE, logs.findViewById(R.id.tv_no_logs).getVisibility());
        assertTrue(!log.exists());
    }

    @Test
    public void entrustPickersBeforeTheChoicesArrive() {
        seedCity();
        loginAs("1");
        // With the server stopped before start the popups are never built, so each picker tap must
        // do nothing harmful; the test only checks the screen has not finished.
        StubServer.stop();
        LineEntrustActivity screen = start(LineEntrustActivity.class);
        LineEntrustZhaoFragment find = fragment(screen, LineEntrustZhaoFragment.class);
        tap(find, R.id.ll_shop_release_splx);
        tap(find, R.id.ll_shop_release_wz);
        // This tab switch brings up the list-out fragment, as openListOut does.
        tap(screen, R.id.rl_activity_new_business_offer_rent);
        LineEntrustChuFragment out = fragment(screen, LineEntrustChuFragment.class);
        tap(out, R.id.ll_shop_release_splx);
        tap(out, R.id.ll_shop_release_wz);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void listOutSendsTheMaximumArea() throws Exception {
        seedCity();
        loginAs("1");
        LineEntrustActivity screen = start(LineEntrustActivity.class);
        LineEntrustChuFragment out = openListOut(screen);
        tap(out, R.id.ll_shop_release_splx);
        tapRow(popupList(out, "lv_areas_two_lx"), 1);
        tap(out, R.id.ll_shop_release_wz);
        tapRow(popupList(out, "lv_areas_two"), 1);
        ((android.widget.EditText) out.getView().findViewById(R.id.et_shop_release_mj_min_v)).setText("50");
        ((android.widget.EditText) out.getView().findViewById(R.id.et_shop_release_mj_max_v)).setText("120");
        // With minimum 50 and maximum 120 typed, the stored mianjiMax must be 120, the value from
        // the max field.
        assertEquals("120", submitListOut(screen, out, "王五", "13800000019").getString("mianjiMax"));
    }

    /**
     * Switches to the list-out tab and waits until both popups exist, so callers can tap the
     * pickers at once.
     */
    private LineEntrustChuFragment openListOut(LineEntrustActivity screen) throws Exception {
        tap(screen, R.id.rl_activity_new_business_offer_rent);
        LineEntrustChuFragment out = fragment(screen, LineEntrustChuFragment.class);
        waitFor("the choices", () -> {
            try {
                return popupList(out, "lv_areas_two_lx") != null && popupList(out, "lv_areas_two") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return out;
    }

    /**
     * Fills contact name and phone, submits, and polls for the first stored entrust with that
     * telephone; each test passes its own phone so rows stored by other tests never match.
     */
    private JSONObject submitListOut(LineEntrustActivity screen, LineEntrustChuFragment out, String name, String phone) throws Exception {
        ((android.widget.EditText) out.getView().findViewById(R.id.et_activity_release_user_yj_lxr)).setText(name);
        ((android.widget.EditText) out.getView().findViewById(R.id.et_activity_release_user_yj_lxrdh)).setText(phone);
        tap(screen, R.id.btn_activity_shop_release_next);
        waitFor("the entrust", () -> !rows("entrusts", "telephone", phone).isEmpty());
        return rows("entrusts", "telephone", phone).get(0);
    }
}
