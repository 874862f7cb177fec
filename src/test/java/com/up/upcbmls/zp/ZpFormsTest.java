/*
 * Drives two shop forms against StubServer. The shop web form is checked only through the URL its
 * WebView loads and through a direct call to its JavaScript bridge. The valuation flow goes from
 * the hub screen to the edit form, picks an area in a popup, fills the fields, gets an SMS code,
 * submits, and then reads the stored request and the confirmation dialog. openShopValuation must
 * run first, and openAreas must succeed before anything reads the popup's lists, because those
 * lists are taken from the latest popup window. The valuation tests expect StubServer's
 * assessRequests table to hold no rows when a test starts.
 */
package com.up.upcbmls.zp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.WebUrl;
import com.up.upcbmls.view.activity.CustShopActivity;
import com.up.upcbmls.view.activity.ShopOfficeAssessmentEditActivity;
import com.up.upcbmls.view.activity.ShopOfficeBuildAssessmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop web form (CustShopActivity) and the shop/office valuation request. */
public class ZpFormsTest extends ZpTestBase {

    @Test
    public void publishShopWebForm() {
        loginZp("1");
        // as HomeActivity's 发布商铺 opens it
        Intent intent = new Intent(context, CustShopActivity.class);
        intent.putExtra("url", WebUrl.fbsp);
        CustShopActivity form = start(CustShopActivity.class, intent);
        WebView web = form.findViewById(R.id.webload);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the start and end of the URL are checked, so the userId value between them is not
        // pinned down. The end expects cityId 110100 and paramPhone 13800000001 in that order,
        // followed by page=index.
        assertTrue(url, url.startsWith(WebUrl.fbsp + "?app=android&userId="));
        assertTrue(url, url.endsWith("&cityId=110100&paramPhone=13800000001&page=index"));

        // the page's JS bridge closes the form when it is done
        ((CustShopActivity.JsInterface) shadowOf(web).getJavascriptInterface("AndroidDial")).showToast("1");
        // The test calls showToast on the object registered as "AndroidDial" instead of running
        // page script, and the form is finishing right after that call returns.
        assertTrue(form.isFinishing());
    }

    private ShopOfficeAssessmentEditActivity openShopValuation() {
        zpCity();
        ShopOfficeBuildAssessmentActivity hub = start(ShopOfficeBuildAssessmentActivity.class);
        tap(hub, R.id.iv_activity_brand_zypp); // 商铺
        // Robolectric records the started intent without launching it, so the test starts the edit
        // form itself from that intent.
        Intent edit = nextStarted(hub);
        assertEquals("shop", edit.getStringExtra("type"));
        ShopOfficeAssessmentEditActivity form = start(ShopOfficeAssessmentEditActivity.class, edit);
        assertEquals("商铺评估", text(form, R.id.tv_app_title_title));
        return form;
    }

    /** Taps 位置 once the areas have come (before that the screen has no picker to show). */
    private static void openAreas(ShopOfficeAssessmentEditActivity form) {
        // The tap sits inside the condition, so it is repeated on each check. Taps made before the
        // areas arrive open no popup, and the wait ends on the first tap that leaves a popup
        // showing.
        waitFor("the areas", () -> {
            tap(form, R.id.ll_shop_release_wz);
            android.widget.PopupWindow areas = shadowOf(form.getApplication()).getLatestPopupWindow();
            return areas != null && areas.isShowing();
        });
    }

