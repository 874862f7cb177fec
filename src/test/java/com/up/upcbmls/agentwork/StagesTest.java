/*
 * Walks an order through its stages from BusinessManagerDetailsActivity: recording a visit
 * voucher, a subscription or a lease intention, a signing with its details screen, stopping the
 * deal, and a visit note. stageFromDetails opens the detail screen with the managerType and
 * projectType the test chooses, taps the stage button and asserts which activity is started. That
 * returned intent, with its flag extra, is then used to start the stage screen. moveTo advances
 * the order's status on the server before the detail screen opens, because the status selects the
 * stage. Failure tests stop StubServer part way through and check that the loading dialog is
 * closed again.
 */
package com.up.upcbmls.agentwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.BusinessManagerDetailsActivity;
import com.up.upcbmls.view.activity.EntryVoucherActivity;
import com.up.upcbmls.view.activity.NewLqyActivity;
import com.up.upcbmls.view.activity.NewLrgActivity;
import com.up.upcbmls.view.activity.QyInfoDetailsActivity;
import com.up.upcbmls.view.activity.StopTransactionActivity;
import com.up.upcbmls.view.activity.VisitNotesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The order stages reached from BusinessManagerDetailsActivity with the managerType it passes. */
public class StagesTest extends AgentWorkTestBase {

