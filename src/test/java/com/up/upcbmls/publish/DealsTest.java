/*
 * Exercises a listing's deal pipeline through the stub server. It covers recording a visit, a
 * subscription and a signing on the step form, the commission reminder, the owner's view of
 * follow-ups and deal details, paying a commission, and calling the other party through the
 * confirm dialog. Intent extras drive the step screen: type picks the step ("df" visit, "rg"
 * subscription, "qy" signing) and orderStatus gives the stage. Each saved step is checked in the
 * stub's follows rows, whose orderStatus moves from "3" to "4" to "5". Several tests act first as
 * agent "5", who holds the seeded order, then as agent "2", the listing's owner. Failure cases
 * stop the server and expect the failure toast and a closed loading dialog.
 */
package com.up.upcbmls.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.FbHouseDtOperationListActivity;
import com.up.upcbmls.view.activity.FunctionRgQyDetailsActivity;
import com.up.upcbmls.view.activity.GoPayActivity;
import com.up.upcbmls.view.activity.MyReleaseFollowUpOfficeActivity;
import com.up.upcbmls.view.activity.OperationFunctionActivity;
import com.up.upcbmls.view.activity.OperationFunctionJyActivity;
import com.up.upcbmls.view.activity.OperationListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A project's deals, recording a step, commission, follow-ups and deal details. */
public class DealsTest extends PublishTestBase {

    /**
     * Order number of the seeded follow-up that several tests move forward; its follows row is
     * looked up by order_no.
     */
    private static final String SEED_ORDER = "GJ202404011"; // agent 5's visit on agent 2's shop 1

    /**
     * Builds the deal-list intent for one project and stage. commissionType is set to "1" for
     * every list opened this way.
     */
    private Intent dealList(String type, String projectId, String projectType, String rentType, String orderStatus) {
        return new Intent(context, OperationListActivity.class).putExtra("type", type).putExtra("projectId", projectId)
                .putExtra("projectType", projectType).putExtra("rentType", rentType).putExtra("orderStatus", orderStatus)
                .putExtra("commissionType", "1");
    }

    /**
     * Returns the first follows row whose order_no matches, or null when none does.
     */
    private JSONObject follow(String orderNo) {
        for (JSONObject f : StubServer.rows("follows")) if (orderNo.equals(f.getString("order_no"))) return f;
        return null;
    }

    /** Fills the step form with a remark and a photo and sends it; returns the screen. */
    private OperationFunctionActivity record(Intent step, String remark) throws Exception {
        OperationFunctionActivity of = start(OperationFunctionActivity.class, step);
        type(of, R.id.et_opera_function_bz, remark);
        addPhoto(of, of.findViewById(R.id.mgv_list), photo("proof.png"));
        return of;
    }

