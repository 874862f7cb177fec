/*
 * Walks an agent (seed user 2) through customer work on StubServer: reporting a customer to a
 * project over two screens, adding a customer whose phone is given as its first three and last
 * four digits, browsing the customer pool down to one order's track, and booking a visit. Each
 * test taps as a user would, takes the intent a screen records and starts the next screen with it,
 * and finally reads the server's rows to check what was stored. customer finds a customer row by
 * name and returns null when none matches.
 */
package com.up.upcbmls.agentwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.CustomerPreparationAddActivity;
import com.up.upcbmls.view.activity.CustomerPreparationOneActivity;
import com.up.upcbmls.view.activity.CustomerPreparationTwoActivity;
import com.up.upcbmls.view.activity.EntryVoucherActivity;
import com.up.upcbmls.view.activity.GuestSourceActivity;
import com.up.upcbmls.view.activity.GuestSourceListActivity;
import com.up.upcbmls.view.activity.GuestSourceListInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Report a customer, add a customer, the customer pool, book a visit. */
public class CustomersTest extends AgentWorkTestBase {

    private static JSONObject customer(String name) {
        for (JSONObject c : StubServer.rows("customers")) if (name.equals(c.getString("customer_name"))) return c;
        return null;
    }

    @Test
    public void reportCustomerToProject() {
        agent("2");
        // as RentBuyShopDetailsActivity's launchAcctivity(this, shopId, "s", rent_type)
        Intent i = new Intent(context, CustomerPreparationOneActivity.class).putExtra("projectId", "1").putExtra("pt", "s").putExtra("projectType", "1");
        CustomerPreparationOneActivity one = start(CustomerPreparationOneActivity.class, i);
        // Tapping next before any customer is chosen gives the toast at once, while the list is
        // still empty.
        tap(one, R.id.btn_khlr_next);
        assertEquals("请选择报备客户", ShadowToast.getTextOfLatestToast());
        ListView customers = one.findViewById(R.id.lv_khbb);
        // User 2 has two customers on the server; rows can only be tapped once the adapter holds
        // them.
        waitFor("my customers", () -> customers.getAdapter() != null && customers.getAdapter().getCount() == 2);
        tapRow(customers, 0);
        tap(one, R.id.btn_khlr_next);
        Intent next = nextStarted(one);
        assertEquals(CustomerPreparationTwoActivity.class.getName(), next.getComponent().getClassName());
        // Choosing row 0 hands customer id "1" to the second step.
        assertEquals("1", next.getStringExtra("customerId"));

        CustomerPreparationTwoActivity two = start(CustomerPreparationTwoActivity.class, next);
        tap(two, R.id.btn_khlr_next);
        assertEquals("请选择到访时间", ShadowToast.getTextOfLatestToast());
        setText(two, R.id.et_activity_customer_preparation_two_brand_name, "小面馆");
        pickDate(two, R.id.rl_activity_customer_preparation_two_yjdfsj);
        tap(two, R.id.btn_khlr_next);
        // The screen finishing is its sign of a successful report; the server rows are then
        // searched for the order on project 1.
        waitFor("reported", () -> two.isFinishing());
        JSONObject order = null;
        // The loop keeps the last matching row, so if project 1 has several orders the last one in
        // the table is checked.
        for (JSONObject o : StubServer.rows("orders")) if ("1".equals(o.getString("projectId"))) order = o;
        assertEquals("1", order.getString("customerId"));
        assertEquals("1", order.getString("order_status_id"));

        // the same customer a second time: refused
        CustomerPreparationTwoActivity again = start(CustomerPreparationTwoActivity.class, next);
        pickDate(again, R.id.rl_activity_customer_preparation_two_yjdfsj);
        tap(again, R.id.btn_khlr_next);
        waitFor("refused", () -> "客户已在该项目报备过".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addCustomer() {
        agent("2");
        CustomerPreparationOneActivity one = start(CustomerPreparationOneActivity.class,
                new Intent(context, CustomerPreparationOneActivity.class).putExtra("projectId", "1").putExtra("pt", "s").putExtra("projectType", "1"));
        tap(one, R.id.iv_khlr);
        // The add screen is opened for a result, so its intent is taken from the
        // started-for-result record and started here.
        Intent add = shadowOf(one).getNextStartedActivityForResult().intent;
        CustomerPreparationAddActivity a = start(CustomerPreparationAddActivity.class, add);
        setText(a, R.id.et_activity_customer_preparation_add_user_name, "吴先生");
        setText(a, R.id.et_activity_opera_function_new_phone_3, "137");
        // A last-four field holding only two digits is rejected on the screen itself, before any
        // request, by the toast checked next.
        setText(a, R.id.et_activity_opera_function_new_phone_4, "12");
        tap(a, R.id.btn_khlr_next_next);
        assertEquals("请输入正确的手机号后4位", ShadowToast.getTextOfLatestToast());
        setText(a, R.id.et_activity_opera_function_new_phone_4, "1234");
        tap(a, R.id.btn_khlr_next_next);
        waitFor("added", a::isFinishing);
        // The add screen finishes with result code 111, which the test pins.
        assertEquals(111, shadowOf(a).getResultCode());
        // The server stores the phone masked: the first three digits, four stars, then the last
        // four, so 137 and 1234 give 137****1234.
        assertEquals("137****1234", customer("吴先生").getString("mobile"));
    }

    @Test
    public void customerPoolAndOrders() {
        agent("2");
        GuestSourceActivity a = start(GuestSourceActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // More than one row shows the page has arrived; row then lays the list out at a fixed size
        // so a view holder exists for position 0.
        waitFor("customers", () -> count(list) > 1);
        View first = row(list, 0);
        assertEquals("孙先生", ((TextView) first.findViewById(R.id.tv_g_s_name)).getText().toString());
        tap(first.findViewById(R.id.main));
        Intent detail = nextStarted(a);
        assertEquals(GuestSourceListActivity.class.getName(), detail.getComponent().getClassName());

        GuestSourceListActivity d = start(GuestSourceListActivity.class, detail);
        waitFor("customer detail", () -> "孙先生".equals(text(d, R.id.tv_g_s_i_name)));
        RecyclerView orders = d.findViewById(R.id.recyclerView);
        waitFor("orders", () -> count(orders) > 0);
        View order = row(orders, 0);
        assertEquals("望京商业中心（新盘）", ((TextView) order.findViewById(R.id.tv_g_s_i_name_v)).getText().toString());
        // The tap goes on the row's main view, which is the part that starts the order track
        // screen.
        tap(order.findViewById(R.id.main));
        Intent track = nextStarted(d);
        assertEquals(GuestSourceListInfoActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("BB202404051", track.getStringExtra("orderNo"));

        GuestSourceListInfoActivity t = start(GuestSourceListInfoActivity.class, track);
        ListView steps = t.findViewById(R.id.mlv_llx);
        // The seed order BB202404051 has exactly one track step, so the list's count confirms the
        // track has loaded.
        waitFor("order track", () -> steps.getAdapter() != null && steps.getAdapter().getCount() == 1);
    }

    @Test
    public void bookVisit() {
        agent("2");
        // the extras of GuestSourceListActivity's 预约到访 button
        Intent i = new Intent(context, EntryVoucherActivity.class).putExtra("visibility", "yes").putExtra("orderStatus", "预约到访")
                .putExtra("name", "周女士").putExtra("mobile", "13700000002").putExtra("orderTrackId", "2-1");
        // Only a name, phone and track id reach this screen; the server ties track id 2-1 to order
        // BB202404062, as the checks at the end show.
        EntryVoucherActivity a = start(EntryVoucherActivity.class, i);
        assertEquals("13700000002", text(a, R.id.et_activity_release_brand_lxr1_phone));
        // Submitting before a date is picked shows the time toast and leaves the screen open.
        tap(a, R.id.btn_e_v_commit);
        assertEquals("请选择到访时间", ShadowToast.getTextOfLatestToast());
        pickDate(a, R.id.ll_e_c_qyrq);
        tap(a, R.id.btn_e_v_commit);
        waitFor("booked", a::isFinishing);
        assertEquals("预约到访成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = order("BB202404062");
        // After booking, the order has appointStatus "0" and a second track entry whose
        // description mentions the booked visit.
        assertEquals("0", order.getString("appointStatus"));
        assertTrue(order.getJSONArray("tracks").getJSONObject(1).getString("description").contains("预约到访"));
    }
}
