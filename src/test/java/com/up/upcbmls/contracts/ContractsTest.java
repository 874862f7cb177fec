/*
 * Tests the e-contract flow. open logs in user "2", saves the city, taps a template row and starts
 * whatever form that row fires. Each test fills every visible EditText with fillAll, changes a few
 * fields, then calls submit. submit waits for a new contracts row and checks that the signing
 * WebH5Activity loads the row's shortUrl. signOnPage fetches that page over HTTP and follows its
 * confirm link as the other party. lastContract relies on the server's newest-first order. Other
 * tests check amounts written as Chinese capital numerals in the stored fields JSON, the template
 * preview PDF and the contract list.
 */
package com.up.upcbmls.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.ContractContentActivity;
import com.up.upcbmls.view.activity.ContractContentActivityFWJJ;
import com.up.upcbmls.view.activity.ContractContentActivityKFQRS;
import com.up.upcbmls.view.activity.ContractContentActivitySPZLHT;
import com.up.upcbmls.view.activity.ContractContentActivitySPZR;
import com.up.upcbmls.view.activity.ContractContentActivityXZLZLHT;
import com.up.upcbmls.view.activity.ContractContentActivityZLYXJXY;
import com.up.upcbmls.view.activity.ContractListActivity;
import com.up.upcbmls.view.activity.ContractManagementActivity;
import com.up.upcbmls.view.activity.ContractPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.tsign.h5plus.WebH5Activity;

/** Pick a template, fill and e-sign each form, preview, my contracts. */
public class ContractsTest extends AppTestBase {

    /**
     * ROWS and FORMS are parallel arrays: tapping ROWS[i] must start FORMS[i]. The last two rows
     * share ContractContentActivity and differ only in the contractType extra.
     */
    private static final int[] ROWS = {R.id.rl_activity_release_all_sp_rent, R.id.rl_activity_release_all_sp_buy,
            R.id.rl_activity_release_all_xp_rent, R.id.rl_activity_release_all_xp_buy, R.id.rl_activity_release_all_xzl_rent,
            R.id.rl_activity_release_all_xzl_buy, R.id.rl_activity_release_all_xzlxp_rent, R.id.rl_activity_release_all_xzlxp_buy};
    private static final Class<?>[] FORMS = {ContractContentActivityKFQRS.class, ContractContentActivitySPZR.class,
            ContractContentActivitySPZLHT.class, ContractContentActivityFWJJ.class, ContractContentActivityXZLZLHT.class,
            ContractContentActivityZLYXJXY.class, ContractContentActivity.class, ContractContentActivity.class};

