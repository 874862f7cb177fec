/*
 * Tests the membership purchase flow against the stub server. A product list screen hands the
 * price and product id to GoPayActivity through intent extras. Each tap on the pay button writes a
 * payOrders row, and the tests read back its channel and status. payOrder finds that row by its
 * ref, and payProduct builds the intent a product's buy button sends, so a test can start directly
 * at the pay screen. WeChat and Alipay leave status "0", and the offline choice sets "1".
 */
package com.up.upcbmls.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.BrandVipBuyActivity;
import com.up.upcbmls.view.activity.GoPayActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.NumberVipListActivity;

import org.junit.Test;

/** Membership products, paying for them (or an order), my memberships. */
public class PayTest extends BrandsTestBase {

    /**
     * Scans the payOrders table in a loop and returns the first row whose ref matches. It returns
     * null while no order has been written, which is what waitFor polls on and what the logged-out
     * test asserts. ref must not be null, because equals is called on it.
     */
    private static JSONObject payOrder(String ref) {
        for (JSONObject p : StubServer.rows("payOrders")) if (ref.equals(p.getString("ref"))) return p;
        return null;
    }

    /** GoPayActivity as a product's "购买" starts it. */
    private GoPayActivity payProduct(String price, String productId) {
        // These extras are the same ones brandMembershipProductsOpenPay sees the buy button send:
        // show "no", source "product", the price as orderMoney and the product id as orderNo, all
        // as strings.
        return start(GoPayActivity.class, new Intent(context, GoPayActivity.class).putExtra("show", "no")
                .putExtra("source", "product").putExtra("orderMoney", price).putExtra("orderNo", productId));
    }

    @Test
    public void brandMembershipProductsOpenPay() {
        userInBeijing("1");
        BrandVipBuyActivity a = start(BrandVipBuyActivity.class, new Intent(context, BrandVipBuyActivity.class).putExtra("type", "0"));
        assertEquals("品牌会员", text(a, R.id.tv_app_title_title));
        RecyclerView list = a.findViewById(R.id.re_jiage_list);
        // The list fills asynchronously, so the test waits for a price before reading the rows.
        // This type "0" list offers the phone-view package but no listing-view one.
        waitFor("products", () -> shown(list).contains("199元"));
        assertTrue(shown(list).contains("品牌电话查看 30天"));
        assertFalse(shown(list).contains("房源查看"));
        // Taps the buy button of the first row. The intent it starts must carry "199" and "7" as
        // string extras, not numbers.
        tap(list.getChildAt(0).findViewById(R.id.tv_bt_goumai));
        Intent pay = nextStarted(a);
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("product", pay.getStringExtra("source"));
        assertEquals("199", pay.getStringExtra("orderMoney"));
        assertEquals("7", pay.getStringExtra("orderNo"));
        assertEquals("no", pay.getStringExtra("show"));
    }

