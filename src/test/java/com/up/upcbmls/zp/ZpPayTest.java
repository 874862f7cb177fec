/*
 * Tests Zp membership buying. The bridge object "AndroidBuy" passes a product id, which arrives in
 * GoPayActivityZp's intent as orderNo with source "product". The pay screen shows the amount for
 * that product, and paying writes a row to StubServer's payOrders with the chosen channel and
 * status "0". Without a login, buying starts LoginActivity and creates no order. MyOrderActivity
 * shows only paid orders, and its refresh spinner must stop even when the server cannot be
 * reached. zpOrders filters payOrders to rows whose backend is "zp".
 */
package com.up.upcbmls.zp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.GoPayActivityZp;
import com.up.upcbmls.view.activity.LoginActivity;
import com.up.upcbmls.view.activity.MyOrderActivity;
import com.up.upcbmls.view.activity.WebViewActivityZp;

import org.junit.Test;

import java.util.List;

/** Zp membership: the H5 page hands the product to GoPayActivityZp; the billing stand-ins leave it unpaid. */
public class ZpPayTest extends ZpTestBase {

    @Test
    public void membershipPageOpensPay() {
        loginZp("1");
        // as LookShopCountActivity's 开通会员 opens it
        Intent intent = new Intent(context, WebViewActivityZp.class);
        intent.putExtra("isShare", false);
        intent.putExtra("isVip", true);
        intent.putExtra("webTitle", "开通会员");
        intent.putExtra("baseUrl", "http://member-h5.example/buymemberH5?android=1&cityId=110100&move=android");
        WebViewActivityZp web = start(WebViewActivityZp.class, intent);
        assertEquals("开通会员", text(web, R.id.tv_app_title_title));

        WebView view = web.findViewById(R.id.wv_activity_web_view);
        WebViewActivityZp.JavaScriptInterface buy = (WebViewActivityZp.JavaScriptInterface) shadowOf(view).getJavascriptInterface("AndroidBuy");
        buy.showToast("5"); // the page's 购买 button
        // The id given to showToast ("5") is the value the pay intent carries as orderNo.
        Intent pay = nextStarted(web);
        assertEquals(GoPayActivityZp.class.getName(), pay.getComponent().getClassName());
        assertEquals("product", pay.getStringExtra("source"));
        assertEquals("5", pay.getStringExtra("orderNo"));
    }

    @Test
    public void payMembershipStaysUnpaid() {
        loginZp("1");
        Intent intent = new Intent(context, GoPayActivityZp.class);
        intent.putExtra("source", "product");
        intent.putExtra("orderNo", "5");
        GoPayActivityZp pay = start(GoPayActivityZp.class, intent);
        // Product 5 shows an amount of 98, and the pay button's text repeats the same amount.
        waitFor("the amount", () -> "98".equals(text(pay, R.id.tv_go_pay_money)));
        assertEquals("您需要支付98元", text(pay, R.id.btn_activity_select_pay_pay));

        tap(pay, R.id.btn_activity_select_pay_pay); // WeChat is preselected
        waitFor("the pay order", () -> !zpOrders().isEmpty());
        idle();
        JSONObject order = zpOrders().get(0);
        assertEquals("5", order.getString("ref"));
        assertEquals("wx", order.getString("channel"));
        // The order keeps status "0", because no payment completes in the test.
        assertEquals("0", order.getString("status"));
    }

    @Test
    public void alipayChosenStaysUnpaid() {
        loginZp("1");
        Intent intent = new Intent(context, GoPayActivityZp.class);
        intent.putExtra("source", "product");
        intent.putExtra("orderNo", "6");
        GoPayActivityZp pay = start(GoPayActivityZp.class, intent);
        // Product 6 shows an amount of 268.
        waitFor("the amount", () -> "268".equals(text(pay, R.id.tv_go_pay_money)));
        // Tapping the zfb row switches the channel from the preselected wx to ali.
        tap(pay, R.id.rl_activity_go_pay_order_zfb);
        tap(pay, R.id.btn_activity_select_pay_pay);
        waitFor("the pay order", () -> !zpOrders().isEmpty());
        idle();
        assertEquals("ali", zpOrders().get(0).getString("channel"));
        assertEquals("0", zpOrders().get(0).getString("status"));
    }

    @Test
    public void loggedOutBuyAsksToLogIn() {
        // Only the city is set and no user is logged in, so buying has to start LoginActivity.
        zpCity();
        Intent intent = new Intent(context, WebViewActivityZp.class);
        intent.putExtra("isVip", true);
        intent.putExtra("webTitle", "开通会员");
        intent.putExtra("baseUrl", "http://member-h5.example/buymemberH5?android=1&cityId=110100&move=android");
        WebViewActivityZp web = start(WebViewActivityZp.class, intent);
        WebView view = web.findViewById(R.id.wv_activity_web_view);
        ((WebViewActivityZp.JavaScriptInterface) shadowOf(view).getJavascriptInterface("AndroidBuy")).showToast("5");
        assertEquals(LoginActivity.class.getName(), nextStarted(web).getComponent().getClassName());
        assertTrue(zpOrders().isEmpty());
    }

    @Test
    public void paidOrdersListLeavesUnpaidOut() {
        loginZp("1");
        // Creates an unpaid WeChat order through the API. The orders screen then has nothing paid
        // to list and shows its empty message.
        RetrofitHelperZu.getInstance().getRetrofitService().appWeChatPayId("110100", "6", "").blockingFirst();
        assertEquals(1, zpOrders().size());

        MyOrderActivity orders = start(MyOrderActivity.class);
        waitFor("the paid orders", () -> "暂无已支付订单~".equals(text(orders, R.id.tv_app_no_data_line1)));
        assertEquals("我的订单", text(orders, R.id.tv_app_title_title));
        assertTrue(orders.findViewById(R.id.cl_app_no_data_all).isShown());
    }

    private static List<JSONObject> zpOrders() {
        List<JSONObject> l = StubServer.rows("payOrders");
        // Keeps only rows with backend "zp", so orders from other backends do not count in the
        // size and first-row checks.
        l.removeIf(p -> !"zp".equals(p.getString("backend")));
        return l;
    }

    @Test
    public void paidOrdersUnreachableStopSpinner() {
        loginZp("1");
        // Stopping the server before the screen starts makes the order request fail. The test only
        // requires the refresh spinner to stop afterwards.
        StubServer.stop();
        MyOrderActivity orders = start(MyOrderActivity.class);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl = orders.findViewById(R.id.srl_fragment_order);
        waitFor("the spinner to stop", () -> !srl.isRefreshing());
    }
}
