/*
 * Checks three rules of agent work against StubServer. A stage broadcast makes a project's order
 * screen reload its tab counts and switch to the tab it names. Signing a sale order demands an ID
 * number for the main signer and for each added signer. A customer who is already on the server is
 * refused with a toast while the screen stays open. Orders are moved between stages beforehand by
 * calling the Retrofit service directly and blocking on its reply, so each screen starts from a
 * known status.
 */
package com.up.upcbmls.agentwork;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.view.activity.BusinessManagerActivity;
import com.up.upcbmls.view.activity.CustomerPreparationAddActivity;
import com.up.upcbmls.view.activity.NewLqyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules that agents' work rests on. */
public class BranchesTest extends AgentWorkTestBase {

    @Test
    public void stageBroadcastReloadsCountsAndSwitchesTab() {
        agent("4");
        Intent i = new Intent(context, BusinessManagerActivity.class).putExtra("projectId", "4").putExtra("projectType", "3")
                .putExtra("projectName", "望京商业中心（新盘）").putExtra("pt", "1");
        BusinessManagerActivity a = start(BusinessManagerActivity.class, i);
        TabLayout tabs = a.findViewById(R.id.tab);
        // The broadcast is sent only after all seven stage tabs exist, so the reload it triggers
        // has labels to change.
        waitFor("tabs", () -> tabs.getTabCount() == 7);
        // a stage screen moved the order on and tells the list, as BusinessManagerDetailsActivity does
        RetrofitHelper.getInstance().getRetrofitService().approveSh("BB202404051", 2, "").blockingFirst();
        // tabIndex travels as a String; "1" selects the second page, which is checked on the
        // ViewPager below.
        a.sendBroadcast(new Intent("activity.update.tab").putExtra("tabIndex", "1"));
        waitFor("counts reloaded", () -> "待到访(1)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("待审核(0)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void saleSigningAsksForIdCard() throws Exception {
        agent("4");
        // The order is set to status 4 here; after a successful signing the server holds it at 5.
        RetrofitHelper.getInstance().getRetrofitService().approveSh("BB202404062", 4, "").blockingFirst();
        // BusinessManagerDetailsActivity sends flag 1 for a sale project (projectType 2/4)
        NewLqyActivity a = start(NewLqyActivity.class, new Intent(context, NewLqyActivity.class).putExtra("flag", "1").putExtra("orderNo", "BB202404062"));
        // The contact name appearing shows that the order detail has loaded, so the fields below
        // are typed into a form that is already filled.
        waitFor("prefill", () -> "周女士".equals(text(a, R.id.et_activity_release_brand_lxr1_name)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_sfzh).getVisibility());
        setText(a, R.id.et_activity_entry_contract_project_no, "B-201");
        setText(a, R.id.et_activity_entry_contract_project_price, "2250");
        pickDate(a, R.id.ll_e_c_qyrq);
        setText(a, R.id.et_activity_entry_contract_project_price_all, "500");
        pickPhoto(a);
        tap(a, R.id.btn_e_c_commit);
        // Every field but the ID number is set before this first commit, so the toast shows that
        // the ID check runs for a sale signing.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        setText(a, R.id.et_activity_release_brand_lxr1_sfzh, "11010519491231002X");
        // each "+ 添加签约人" row the user sees adds a signer with an ID number
        java.util.ArrayList<View> adds = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(adds, "+ 添加签约人", View.FIND_VIEWS_WITH_TEXT);
        // Only rows the user can see are tapped. Each opens a dialog whose commit must close it;
        // the assertion message carries the latest toast, so a failed check in the dialog is
        // named.
        for (View add : adds) {
            if (!add.isShown()) continue;
            tap((View) add.getParent());
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((TextView) d.findViewById(R.id.et_activity_release_brand_lxr1_name)).setText("钱先生");
            ((TextView) d.findViewById(R.id.et_activity_release_brand_lxr1_phone)).setText("13900000008");
            ((TextView) d.findViewById(R.id.et_activity_release_brand_lxr1_sfzh)).setText("110105194912310038");
            tap(d.findViewById(R.id.btn_activity_release_investment_commit));
            assertEquals("stuck on " + ShadowToast.getTextOfLatestToast(), false, d.isShowing());
        }
        tap(a, R.id.btn_e_c_commit);
        waitFor("signed", () -> "5".equals(order("BB202404062").getString("order_status_id")));
        com.alibaba.fastjson.JSONArray signers = order("BB202404062").getJSONArray("signUsers");
        // Name and ID card are joined into one string, so a mismatch shows both values in the
        // failure.
        assertEquals("钱先生 110105194912310038", signers.getJSONObject(1).getString("customerName") + " " + signers.getJSONObject(1).getString("identityCard"));
    }

    @Test
    public void duplicateCustomerRefused() {
        agent("2");
        CustomerPreparationAddActivity a = start(CustomerPreparationAddActivity.class);
        setText(a, R.id.et_activity_customer_preparation_add_user_name, "孙先生");
        tap(a, R.id.ll_khlr_phone_w);
        setText(a, R.id.et_activity_customer_preparation_add_user_mobile_all, "13700000001");
        // The name and phone typed here match a customer already on the server, so the add is
        // refused and the screen must not finish.
        tap(a, R.id.btn_khlr_next_next);
        waitFor("refused", () -> "客户录入重复".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, a.isFinishing());
    }
}