    /** The agent (seed user 2) opens the template list as the Work tab does and taps the row; the form opens. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int row) {
        loginAs("2");
        // The saved address must exist before the list starts, so it is written first.
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
        ContractListActivity list = start(ContractListActivity.class, new Intent(context, ContractListActivity.class).putExtra("contractType", "1"));
        tap(list, row);
        Intent next = nextStarted(list);
        try {
            // Resolves the started class by its name, so each test gets its concrete form type.
            // The cast is unchecked, so a caller that declares the wrong type fails with
            // ClassCastException on assignment. ClassNotFoundException becomes an AssertionError,
            // so open needs no throws clause.
            return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the text into every shown field, as a user filling the whole form would. */
    private static void fillAll(View v, String text) {
        // Only shown fields are filled. Hidden fields keep their text, which the lessor case
        // relies on when it expects empty stored values.
        if (v instanceof EditText && v.isShown()) ((EditText) v).setText(text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fillAll(((ViewGroup) v).getChildAt(i), text);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the time picker of the row and confirms the time it shows. */
    private static void pickTime(Activity a, int row) {
        tap(a, row);
        // Confirming through tv_finish in the newest dialog accepts whatever time the picker
        // currently shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    /** The newest contract (the server keeps the newest first). */
    private static JSONObject lastContract() {
        return StubServer.rows("contracts").get(0);
    }

    /** Submits the form; returns the stored contract after the signing page has opened on its URL. */
    private JSONObject submit(Activity form) {
        // Counting rows first makes the wait detect exactly the one new row.
        int before = StubServer.rows("contracts").size();
        tap(form, R.id.btn_khlr_next_next);
        waitFor("contract stored", () -> StubServer.rows("contracts").size() > before);
        JSONObject c = lastContract();
        // The one-element array lets the lambda keep the intent it found.
        Intent[] page = new Intent[1];
        waitFor("signing page", () -> (page[0] = nextStarted(form)) != null);
        assertEquals(WebH5Activity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(c.getString("shortUrl"), page[0].getStringExtra("url"));
        // The WebView is built and set up directly so its loaded URL can be checked; the test does
        // not wait for the activity to run.
        WebH5Activity web = Robolectric.buildActivity(WebH5Activity.class, page[0]).setup().get();
        WebView view = findWebView(web.getWindow().getDecorView());
        assertEquals(c.getString("shortUrl"), shadowOf(view).getLastLoadedUrl());
        return c;
    }

    /**
     * Searches the view tree depth-first and returns the first WebView, or null if there is none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = findWebView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** The other party opens the signing page in a browser and follows its 确认签署 link. */
    private static void signOnPage(JSONObject c) throws Exception {
        String page = read(c.getString("shortUrl"));
        // Opening the page alone must leave jfSignStatus at "0".
        assertEquals("0", StubServer.rows("contracts").stream().filter(x -> x.getString("id").equals(c.getString("id")))
                .findFirst().get().getString("jfSignStatus")); // opening alone signs nothing
        // Captures the href of the anchor whose text is 确认签署 and resolves it against shortUrl, so
        // relative links work too.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">确认签署").matcher(page);
        assertTrue(link.find());
        // Fetching that link is the signature, after which lastContract shows status "2".
        read(new URL(new URL(c.getString("shortUrl")), link.group(1)).toString());
    }

    private static String read(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // With \A as the delimiter, the whole stream comes back as a single token.
            return in.useDelimiter("\\A").next();
        }
    }

    private static JSONObject fields(JSONObject c) {
        // fields is stored as a JSON string inside the row, so it is parsed a second time.
        return JSONObject.parseObject(c.getString("fields"));
    }

    @Test
    public void eachTemplateRowOpensItsForm() {
        loginAs("2");
        ContractListActivity list = start(ContractListActivity.class, new Intent(context, ContractListActivity.class).putExtra("contractType", "1"));
        assertEquals("选择合同类型", text(list, R.id.tv_app_title_title));
        for (int i = 0; i < ROWS.length; i++) {
            tap(list, ROWS[i]);
            Intent next = nextStarted(list);
            assertEquals(FORMS[i].getName(), next.getComponent().getClassName());
            // For the two entrustment rows, contractType is i - 5: "1" at i = 6 and "2" at i = 7.
            if (i >= 6) assertEquals(String.valueOf(i - 5), next.getStringExtra("contractType"));
        }
    }

    @Test
    public void viewingConfirmationSentAndSigned() throws Exception {
        ContractContentActivityKFQRS a = open(R.id.rl_activity_release_all_sp_rent);
        // A phone-shaped value passes both mobile fields, so usersMobile becomes the two equal
        // numbers joined by a comma.
        fillAll(a.findViewById(android.R.id.content), "13900000001");
        // Without a viewing time the form only shows a toast and stores nothing.
        tap(a, R.id.btn_khlr_next_next);
        assertEquals("请选择看房时间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.rows("contracts").size());
        pickTime(a, R.id.lin_activity_kfsj);
        JSONObject c = submit(a);
        assertEquals("看房确认书", c.getString("contractName"));
        assertEquals("TEMPLATE_ID_KFQRS", c.getString("contractTemplate"));
        assertEquals("13900000001,13900000001", c.getString("usersMobile"));
        // The stored kftime must equal the time the picker wrote into tv_yeTai.
        assertEquals(text(a, R.id.tv_yeTai), fields(c).getString("kftime"));
        signOnPage(c);
        assertEquals("2", lastContract().getString("jfSignStatus"));
    }

    @Test
    public void shopTransferFeeInWords() {
        ContractContentActivitySPZR a = open(R.id.rl_activity_release_all_sp_buy);
        fillAll(a.findViewById(android.R.id.content), "1000");
        // Overrides one filled field, so the stored capital numeral has a known source: 52000
        // becomes 伍万贰仟元整.
        type(a, R.id.et_activity_customer_zfsj, "52000");
        JSONObject c = submit(a);
        assertEquals("TEMPLATE_ID_SPZRHT", c.getString("contractTemplate"));
        assertEquals("伍万贰仟元整", fields(c).getString("zrfdx"));
    }

    @Test
    public void shopLeaseRentInWords() {
        ContractContentActivitySPZLHT a = open(R.id.rl_activity_release_all_xp_rent);
        fillAll(a.findViewById(android.R.id.content), "1000");
        type(a, R.id.et_activity_customer_zfsj, "3500");
        JSONObject c = submit(a);
        assertEquals("商铺租赁合同", c.getString("contractName"));
        assertEquals("3500", fields(c).getString("zj"));
        assertEquals("叁仟伍佰元整", fields(c).getString("zjdx"));
    }

    @Test
    public void brokerageLeaseChoicesAndAmounts() {
        ContractContentActivityFWJJ a = open(R.id.rl_activity_release_all_xp_buy);
        fillAll(a.findViewById(android.R.id.content), "1000");
        // The decimal part is written too: 1203.5 becomes 壹仟贰佰零叁元伍角, with 零 for the empty tens
        // place.
        type(a, R.id.et_activity_customer_yzjxx, "1203.5");
        tap(a, R.id.image_one);
        tap(a, R.id.img_1);
        JSONObject f = fields(submit(a));
        assertEquals("壹仟贰佰零叁元伍角", f.getString("yzj"));
        assertEquals("true", f.getString("fwsyq"));
        // Whatever dy holds, wdy must be its opposite.
        assertEquals(f.getString("dy"), String.valueOf(!Boolean.parseBoolean(f.getString("wdy"))));
    }

    @Test
    public void officeLeaseRentInWords() {
        ContractContentActivityXZLZLHT a = open(R.id.rl_activity_release_all_xzl_rent);
        fillAll(a.findViewById(android.R.id.content), "1000");
        type(a, R.id.et_activity_customer_fwdi, "8000");
        tap(a, R.id.img_1);
        JSONObject c = submit(a);
        assertEquals("TEMPLATE_ID_XZLZLHT", c.getString("contractTemplate"));
        assertEquals("捌仟元整", fields(c).getString("yzj"));
    }

    @Test
    public void leaseIntentDepositInWords() {
        ContractContentActivityZLYXJXY a = open(R.id.rl_activity_release_all_xzl_buy);
        fillAll(a.findViewById(android.R.id.content), "1000");
        // 10500 becomes 壹万零伍佰元整, with 零 standing for the empty thousands place.
        type(a, R.id.et_activity_customer_yfyhzh, "10500");
        tap(a, R.id.btn_khlr_next_next);
        assertEquals("请选择看房时间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.rows("contracts").size());
        pickTime(a, R.id.lin_activity_kfsj);
        JSONObject c = submit(a);
        assertEquals("租赁意向金协议", c.getString("contractName"));
        assertEquals("壹万零伍佰元整", fields(c).getString("yxjdx"));
    }

    @Test
    public void entrustmentLesseeNeedsTermsLessorDoesNot() {
        ContractContentActivity lessee = open(R.id.rl_activity_release_all_xzlxp_rent);
        assertEquals("商铺租赁委托协议（承租方）", text(lessee, R.id.tv_app_title_title));
        fillAll(lessee.findViewById(android.R.id.content), "1000");
        // A cleared lease term blocks the lessee form with a toast.
        type(lessee, R.id.et_activity_customer_zq, "");
        tap(lessee, R.id.btn_khlr_next_next);
        assertEquals("请输入租期", ShadowToast.getTextOfLatestToast());
        type(lessee, R.id.et_activity_customer_zq, "3年");
        JSONObject c = submit(lessee);
        assertEquals("商铺租赁委托协议（承租方）", c.getString("contractName"));
        assertEquals("3年", c.getString("leaseTerm"));
        assertEquals("2", c.getString("userId"));

        ContractContentActivity lessor = open(R.id.rl_activity_release_all_xzlxp_buy);
        // The lessor form hides area, rent, payment method and lease term, so fillAll leaves them
        // empty.
        for (int id : new int[]{R.id.et_activity_customer_mj, R.id.et_activity_customer_zj, R.id.et_activity_customer_zffs, R.id.et_activity_customer_zq}) {
            assertFalse(lessor.findViewById(id).isShown());
        }
        fillAll(lessor.findViewById(android.R.id.content), "2000");
        JSONObject c2 = submit(lessor);
        assertEquals("商铺租赁委托协议（出租方）", c2.getString("contractName"));
        // The joined string is empty only if all four stored values are empty strings.
        assertEquals("", c2.getString("area") + c2.getString("rent") + c2.getString("payMethod") + c2.getString("leaseTerm"));
    }

    @Test
    public void previewShowsTemplatePdf() throws Exception {
        ContractContentActivitySPZLHT form = open(R.id.rl_activity_release_all_xp_rent);
        // The title's right-hand text opens the preview of the template.
        tap(form, R.id.tv_app_title_right_text);
        Intent preview = nextStarted(form);
        assertEquals(ContractPreviewActivity.class.getName(), preview.getComponent().getClassName());
        start(ContractPreviewActivity.class, preview);
        // The PDF view keeps the download in the cache under the screen's file name. (Robolectric has
        // no native PdfRenderer, so the page itself is not drawn here.)
        File file = new File(context.getCacheDir(), preview.getStringExtra("url").substring(53));
        // The download is asynchronous, so the test waits for the cached file.
        waitFor("pdf downloaded", file::isFile);
        String pdf = new String(Files.readAllBytes(file.toPath()), "US-ASCII");
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.contains("<554694FA79DF8D415408540C> Tj")); // headed 商铺租赁合同, the template asked for
    }

    @Test
    public void myContractsResumeAndCopy() throws Exception {
        // The first contract is signed by the other party and the second is left open, so the list
        // shows both states.
        ContractContentActivitySPZR first = open(R.id.rl_activity_release_all_sp_buy);
        fillAll(first.findViewById(android.R.id.content), "1000");
        signOnPage(submit(first));
        ContractContentActivitySPZLHT second = open(R.id.rl_activity_release_all_xp_rent);
        fillAll(second.findViewById(android.R.id.content), "1000");
        JSONObject open = submit(second);

        ContractManagementActivity a = start(ContractManagementActivity.class);
        assertEquals("我的合同", text(a, R.id.tv_app_title_title));
        RecyclerView list = a.findViewById(R.id.type_item_recyclerview);
        waitFor("contracts", () -> list.getAdapter() != null);
        // An exact measure and layout make the RecyclerView create view holders. Without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(3, list.getAdapter().getItemCount()); // two contracts and the footer
        View openRow = list.findViewHolderForAdapterPosition(0).itemView; // newest first
        View signedRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("商铺转让合同", ((TextView) signedRow.findViewById(R.id.tv_order_title)).getText().toString());
        assertEquals("签署成功", ((TextView) signedRow.findViewById(R.id.tv_order_msg)).getText().toString());
        assertEquals("对方未签署", ((TextView) openRow.findViewById(R.id.tv_order_msg)).getText().toString());

        // Tapping this on an open row resumes signing at the contract's shortUrl.
        tap(openRow.findViewById(R.id.tv_item_join_in_price));
        Intent resume = nextStarted(a);
        assertEquals(WebH5Activity.class.getName(), resume.getComponent().getClassName());
        assertEquals(open.getString("shortUrl"), resume.getStringExtra("url"));
        // Tapping this copies jfQianshuUrl to the clipboard and shows a toast.
        tap(openRow.findViewById(R.id.tv_item_join_in_price_msg));
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(open.getString("jfQianshuUrl"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myContractsEmptyShowsNoData() {
        loginAs("3");
        ContractManagementActivity a = start(ContractManagementActivity.class);
        waitFor("empty list", () -> a.findViewById(R.id.ll_app_no_data).getVisibility() == View.VISIBLE);
        // With no contracts the adapter is never set, and only the no-data view shows.
        assertEquals(null, ((RecyclerView) a.findViewById(R.id.type_item_recyclerview)).getAdapter());
    }
}