    @Test
    public void recordVisitOnOfficeThenItIsFollowed() throws Exception {
        agent("2");
        // Project 6 with projectType "2" has no visits for agent "2" at the start, so the list
        // opens empty.
        OperationListActivity list = start(OperationListActivity.class, dealList("df", "6", "2", "2", "3"));
        waitFor("an empty deal list", () -> list.findViewById(R.id.cl_app_no_data_all).getVisibility() == View.VISIBLE);
        // The title's right text opens the step form and passes on the list's extras, such as the
        // type.
        tap(list, R.id.tv_app_title_right_text);
        Intent step = nextStarted(list);
        assertEquals(OperationFunctionActivity.class.getName(), step.getComponent().getClassName());
        assertEquals("df", step.getStringExtra("type"));

        OperationFunctionActivity of = start(OperationFunctionActivity.class, step);
        // Submitting without a photo is refused with the upload-an-image toast.
        tap(of, R.id.btn_activity_opera_function);
        assertEquals("请上传图片", toast());
        type(of, R.id.et_opera_function_bz, "客户到访看房");
        addPhoto(of, of.findViewById(R.id.mgv_list), photo("visit.png"));
        tap(of, R.id.btn_activity_opera_function);
        waitFor("the visit saved", () -> "提交成功，该信息已进入到访列表".equals(toast()));
        // Result code 1 is what the list reloads on; the same code is given to the list further
        // down.
        assertEquals(1, shadowOf(of).getResultCode());
        assertTrue(of.isFinishing());
        // The visit is the only follows row here, so it is read at index 0. Its project, agent and
        // status must match the extras the list passed on.
        JSONObject f = StubServer.rows("follows").get(0);
        assertEquals("6", f.getString("projectId"));
        assertEquals("2", f.getString("agentId"));
        assertEquals("3", f.getString("orderStatus"));
        assertEquals("客户到访看房", f.getJSONArray("tracks").getJSONObject(0).getString("description"));
        assertPhotoServed(f.getJSONArray("tracks").getJSONObject(0).getString("picPath"));

        // the list reloads on the result, and the office shows among those I follow
        shadowOf(list).receiveResult(step, 1, null);
        RecyclerView rows = list.findViewById(R.id.rcv_list);
        waitFor("the visit listed", () -> count(rows) > 1);
        MyReleaseFollowUpOfficeActivity offices = start(MyReleaseFollowUpOfficeActivity.class,
                new Intent(context, MyReleaseFollowUpOfficeActivity.class).putExtra("type", "follow"));
        RecyclerView mine = offices.findViewById(R.id.rcv_list);
        waitFor("offices I follow", () -> count(mine) > 1);
        assertTrue(rowText(mine, 0, R.id.tv_item_shop_list_title).startsWith("五道口科技大厦"));
    }