    @Test
    public void requestShopValuation() {
        ShopOfficeAssessmentEditActivity form = openShopValuation();
        // 位置: 朝阳区 - 望京
        openAreas(form);
        ListView one = shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.lv_item_double_list_1);
        ListView two = shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.lv_item_double_list_2);
        // Row 0 of the first list and then row 1 of the second give the label "朝阳区-望京", joined by
        // a hyphen. The request later carries regionsId "10102" for this choice.
        tapRow(one, 0);
        tapRow(two, 1);
        assertEquals("朝阳区-望京", text(form, R.id.tv_shop_release_wz));

        ((EditText) form.findViewById(R.id.et_shop_release_xxdz)).setText("望京街1号");
        ((EditText) form.findViewById(R.id.et_shop_release_cg_v)).setText("60");
        ((EditText) form.findViewById(R.id.et_shop_release_lxr)).setText("王先生");
        ((EditText) form.findViewById(R.id.et_shop_release_lxrdh)).setText("13922223333");
        // The code arrives only after the server answers, so the next line waits for StubServer to
        // hold a code for this phone number.
        tap(form, R.id.tv_activity_login_verification_code);
        waitFor("the SMS code", () -> StubServer.lastSmsCode("13922223333") != null);
        ((EditText) form.findViewById(R.id.et_shop_release_yzm)).setText(StubServer.lastSmsCode("13922223333"));
        tap(form, R.id.btn_activity_shop_release_next);

        waitFor("the request", () -> !StubServer.rows("assessRequests").isEmpty());
        JSONObject request = StubServer.rows("assessRequests").get(0);
        assertEquals("shop", request.getString("kind"));
        assertEquals("10102", request.getString("regionsId"));
        assertEquals("13922223333", request.getString("telephone"));
        // Requiring tv_dialog_msg means a showing dialog without that view does not end the wait.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("我们会尽快安排经纪人联系您~", ((TextView) done.findViewById(R.id.tv_dialog_msg)).getText().toString());
        // Closing the confirmation also finishes the form.
        tap(done.findViewById(R.id.rl_dialog_close)); // 关闭
        assertTrue(form.isFinishing());
    }

    /** Picks the first area's first district and fills the address, size and contact. */
    private void fillValuation(ShopOfficeAssessmentEditActivity form) {
        openAreas(form);
        ListView two = shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.lv_item_double_list_2);
        // Only the second list is tapped, so the first list keeps whatever selection the popup
        // opens with.
        tapRow(two, 1);
        ((EditText) form.findViewById(R.id.et_shop_release_xxdz)).setText("国贸1号");
        ((EditText) form.findViewById(R.id.et_shop_release_cg_v)).setText("80");
        ((EditText) form.findViewById(R.id.et_shop_release_lxr)).setText("李女士");
        ((EditText) form.findViewById(R.id.et_shop_release_lxrdh)).setText("13922224444");
    }

    @Test
    public void requiredFieldsAndWrongCode() {
        ShopOfficeAssessmentEditActivity form = openShopValuation();
        tap(form, R.id.btn_activity_shop_release_next);
        // The toast is read without a wait, because checking the location happens before any
        // request is sent.
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());

        fillValuation(form);
        ((EditText) form.findViewById(R.id.et_shop_release_yzm)).setText("000000");
        tap(form, R.id.btn_activity_shop_release_next);
        waitFor("the server's answer", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the assessRequests table empty.
        assertTrue(StubServer.rows("assessRequests").isEmpty());
    }

    @Test
    public void valuationSendsEveryChosenItemOnce() {
        ShopOfficeAssessmentEditActivity form = openShopValuation();
        fillValuation(form);
        // The two taps choose two valuation items. After two submits the content must name each
        // one once, with a trailing comma: "总价,月租金,".
        tap(form, R.id.tv_s_o_a_e_pgnr_zj);  // 总价
        tap(form, R.id.tv_s_o_a_e_pgnr_yzj); // 月租金
        // a wrong code first, then the right one
        ((EditText) form.findViewById(R.id.et_shop_release_yzm)).setText("000000");
        tap(form, R.id.btn_activity_shop_release_next);
        waitFor("the server's answer", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A new code is requested after the rejected one, and the wait is for a code sent to this
        // form's contact number.
        tap(form, R.id.tv_activity_login_verification_code);
        waitFor("the SMS code", () -> StubServer.lastSmsCode("13922224444") != null);
        ((EditText) form.findViewById(R.id.et_shop_release_yzm)).setText(StubServer.lastSmsCode("13922224444"));
        tap(form, R.id.btn_activity_shop_release_next);
        waitFor("the request", () -> !StubServer.rows("assessRequests").isEmpty());
        assertEquals("总价,月租金,", StubServer.rows("assessRequests").get(0).getString("content"));
    }
}
