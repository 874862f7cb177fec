package com.up.upcbmls.partg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import cn.tsign.h5plus.WebH5Activity;

/** J0-26 … J0-33 pick, fill and e-sign each contract form; J0-34 preview; J0-35 my contracts. */
public class ContractsTest extends AppTestBase {

    /** Opens ContractListActivity as WorkFragment does and taps the row; returns the form's intent. */
    private Intent pick(int row, Class<?> form) {
        loginAs("2");
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
        ContractListActivity list = start(ContractListActivity.class, new Intent(context, ContractListActivity.class).putExtra("contractType", "1"));
        click(list, row);
        Intent next = nextStarted(list);
        assertEquals(form.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void fillAll(View v) {
        if (v instanceof EditText && v.isShown()) ((EditText) v).setText("1000");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fillAll(((ViewGroup) v).getChildAt(i));
    }

    private static void pickDate(Activity a, int rowId) {
        click(a, rowId);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        idle();
    }

    /** Submits empty (a prompt, nothing sent), then filled: the contract is stored and its signing page opens. */
    private JSONObject fillAndSign(Activity form, String title, Runnable choices) {
        int before = StubServer.rows("contracts").size();
        click(form, R.id.btn_khlr_next_next);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.rows("contracts").size());
        fillAll(form.findViewById(android.R.id.content));
        if (choices != null) choices.run();
        click(form, R.id.btn_khlr_next_next);
        waitFor("contract sent", () -> StubServer.rows("contracts").size() > before);
        JSONObject c = null;
        for (JSONObject x : StubServer.rows("contracts")) if (c == null || x.getIntValue("id") > c.getIntValue("id")) c = x;
        JSONObject sent = c;
        waitFor("signing page", () -> {
            Intent next = nextStarted(form);
            return next != null && WebH5Activity.class.getName().equals(next.getComponent().getClassName())
                    && next.getStringExtra("url").endsWith("esign/contract?id=" + sent.getString("id"));
        });
        assertEquals(title, c.getString("contractName"));
        return c;
    }

    @Test
    public void j0_26_pickContractTemplate() {
        int[] rows = {R.id.rl_activity_release_all_sp_rent, R.id.rl_activity_release_all_sp_buy, R.id.rl_activity_release_all_xp_rent,
                R.id.rl_activity_release_all_xp_buy, R.id.rl_activity_release_all_xzl_rent, R.id.rl_activity_release_all_xzl_buy,
                R.id.rl_activity_release_all_xzlxp_rent, R.id.rl_activity_release_all_xzlxp_buy};
        Class<?>[] forms = {ContractContentActivityKFQRS.class, ContractContentActivitySPZR.class, ContractContentActivitySPZLHT.class,
                ContractContentActivityFWJJ.class, ContractContentActivityXZLZLHT.class, ContractContentActivityZLYXJXY.class,
                ContractContentActivity.class, ContractContentActivity.class};
        for (int i = 0; i < rows.length; i++) pick(rows[i], forms[i]);
        assertEquals("2", pick(R.id.rl_activity_release_all_xzlxp_buy, ContractContentActivity.class).getStringExtra("contractType"));
    }

    @Test
    public void j0_27_viewingConfirmation() {
        Intent i = pick(R.id.rl_activity_release_all_sp_rent, ContractContentActivityKFQRS.class);
        ContractContentActivityKFQRS a = start(ContractContentActivityKFQRS.class, i);
        JSONObject c = fillAndSign(a, "看房确认书", () -> pickDate(a, R.id.lin_activity_kfsj));
        assertEquals("TEMPLATE_ID_KFQRS", c.getString("contractTemplate"));
        assertEquals("1000", JSONObject.parseObject(c.getString("fields")).getString("faddress"));
    }

    @Test
    public void j0_28_shopTransfer() {
        ContractContentActivitySPZR a = start(ContractContentActivitySPZR.class, pick(R.id.rl_activity_release_all_sp_buy, ContractContentActivitySPZR.class));
        assertEquals("TEMPLATE_ID_SPZRHT", fillAndSign(a, "商铺转让合同", null).getString("contractTemplate"));
    }

    @Test
    public void j0_29_shopLease() {
        ContractContentActivitySPZLHT a = start(ContractContentActivitySPZLHT.class, pick(R.id.rl_activity_release_all_xp_rent, ContractContentActivitySPZLHT.class));
        assertEquals("TEMPLATE_ID_SPZLHT", fillAndSign(a, "商铺租赁合同", null).getString("contractTemplate"));
    }

    @Test
    public void j0_30_brokerageLease() {
        ContractContentActivityFWJJ a = start(ContractContentActivityFWJJ.class, pick(R.id.rl_activity_release_all_xp_buy, ContractContentActivityFWJJ.class));
        assertEquals("TEMPLATE_ID_FWJJZLHT", fillAndSign(a, "房屋居间租赁合同", () -> {
            click(a, R.id.image_one);
            click(a, R.id.img_1);
        }).getString("contractTemplate"));
    }

    @Test
    public void j0_31_officeLease() {
        ContractContentActivityXZLZLHT a = start(ContractContentActivityXZLZLHT.class, pick(R.id.rl_activity_release_all_xzl_rent, ContractContentActivityXZLZLHT.class));
        assertEquals("TEMPLATE_ID_XZLZLHT", fillAndSign(a, "写字楼租赁合同", () -> click(a, R.id.img_1)).getString("contractTemplate"));
    }

    @Test
    public void j0_32_leaseIntentDeposit() {
        ContractContentActivityZLYXJXY a = start(ContractContentActivityZLYXJXY.class, pick(R.id.rl_activity_release_all_xzl_buy, ContractContentActivityZLYXJXY.class));
        assertEquals("TEMPLATE_ID_ZLYXJXY", fillAndSign(a, "租赁意向金协议", () -> pickDate(a, R.id.lin_activity_kfsj)).getString("contractTemplate"));
    }

    @Test
    public void j0_33_shopLeaseEntrustment() {
        Intent i = pick(R.id.rl_activity_release_all_xzlxp_rent, ContractContentActivity.class);
        assertEquals("1", i.getStringExtra("contractType"));
        ContractContentActivity a = start(ContractContentActivity.class, i);
        JSONObject c = fillAndSign(a, "商铺租赁委托协议（承租方）", null);
        assertEquals("2", c.getString("userId"));
    }

    @Test
    public void j0_34_previewContractPdf() throws Exception {
        ContractContentActivityKFQRS form = start(ContractContentActivityKFQRS.class, pick(R.id.rl_activity_release_all_sp_rent, ContractContentActivityKFQRS.class));
        click(form, R.id.tv_app_title_right_text);
        Intent preview = nextStarted(form);
        assertEquals(ContractPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String url = preview.getStringExtra("url");
        start(ContractPreviewActivity.class, preview);
        File file = new File(context.getCacheDir(), url.substring(53));
        waitFor("pdf downloaded", file::isFile);
        assertTrue(new String(Files.readAllBytes(file.toPath()), "US-ASCII").startsWith("%PDF"));
    }

    @Test
    public void j0_35_myContractsResumeAndCopy() throws Exception {
        ContractContentActivityKFQRS form = start(ContractContentActivityKFQRS.class, pick(R.id.rl_activity_release_all_sp_rent, ContractContentActivityKFQRS.class));
        JSONObject signed = fillAndSign(form, "看房确认书", () -> pickDate(form, R.id.lin_activity_kfsj));
        try (InputStream in = new URL(signed.getString("shortUrl")).openStream()) {
            in.read(); // the other party opens the signing page
        }
        ContractContentActivitySPZR form2 = start(ContractContentActivitySPZR.class, pick(R.id.rl_activity_release_all_sp_buy, ContractContentActivitySPZR.class));
        fillAndSign(form2, "商铺转让合同", null);

        ContractManagementActivity a = start(ContractManagementActivity.class);
        RecyclerView list = a.findViewById(R.id.type_item_recyclerview);
        waitFor("contracts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View signedRow = null, openRow = null;
        for (int p = 0; p < 2; p++) {
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            if ("看房确认书".equals(((TextView) row.findViewById(R.id.tv_order_title)).getText().toString())) signedRow = row;
            else openRow = row;
        }
        assertEquals("签署成功", ((TextView) signedRow.findViewById(R.id.tv_order_msg)).getText().toString());
        assertEquals("对方未签署", ((TextView) openRow.findViewById(R.id.tv_order_msg)).getText().toString());
        View second = openRow;
        second.findViewById(R.id.tv_item_join_in_price).performClick();
        Intent sign = nextStarted(a);
        assertEquals(WebH5Activity.class.getName(), sign.getComponent().getClassName());
        second.findViewById(R.id.tv_item_join_in_price_msg).performClick();
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sign.getStringExtra("url"), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
