/*
 * Covers the voucher-photo screens and order search against StubServer. The detail screen, opened
 * with managerType "3", leads to ManageSparePartActivity and then to AddPicActivity for voucher id
 * "2-3". Each stored picture is then checked on the order held by the server. The failure tests
 * stop the server mid-submit and check that the loading dialog closes. They also check that a
 * later submit, once the server is back, appends exactly one picture that the server serves back.
 */
package com.up.upcbmls.agentwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.AddPicActivity;
import com.up.upcbmls.view.activity.BusinessManagerDetailsActivity;
import com.up.upcbmls.view.activity.ManageSparePartActivity;
import com.up.upcbmls.view.activity.MyBusinesSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Manage voucher photos, upload voucher photos, search a project's orders. */
public class VouchersTest extends AgentWorkTestBase {

    @Test
    public void manageAndAddVoucherPhotos() throws Exception {
        agent("4");
        Intent i = new Intent(context, BusinessManagerDetailsActivity.class).putExtra("orderNo", "BB202404062")
                .putExtra("managerType", "3").putExtra("projectType", "4");
        BusinessManagerDetailsActivity d = start(BusinessManagerDetailsActivity.class, i);
        waitFor("order detail", () -> !text(d, R.id.tv_b_m_d_khxx_name_v).isEmpty());
        // With managerType "3", the glbj button must start ManageSparePartActivity.
        tap(d, R.id.btn_activity_business_manager_details_glbj);
        Intent manage = nextStarted(d);
        assertEquals(ManageSparePartActivity.class.getName(), manage.getComponent().getClassName());

        ManageSparePartActivity m = start(ManageSparePartActivity.class, manage);
        // The counter reads "1/1" once the voucher groups have loaded, and only then is the add
        // button tapped.
        waitFor("voucher groups", () -> "1/1".equals(text(m, R.id.tv_activity_manage_spare_part_num)));
        tap(m, R.id.btn_activity_manager_spare_part_commit);
        Intent add = nextStarted(m);
        assertEquals(AddPicActivity.class.getName(), add.getComponent().getClassName());
        // The add button passes the voucher id "2-3" on as the "id" extra.
        assertEquals("2-3", add.getStringExtra("id"));

        AddPicActivity a = start(AddPicActivity.class, add);
        tap(a, R.id.btn_e_v_commit);
        // Submitting with no photo stops at 请上传凭证.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        pickPhoto(a);
        tap(a, R.id.btn_e_v_commit);
        waitFor("uploaded", a::isFinishing);
        assertEquals("备件上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject pic = order("BB202404062").getJSONArray("pics").getJSONObject(0);
        // The uploaded picture is stored on the order with stage "3".
        assertEquals("3", pic.getString("stage"));
    }

    @Test
    public void voucherPhotosSentAgainAfterAFailedUpload() throws Exception {
        agent("4");
        AddPicActivity a = start(AddPicActivity.class, new Intent(context, AddPicActivity.class).putExtra("id", "2-3"));
        pickPhoto(a);
        // the photo is stored; the server goes away just before the voucher itself is sent (the
        // server can't store the photo while the test holds its store, so the upload waits for the watch)
        submitThenServerDown(a, R.id.btn_e_v_commit);
        // the dialog closes as the voucher is sent; the server comes back only once that send failed
        waitForLoggedError("the voucher failed to send", "AddPicAPresenterImpl");
        // getLatestDialog must return the dialog that was shown during the send, and it must now
        // be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server comes back on its default port only after the failed send, so the tap below
        // retries against a running server.
        StubServer.start(StubServer.DEFAULT_PORT);
        // before is counted after the failed attempt, so the assertion below checks that the retry
        // adds exactly one picture. For example, before = 1 gives 2 pictures, and the new one sits
        // at index 1.
        int before = order("BB202404062").getJSONArray("pics").size();

        tap(a, R.id.btn_e_v_commit);
        waitFor("uploaded", a::isFinishing);
        JSONArray pics = order("BB202404062").getJSONArray("pics");
        assertEquals(before + 1, pics.size());
        String path = pics.getJSONObject(before).getString("pic_path");
        // The path must be /cbmls/maipubao, then 32 lowercase hex digits, then .png.
        assertTrue(path, path.matches("/cbmls/maipubao[0-9a-f]{32}\\.png"));
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(StubServer.baseUrl() + path.substring(1)).build()).execute()) {
            assertEquals(7, served.body().bytes().length);
        }
    }

    @Test
    public void voucherPhotoFailingToUploadFreesTheScreen() throws Exception {
        agent("4");
        AddPicActivity a = start(AddPicActivity.class, new Intent(context, AddPicActivity.class).putExtra("id", "2-3"));
        pickPhoto(a);
        // Picks a photo so the submit goes past the photo check and reaches the upload that fails.
        submitWithServerDownEndsTheLoading(a, R.id.btn_e_v_commit, "dialog");
    }

    @Test
    public void searchOrders() {
        agent("4");
        // as BusinessManagerActivity's search button sends it
        MyBusinesSearchActivity a = start(MyBusinesSearchActivity.class,
                new Intent(context, MyBusinesSearchActivity.class).putExtra("projectIds", "7"));
        EditText search = a.findViewById(R.id.et_activity_search_search);
        search.setText("周");
        // The search runs from the keyboard's search action, not from a button, and the query is
        // "周" within project "7".
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("results", () -> count(list) > 0);
        // The first result for "周" must be the order of 周女士.
        assertEquals("周女士", ((TextView) row(list, 0).findViewById(R.id.tv_item_b_m_name_v)).getText().toString());
    }
}