    @Test
    public void eachPackageOrdersAtThePriceItsButtonShows() {
        userInBeijing("1");
        BrandVipBuyActivity a = start(BrandVipBuyActivity.class, new Intent(context, BrandVipBuyActivity.class)
                .putExtra("type", "1").putExtra("hy", "1"));
        assertEquals("推广会员", text(a, R.id.tv_app_title_title));
        // Checks each of the three package buttons the same way. The price is the button text with
        // every non-digit removed, so a label reading "199元" gives "199".
        for (int button : new int[]{R.id.btn_brand_vip_buy_one, R.id.btn_brand_vip_buy_two, R.id.btn_brand_vip_buy_three}) {
            String price = text(a, button).replaceAll("\\D", "");
            tap(a, button);
            Intent intent = nextStarted(a);
            // Starts the exact intent the button fired, so the pay screen's label and the stored
            // amount are compared against the button's own price.
            GoPayActivity pay = start(GoPayActivity.class, intent);
            assertEquals("您需要支付" + price + "元", text(pay, R.id.btn_activity_select_pay_pay));
            tap(pay, R.id.btn_activity_select_pay_pay);
            String no = intent.getStringExtra("orderNo");
            // The pay request is asynchronous, so the test polls for the order under the orderNo
            // the intent carried.
            waitFor("the order of " + price, () -> payOrder(no) != null);
            assertEquals(price, payOrder(no).getString("amount"));
        }
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() {
        userInBeijing("1");
        GoPayActivity a = payProduct("199", "7");
        assertEquals("199", text(a, R.id.tv_go_pay_money));
        assertEquals("您需要支付199元", text(a, R.id.btn_activity_select_pay_pay));
        assertEquals(View.GONE, a.findViewById(R.id.rl_activity_go_pay_order_xx).getVisibility());
        tap(a, R.id.btn_activity_select_pay_pay); // WeChat is the default
        // A WeChat prepay records channel "wx" but leaves the status unpaid.
        waitFor("WeChat prepay", () -> payOrder("7") != null);
        assertEquals("wx", payOrder("7").getString("channel"));
        assertEquals("0", payOrder("7").getString("status"));

        // Uses a different product id, so this order's row cannot be confused with order "7".
        GoPayActivity b = payProduct("299", "9");
        tap(b, R.id.rl_activity_go_pay_order_zfb);
        tap(b, R.id.btn_activity_select_pay_pay);
        waitFor("Alipay order", () -> payOrder("9") != null);
        // Waits for the failure toast before checking the row, so the Alipay answer has been
        // handled first.
        waitFor("Alipay's answer", () -> "支付失败".equals(toast()));
        assertEquals("ali", payOrder("9").getString("channel"));
        assertEquals("0", payOrder("9").getString("status"));
        // still held to the daily number of listing details, which a membership would raise
        int seen = 0;
        // Calls getNumber synchronously through blockingFirst, with a new second argument each
        // time ("p0", "p1", …), while the code is "101". The loop stops after 50 calls, so it ends
        // even if no limit applies. An unpaid order must still stop it after exactly 20.
        while (seen < 50 && "101".equals(JSONObject.parseObject(RetrofitHelper.getInstance().getRetrofitService()
                .getNumber("1", "p" + seen).blockingFirst()).getString("code"))) seen++;
        assertEquals(20, seen);
    }

    @Test
    public void offlinePaymentCompletesTheOrder() {
        userInBeijing("5");
        // Source "order" pays an existing order by its number instead of a product.
        GoPayActivity a = start(GoPayActivity.class, new Intent(context, GoPayActivity.class)
                .putExtra("source", "order").putExtra("orderNo", "GJ202404011").putExtra("orderMoney", "5000"));
        tap(a, R.id.rl_activity_go_pay_order_xx);
        tap(a, R.id.btn_activity_select_pay_pay);
        // The screen finishes once the offline choice is accepted, and the row is then marked
        // paid.
        waitFor("offline payment", a::isFinishing);
        assertEquals("您已选择线下支付方式，工作人员会和您联系～", toast());
        JSONObject p = payOrder("GJ202404011");
        assertEquals("offline", p.getString("channel"));
        assertEquals("1", p.getString("status"));
    }

    @Test
    public void loggedOutPayOpensLogin() {
        cityBeijing();
        GoPayActivity a = payProduct("199", "7");
        tap(a, R.id.btn_activity_select_pay_pay);
        // nextStarted can still be null before the tap's handler runs, so the check allows for
        // null until the login screen appears.
        waitFor("login", () -> {
            Intent i = nextStarted(a);
            return i != null && LoginAllActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // Being sent to login must not create an order row.
        assertNull(payOrder("7"));
    }

    @Test
    public void myBrandMemberships() {
        userInBeijing("3");
        // Seeds a membership for user "3" whose value and expiry the list must show.
        grant("3", "100", "2099-12-31");
        NumberVipListActivity a = start(NumberVipListActivity.class);
        assertEquals("品牌会员", text(a, R.id.tv_app_title_title));
        waitFor("memberships", () -> shown(a, R.id.rcv_list).contains("2099-12-31"));
        assertTrue(shown(a, R.id.rcv_list).contains("100"));
        assertEquals(View.GONE, a.findViewById(R.id.cl_app_no_data_all).getVisibility());
    }

    @Test
    public void noMembershipShowsPlaceholder() {
        userInBeijing("1");
        NumberVipListActivity a = start(NumberVipListActivity.class);
        // With no membership, the no-data placeholder becomes visible instead of the list.
        waitFor("placeholder", () -> a.findViewById(R.id.cl_app_no_data_all).getVisibility() == View.VISIBLE);
        assertEquals("暂无内容~", text(a, R.id.tv_app_no_data_line1));
    }
}