    /** Opens the order detail as the order list does and taps the stage button. */
    private Intent stageFromDetails(String orderNo, String managerType, String projectType, Class<?> expected) {
        // period and df_period are sent empty. projectType may be null, which
        // orderWithoutProjectTypeRecordsIntention relies on.
        Intent i = new Intent(context, BusinessManagerDetailsActivity.class).putExtra("orderNo", orderNo)
                .putExtra("managerType", managerType).putExtra("projectType", projectType).putExtra("period", "").putExtra("df_period", "");
        BusinessManagerDetailsActivity d = start(BusinessManagerDetailsActivity.class, i);
        // The customer-name field is filled only when the order detail arrives, so the stage
        // button is tapped only after that field is non-empty.
        waitFor("order detail", () -> !text(d, R.id.tv_b_m_d_khxx_name_v).isEmpty());
        tap(d, R.id.btn_activity_business_manager_details_lqy);
        Intent next = nextStarted(d);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private void moveTo(String orderNo, int status) {
        // blockingFirst makes the status change finish on the server before the caller opens any
        // screen.
        RetrofitHelper.getInstance().getRetrofitService().approveSh(orderNo, status, "").blockingFirst();
    }

    @Test
    public void recordVisitWithVoucher() throws Exception {
        agent("4");
        // With managerType "2", the stage button of order BB202404062 must lead to
        // EntryVoucherActivity.
        Intent i = stageFromDetails("BB202404062", "2", "4", EntryVoucherActivity.class);
        EntryVoucherActivity a = start(EntryVoucherActivity.class, i);
        assertEquals("周女士", text(a, R.id.et_activity_release_brand_lxr1_name));
        // Submitting with no photo must only show 请上传凭证, before any photo is picked.
        tap(a, R.id.btn_e_v_commit);
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        pickPhoto(a);
        setText(a, R.id.et_activity_entry_voucher_de, "客户已到访");
        tap(a, R.id.btn_e_v_commit);
        // A recorded visit moves the order to status "3".
        waitFor("visit recorded", () -> "3".equals(order("BB202404062").getString("order_status_id")));
        waitFor("closed", a::isFinishing);
        String pic = order("BB202404062").getJSONArray("pics").getJSONObject(0).getString("pic_path");
        // The first stored picture must carry a server-side path under /cbmls/.
        assertTrue(pic.startsWith("/cbmls/"));
    }

    @Test
    public void visitVoucherFailingToUploadFreesTheScreen() throws Exception {
        agent("4");
        EntryVoucherActivity a = start(EntryVoucherActivity.class, stageFromDetails("BB202404062", "2", "4", EntryVoucherActivity.class));
        pickPhoto(a);
        // Picks a photo first, so the submit goes past the photo check;
        // submitWithServerDownEndsTheLoading then covers the upload failure, naming the activity's
        // "dialog" field.
        submitWithServerDownEndsTheLoading(a, R.id.btn_e_v_commit, "dialog");
    }

    /** The subscription form's ID number, room A-101 at 50, today's date and 2250 in all. */
    private void fillSubscription(NewLrgActivity a) {
        // The ID number is typed before the date is picked and the total is entered, mirroring the
        // Javadoc order; the same filled form is reused by the upload-failure test.
        setText(a, R.id.et_activity_release_brand_lxr1_sfzh, "11010519491231002X");
        setText(a, R.id.et_activity_entry_contract_project_no, "A-101");
        setText(a, R.id.et_activity_entry_contract_project_price, "50");
        pickDate(a, R.id.ll_e_c_qyrq);
        setText(a, R.id.et_activity_entry_contract_project_price_all, "2250");
    }

    @Test
    public void recordSubscription() throws Exception {
        agent("4");
        moveTo("BB202404062", 3);
        // With status 3 and projectType "4", the stage button must start NewLrgActivity with flag
        // "2", which the screen titles 录认购.
        Intent i = stageFromDetails("BB202404062", "3", "4", NewLrgActivity.class);
        assertEquals("2", i.getStringExtra("flag"));
        NewLrgActivity a = start(NewLrgActivity.class, i);
        assertEquals("录认购", text(a, R.id.tv_app_title_title));
        fillSubscription(a);
        tap(a, R.id.btn_e_c_commit);
        // With every field filled but no photo, submitting still stops at 请上传凭证.
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        pickPhoto(a);
        tap(a, R.id.btn_e_c_commit);
        // A recorded subscription moves the order to status "4" and stores the typed room number
        // and ID card on it.
        waitFor("subscription recorded", () -> "4".equals(order("BB202404062").getString("order_status_id")));
        JSONObject o = order("BB202404062");
        assertEquals("A-101", o.getString("roomNo"));
        assertEquals("11010519491231002X", o.getString("identityCard"));
        waitFor("closed", a::isFinishing);
    }

    @Test
    public void subscriptionPhotoFailingToUploadFreesTheScreen() throws Exception {
        agent("4");
        moveTo("BB202404062", 3);
        NewLrgActivity a = start(NewLrgActivity.class, stageFromDetails("BB202404062", "3", "4", NewLrgActivity.class));
        fillSubscription(a);
        pickPhoto(a);
        submitWithServerDownEndsTheLoading(a, R.id.btn_e_c_commit, "dialog");
    }

    @Test
    public void recordLeaseIntention() throws Exception {
        agent("4");
        moveTo("BB202404051", 3);
        // The same status 3 with projectType "3" must start NewLrgActivity with flag "1" instead,
        // titled 录意向, and prefilled with the order's brand 小面馆.
        Intent i = stageFromDetails("BB202404051", "3", "3", NewLrgActivity.class);
        assertEquals("1", i.getStringExtra("flag"));
        NewLrgActivity a = start(NewLrgActivity.class, i);
        assertEquals("录意向", text(a, R.id.tv_app_title_title));
        assertEquals("小面馆", text(a, R.id.ed_pin_name));
        setText(a, R.id.ed_gong_zhi_wu, "店长");
        setText(a, R.id.ed_sph_edName, "1F-08");
        pickDate(a, R.id.ll_e_c_qyrq);
        tap(a, R.id.btn_e_c_commit);
        // Without a chosen business type, submitting stops at 请选择业态信息.
        assertEquals("请选择业态信息", ShadowToast.getTextOfLatestToast());
        tap(a, R.id.lin_yt_name);
        // The business-type dialog fills asynchronously. The test waits until the latest dialog
        // holds a view tagged "submit" and then taps that view; idle() lets the selection settle
        // before more typing.
        waitFor("business types", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit") != null);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        idle();
        setText(a, R.id.ed_mianji_name, "150");
        setText(a, R.id.ed_rgjg, "8");
        setText(a, R.id.ed_fkzj_name, "36000");
        pickPhoto(a);
        tap(a, R.id.btn_e_c_commit);
        // A recorded intention moves the order to status "4" and stores the position and area that
        // were typed.
        waitFor("intention recorded", () -> "4".equals(order("BB202404051").getString("order_status_id")));
        JSONObject o = order("BB202404051");
        assertEquals("店长", o.getString("customerPosition"));
        assertEquals("150", o.getString("acreage"));
    }

    @Test
    public void businessTypesFailingToLoadIsShown() {
        agent("4");
        moveTo("BB202404051", 3);
        NewLrgActivity a = start(NewLrgActivity.class, stageFromDetails("BB202404051", "3", "3", NewLrgActivity.class));
        // The server is stopped after the screen is open and before the business-type row is
        // tapped, so the failure comes from the load that this tap starts.
        com.up.upcbmls.stubserver.StubServer.stop(); // the network goes down
        tap(a, R.id.lin_yt_name);
        waitFor("error shown", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderWithoutProjectTypeRecordsIntention() throws Exception {
        agent("4");
        moveTo("BB202404051", 3);
        // A null projectType must be treated like "3": flag "1" and orderStatus 录意向.
        Intent i = stageFromDetails("BB202404051", "3", null, NewLrgActivity.class);
        assertEquals("1", i.getStringExtra("flag"));
        assertEquals("录意向", i.getStringExtra("orderStatus"));
    }

    /** Once the signing form is prefilled: unit 1F-08 at 36000, today's date, 150 in all, the customer a shop manager. */
    private void fillSigning(NewLqyActivity a) {
        // The customer name is prefilled from the server, so the fields are typed only once it
        // reads 孙先生.
        waitFor("prefill", () -> "孙先生".equals(text(a, R.id.et_activity_release_brand_lxr1_name)));
        setText(a, R.id.et_activity_entry_contract_project_no, "1F-08");
        setText(a, R.id.et_activity_entry_contract_project_price, "36000");
        pickDate(a, R.id.ll_e_c_qyrq);
        setText(a, R.id.et_activity_entry_contract_project_price_all, "150");
        setText(a, R.id.ed_gongsi_zhiwu, "店长");
    }

    @Test
    public void recordSigningThenSigningDetails() throws Exception {
        agent("4");
        moveTo("BB202404051", 4);
        // Status 4 with projectType "3" must start NewLqyActivity with flag "0".
        Intent i = stageFromDetails("BB202404051", "4", "3", NewLqyActivity.class);
        assertEquals("0", i.getStringExtra("flag"));
        NewLqyActivity a = start(NewLqyActivity.class, i);
        fillSigning(a);
        pickPhoto(a);
        setText(a, R.id.et_activity_entry_contract_project_de, "首年免租一个月");
        tap(a, R.id.ll_add_user_allone);
        // Tapping ll_add_user_allone opens a dialog for an extra signer; its four fields are
        // filled and its commit button adds that signer.
        android.app.Dialog add = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_activity_release_brand_lxr1_name)).setText("欧阳青");
        ((TextView) add.findViewById(R.id.et_activity_release_brand_lxr1_phone)).setText("13900000009");
        ((TextView) add.findViewById(R.id.ed_pinpai)).setText("青禾茶饮");
        ((TextView) add.findViewById(R.id.ed_gongsizhiwu)).setText("区域经理");
        tap(add.findViewById(R.id.btn_activity_release_investment_commit));
        tap(a, R.id.btn_e_c_commit);
        // A recorded signing moves the order to status "5".
        waitFor("signing recorded", () -> "5".equals(order("BB202404051").getString("order_status_id")));
        waitFor("closed", a::isFinishing);
        JSONObject o = order("BB202404051");
        assertEquals("孙先生", o.getString("customer_name"));
        // The added signer must be stored at index 1 of signUsers, with name, brand and position
        // in order.
        JSONObject second = o.getJSONArray("signUsers").getJSONObject(1);
        assertEquals("欧阳青 青禾茶饮 区域经理", second.getString("customerName") + " " + second.getString("brandName") + " " + second.getString("customerPosition"));

        // At status "5" the same stage button must now open QyInfoDetailsActivity.
        Intent q = stageFromDetails("BB202404051", "5", "3", QyInfoDetailsActivity.class);
        QyInfoDetailsActivity d = start(QyInfoDetailsActivity.class, q);
        waitFor("signing details", () -> "1F-08".equals(text(d, R.id.et_activity_entry_contract_project_no)));
        assertEquals("首年免租一个月", text(d, R.id.tv_details_bz));
        ListView signers = d.findViewById(R.id.mlv_add_user);
        // The details list holds 2 signers, and row 1 must show the added signer 欧阳青.
        assertEquals(2, signers.getAdapter().getCount());
        View row = signers.getAdapter().getView(1, null, signers);
        assertEquals("欧阳青", ((TextView) row.findViewById(R.id.et_activity_release_brand_lxr1_name)).getText().toString());
    }

    @Test
    public void signingPhotoFailingToUploadFreesTheScreen() throws Exception {
        agent("4");
        moveTo("BB202404051", 4);
        NewLqyActivity a = start(NewLqyActivity.class, stageFromDetails("BB202404051", "4", "3", NewLqyActivity.class));
        fillSigning(a);
        pickPhoto(a);
        submitWithServerDownEndsTheLoading(a, R.id.btn_e_c_commit, "dialog");
    }

    /** Agent 4 opens order BB202404062 and taps 结束进展; returns the intent of the screen it starts. */
    private Intent stopDealFromDetails() {
        // Unlike stageFromDetails, this path sends no period extras and returns the started intent
        // without asserting its class.
        agent("4");
        Intent i = new Intent(context, BusinessManagerDetailsActivity.class).putExtra("orderNo", "BB202404062")
                .putExtra("managerType", "2").putExtra("projectType", "4");
        BusinessManagerDetailsActivity d = start(BusinessManagerDetailsActivity.class, i);
        waitFor("order detail", () -> !text(d, R.id.tv_b_m_d_khxx_name_v).isEmpty());
        tap(d, R.id.btn_activity_business_manager_details_stop);
        Intent next = nextStarted(d);
        return next;
    }

    /** Once the reasons have loaded, opens the reason popup and taps its second row. */
    private void pickSecondReason(StopTransactionActivity a) {
        // The reason list counts as loaded once the activity's private "window" field, read by
        // reflection, is non-null. Only after that is the reason row tapped and the popup read.
        waitFor("reasons", () -> ReflectionHelpers.getField(a, "window") != null);
        tap(a, R.id.ll_activity_stop_transaction_yy);
        PopupWindow pop = org.robolectric.Shadows.shadowOf((android.app.Application) context).getLatestPopupWindow();
        // Row index 1 is the second reason; in stopDeal it shows 价格不合适 and is stored as endCause
        // "2".
        tapRow((ListView) pop.getContentView().findViewById(R.id.lv_popup_balance_sqtx_bank_card), 1);
    }

    @Test
    public void stopDeal() throws Exception {
        Intent next = stopDealFromDetails();
        assertEquals(StopTransactionActivity.class.getName(), next.getComponent().getClassName());
        StopTransactionActivity a = start(StopTransactionActivity.class, next);
        assertEquals("周女士", text(a, R.id.tv_activity_stop_transaction_user_name));
        pickPhoto(a);
        tap(a, R.id.btn_stop_transaction);
        // With a photo but no reason, submitting stops at 请选择结束进展原因.
        assertEquals("请选择结束进展原因", ShadowToast.getTextOfLatestToast());
        pickSecondReason(a);
        assertEquals("价格不合适", text(a, R.id.tv_activity_stop_transaction_stopyy));
        tap(a, R.id.btn_stop_transaction);
        // A stopped deal puts the order at status "0".
        waitFor("stopped", () -> "0".equals(order("BB202404062").getString("order_status_id")));
        assertEquals("2", order("BB202404062").getString("endCause"));
    }

    @Test
    public void stopDealFailingToSendIsShown() throws Exception {
        StopTransactionActivity a = start(StopTransactionActivity.class, stopDealFromDetails());
        pickPhoto(a);
        pickSecondReason(a);
        // The server goes down after the photo step. The failure toast must appear, and the
        // private "dialog" field must hold a dialog that is no longer showing.
        submitThenServerDown(a, R.id.btn_stop_transaction);
        waitFor("error shown", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((Dialog) ReflectionHelpers.getField(a, "dialog")).isShowing());
        // with the server still down, the photo itself can't be stored
        submitWithServerDownEndsTheLoading(a, R.id.btn_stop_transaction, "dialog");
    }

    @Test
    public void reasonRowWhenTheReasonsFailedToLoad() {
        Intent next = stopDealFromDetails();
        // the server goes away, so the reasons never arrive
        com.up.upcbmls.stubserver.StubServer.stop();
        StopTransactionActivity a = start(StopTransactionActivity.class, next);
        tap(a, R.id.ll_activity_stop_transaction_yy);
        assertEquals("请选择", text(a, R.id.tv_activity_stop_transaction_stopyy));
    }

    @Test
    public void visitNoteSent() throws Exception {
        agent("4");
        Intent i = new Intent(context, BusinessManagerDetailsActivity.class).putExtra("orderNo", "BB202404062")
                .putExtra("managerType", "2").putExtra("projectType", "4");
        BusinessManagerDetailsActivity d = start(BusinessManagerDetailsActivity.class, i);
        waitFor("order detail", () -> !text(d, R.id.tv_b_m_d_khxx_name_v).isEmpty());
        // The bj button on order BB202404062 must start the notes screen for track "2-1".
        tap(d, R.id.btn_activity_business_manager_details_bj);
        Intent next = nextStarted(d);
        assertEquals("2-1", next.getStringExtra("orderTrackId"));
        VisitNotesActivity a = start(VisitNotesActivity.class, next);
        setText(a, R.id.et_activity_entry_voucher_de, "拜访顺利");
        pickPhoto(a);
        tap(a, R.id.btn_e_v_commit);
        // The typed note must end up in the description of the order's track at index 1.
        waitFor("note stored", () -> order("BB202404062").getJSONArray("tracks").getJSONObject(1).getString("description").contains("拜访顺利"));
        waitFor("closed", a::isFinishing);
    }

    @Test
    public void visitNoteFailuresFreeTheScreen() throws Exception {
        agent("4");
        // Starts the notes screen directly with the track id "2-1" that visitNoteSent gets from
        // the detail screen.
        VisitNotesActivity a = start(VisitNotesActivity.class, new Intent(context, VisitNotesActivity.class).putExtra("orderTrackId", "2-1"));
        pickPhoto(a);
        submitThenServerDown(a, R.id.btn_e_v_commit);
        // the dialog closes as the note is sent; submit again only once that send failed
        waitForLoggedError("the note failed to send", "EntryVoucherImpl");
        assertFalse(((Dialog) ReflectionHelpers.getField(a, "dialog")).isShowing());
        // with the server still down, the photo itself can't be stored
        submitWithServerDownEndsTheLoading(a, R.id.btn_e_v_commit, "dialog");
    }
}