    @Test
    public void subscribeFromDealListMovesTheDeal() throws Exception {
        agent("5");
        OperationListActivity list = start(OperationListActivity.class, dealList("df", "1", "1", "1", "3"));
        RecyclerView rows = list.findViewById(R.id.rcv_list);
        waitFor("my visits on the shop", () -> count(rows) > 1);
        // The row's action button opens the next step, a subscription, for that row's order; the
        // order number goes in the agentId extra.
        tapIn(rows, 0, R.id.tv_item_opera_list_function);
        Intent step = nextStarted(list);
        assertEquals("rg", step.getStringExtra("type"));
        assertEquals(SEED_ORDER, step.getStringExtra("agentId"));
        OperationFunctionActivity of = record(step, "客户认购");
        tap(of, R.id.btn_activity_opera_function);
        // The status change is checked on the server first; only then is the confirmation toast
        // awaited.
        waitFor("the subscription saved", () -> "4".equals(follow(SEED_ORDER).getString("orderStatus")));
        // The server stores the order before its answer reaches the screen.
        waitFor("the confirmation", () -> "提交成功，该信息已进入认购列表".equals(toast()));

        // the owner's hidden number: the call is reported, then dialled
        tap(list, R.id.rl_details_bottom_phone);
        tapDialog(R.id.tv_dialog_shop_details_commit);
        // A null class lets any started intent count. That intent must be a direct call whose tel
        // data holds the owner's number.
        Intent call = waitForStarted(list, null);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().contains("13800000002"));
    }

    @Test
    public void stepPhotoFailingToUploadFreesTheScreen() throws Exception {
        agent("5");
        OperationFunctionActivity of = record(new Intent(context, OperationFunctionActivity.class).putExtra("type", "rg").putExtra("projectId", "1")
                .putExtra("projectType", "1").putExtra("rentType", "1").putExtra("orderStatus", "4").putExtra("agentId", SEED_ORDER), "客户认购");
        // The form has a remark and a photo, so submitting gets past the local checks and the
        // result depends on the stopped server.
        submitWithServerDownEndsTheLoading(of, R.id.btn_activity_opera_function, "dialog");
    }

    @Test
    public void signingNeedsMonthlyRentThenShowsInDetails() throws Exception {
        agent("5");
        Intent sign = new Intent(context, OperationFunctionActivity.class).putExtra("type", "qy").putExtra("projectId", "1")
                .putExtra("projectType", "1").putExtra("rentType", "1").putExtra("orderStatus", "5")
                .putExtra("agentId", SEED_ORDER).putExtra("commissionType", "1");
        OperationFunctionActivity of = record(sign, "已签约");
        tap(of, R.id.btn_activity_opera_function);
        // Even with a remark and a photo, a signing is refused until the monthly rent field is
        // filled.
        assertEquals("请输入月租金", toast());
        type(of, R.id.et_shop_release_yzj, "9000");
        tap(of, R.id.btn_activity_opera_function);
        // Status "5" marks the seeded order as signed.
        waitFor("the signing saved", () -> "5".equals(follow(SEED_ORDER).getString("orderStatus")));

        // from the signings list, remind the owner to settle the commission
        OperationListActivity signed = start(OperationListActivity.class, dealList("qy", "1", "1", "1", "5"));
        RecyclerView deals = signed.findViewById(R.id.rcv_list);
        waitFor("my signings", () -> count(deals) > 1);
        // The message count is taken before the tap, so the check can require exactly one new
        // message for the reminder.
        int messages = StubServer.rows("messages").size();
        tapIn(deals, 0, R.id.tv_item_opera_list_function);
        waitFor("the reminder", () -> "提醒结佣成功".equals(toast()));
        assertEquals(messages + 1, StubServer.rows("messages").size());

        // the owner sees the signing among the follow-ups and opens its details
        agent("2");
        FbHouseDtOperationListActivity fb = start(FbHouseDtOperationListActivity.class,
                new Intent(context, FbHouseDtOperationListActivity.class).putExtra("type", "qy").putExtra("projectId", "1")
                        .putExtra("projectType", "1").putExtra("rentType", "1").putExtra("orderStatus", "5"));
        RecyclerView rows = fb.findViewById(R.id.rcv_list);
        waitFor("the signings", () -> count(rows) > 1);
        assertEquals("陈经纪", rowText(rows, 0, R.id.tv_item_opera_list_fb_name));
        // Tapping the row's centre opens the details. There the price must be the 9000 entered as
        // the monthly rent, under the signing-details title, with the remark as its message.
        tapIn(rows, 0, R.id.rl_item_opera_list_fb_center_all);
        Intent details = nextStarted(fb);
        assertEquals(FunctionRgQyDetailsActivity.class.getName(), details.getComponent().getClassName());
        FunctionRgQyDetailsActivity d = start(FunctionRgQyDetailsActivity.class, details);
        waitFor("the signing details", () -> "9000".equals(text(d, R.id.tv_function_rg_qy_details_price_v)));
        assertEquals("签约详情", text(d, R.id.tv_app_title_title));
        assertEquals("已签约", text(d, R.id.tv_function_rg_qy_details_msg));
    }

    @Test
    public void signingDetailsUnreachableEndsLoading() {
        agent("2");
        StubServer.stop();
        start(FunctionRgQyDetailsActivity.class, new Intent(context, FunctionRgQyDetailsActivity.class).putExtra("type", "qy")
                .putExtra("rentType", "1").putExtra("projectType", "1").putExtra("projectId", SEED_ORDER));
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        // After the failure toast, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callVisitorWithHiddenNumber() {
        agent("2");
        FbHouseDtOperationListActivity fb = start(FbHouseDtOperationListActivity.class,
                new Intent(context, FbHouseDtOperationListActivity.class).putExtra("type", "df").putExtra("projectId", "1")
                        .putExtra("projectType", "1").putExtra("rentType", "1").putExtra("orderStatus", "3"));
        RecyclerView rows = fb.findViewById(R.id.rcv_list);
        waitFor("the visits", () -> count(rows) > 1);
        assertEquals("陈经纪", rowText(rows, 0, R.id.tv_item_opera_list_fb_name));
        tapIn(rows, 0, R.id.tv_item_opera_list_fb_phone);
        // Idling lets the confirm dialog open before its confirm button is tapped.
        idle();
        tapDialog(R.id.tv_dialog_shop_details_commit);
        Intent call = waitForStarted(fb, null);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().contains("13900000005"));
        // Besides the dial, the call must reach the server's calls rows.
        waitFor("the call reported", () -> StubServer.rows("calls").size() > 0);
    }

    @Test
    public void callVisitorAsksForThePhonePermissionFirst() {
        agent("2");
        // With CALL_PHONE denied, confirming must ask for the permission instead of dialling.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        FbHouseDtOperationListActivity fb = start(FbHouseDtOperationListActivity.class,
                new Intent(context, FbHouseDtOperationListActivity.class).putExtra("type", "df").putExtra("projectId", "1")
                        .putExtra("projectType", "1").putExtra("rentType", "1").putExtra("orderStatus", "3"));
        RecyclerView rows = fb.findViewById(R.id.rcv_list);
        waitFor("the visits", () -> count(rows) > 1);
        tapIn(rows, 0, R.id.tv_item_opera_list_fb_phone);
        idle();
        tapDialog(R.id.tv_dialog_shop_details_commit);
        idle();
        // Whatever is started next must not be a call.
        assertNotEquals(Intent.ACTION_CALL, nextStarted(fb).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(fb).getLastRequestedPermission().requestedPermissions[0]);
        // the user allows the call
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant reaches the screen through a direct call to its result handler, with request
        // code 100 and a granted result; the call must then go out.
        fb.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CALL, waitForStarted(fb, null).getAction());
    }

    @Test
    public void callOwnerFromDealListAsksForThePhonePermissionFirst() {
        agent("5");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        OperationListActivity list = start(OperationListActivity.class, dealList("df", "1", "1", "1", "3"));
        waitFor("my visits on the shop", () -> count(list.findViewById(R.id.rcv_list)) > 1);
        tap(list, R.id.rl_details_bottom_phone);
        tapDialog(R.id.tv_dialog_shop_details_commit);
        idle();
        // As with the visitor, a denied permission stops the dial and leads to a CALL_PHONE
        // request.
        assertNotEquals(Intent.ACTION_CALL, nextStarted(list).getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void rentDealsCommissionIsPaidForItsMonthlyRent() throws Exception {
        agent("5");
        OperationFunctionActivity of = record(new Intent(context, OperationFunctionActivity.class).putExtra("type", "qy").putExtra("projectId", "1")
                .putExtra("projectType", "1").putExtra("rentType", "1").putExtra("orderStatus", "5")
                .putExtra("agentId", SEED_ORDER).putExtra("commissionType", "1"), "已签约");
        // 13600 is the monthly rent that the commission and the pay amount are checked against
        // below.
        type(of, R.id.et_shop_release_yzj, "13600");
        tap(of, R.id.btn_activity_opera_function);
        waitFor("the signing saved", () -> "5".equals(follow(SEED_ORDER).getString("orderStatus")));

        agent("2");
        OperationFunctionJyActivity jy = start(OperationFunctionJyActivity.class,
                new Intent(context, OperationFunctionJyActivity.class).putExtra("orderNo", SEED_ORDER));
        // The commission screen counts as loaded once its name field has text. It then shows the
        // listing name and the monthly rent.
        waitFor("the commission", () -> text(jy, R.id.tv_jy_name_v).length() > 0);
        assertTrue(text(jy, R.id.tv_jy_name_v).startsWith("国贸临街旺铺"));
        assertEquals("13600", text(jy, R.id.tv_jy_zj_v));
        tap(jy, R.id.btn_activity_opera_function);
        Intent pay = nextStarted(jy);
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets source "order" and the seeded order number.
        assertEquals("order", pay.getStringExtra("source"));
        assertEquals(SEED_ORDER, pay.getStringExtra("orderNo"));

        // the pay order asks what the screen asks: WeChat is the default
        GoPayActivity go = start(GoPayActivity.class, pay);
        tap(go, R.id.btn_activity_select_pay_pay);
        // The pay order is found by its ref, the order number. Its amount must equal the 13600
        // monthly rent, so one month's rent is charged in this case.
        waitFor("the pay order", () -> StubServer.rows("payOrders").stream().anyMatch(p -> SEED_ORDER.equals(p.getString("ref"))));
        for (JSONObject p : StubServer.rows("payOrders")) if (SEED_ORDER.equals(p.getString("ref"))) assertEquals("13600", p.getString("amount"));
    }
}
