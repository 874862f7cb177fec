/*
 * Robolectric tests that drive a brand's add-contact form and its contact error report form
 * against the stub server, then check the rows the server stored. Each test logs in a user with
 * the Beijing city and starts the screen with the extras the details screen would hand on. It
 * fills the text fields and waits until the screen's window2 field is set before opening the area
 * and post popups. The popups are reached through the screen's private list fields. The error
 * screen gets its brand entity from a details screen that has finished loading, and stopping the
 * stub server mid-test exercises the failure path.
 */
package com.up.upcbmls.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.BrandDetailsEntity;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.BrandAddUserActivity;
import com.up.upcbmls.view.activity.BrandDetailsActivity;
import com.up.upcbmls.view.activity.BrandErrorActivity;

import org.junit.Test;

/** BrandAddUserActivity and BrandErrorActivity with the extras BrandDetailsActivity hands on. */
public class BrandContactTest extends BrandsTestBase {

    /**
     * Returns the first stub-server row of the table whose key field equals value, or null when
     * none matches; because value.equals is called, a row lacking the key never matches.
     */
    private static JSONObject row(String table, String key, String value) {
        for (JSONObject r : StubServer.rows(table)) if (value.equals(r.getString(key))) return r;
        return null;
    }

    /**
     * The area popup is reached only through this private field; pickAll ticks every given row and
     * then taps the popup's 确定, so the choice is confirmed in the same call.
     */
    private static void pickAreas(Activity a, int... rows) {
        pickAll(field(a, "lv_popup_balance_sqtx_bank_card"), rows);
    }

    /**
     * A single row tap is enough for the post to show in the form, as the assertions after each
     * pickPost check; no confirm tap follows.
     */
    private static void pickPost(Activity a, int row) {
        tapRow(field(a, "lv_popup_balance_sqtx_bank_card2"), row);
    }

    @Test
    public void addBrandContact() {
        userInBeijing("1");
        BrandAddUserActivity a = start(BrandAddUserActivity.class, new Intent(context, BrandAddUserActivity.class)
                .putExtra("brandId", "3").putExtra("brandName", "优选便利"));
        assertEquals("优选便利", text(a, R.id.tv_activity_brand_user_add_name));
        // The phone field arrives already holding user 1's number; the test never types one, and
        // the stored row carries the same number.
        assertEquals("13800000001", text(a, R.id.et_activity_brand_user_add_phone));
        ((EditText) a.findViewById(R.id.et_activity_brand_user_add_user_name)).setText("钱经理");
        // The area and post popups are only usable once window2 is set, so the selectors are
        // tapped after this wait; otherwise pickAreas and pickPost would have no lists to act on.
        waitFor("area and post lists", () -> field(a, "window2") != null);
        tap(a, R.id.ll_activity_brand_user_add_qy);
        pickAreas(a, 0, 1);
        // Rows 0 and 1 of the area list show in the form joined with 、.
        assertEquals("北京市、上海市", text(a, R.id.tv_activity_brand_user_add_qy));
        tap(a, R.id.ll_activity_brand_user_add_zw);
        pickPost(a, 2);
        assertEquals("招商负责人", text(a, R.id.tv_activity_brand_user_add_zw));
        tap(a, R.id.btn_activity_brand_user_add_commit);
        waitFor("screen closes", a::isFinishing);
        JSONObject c = row("brandContacts", "name", "钱经理");
        assertEquals("3", c.getString("brandId"));
        assertEquals("13800000001", c.getString("mobile"));
        // Post row 2 is stored as "3", so the stored post is not the row index.
        assertEquals("3", c.getString("post"));
        // Each chosen area is stored as a code, a dash and a number, followed by a semicolon: the
        // two picked areas give 110000-1;310000-2;.
        assertEquals("110000-1;310000-2;", c.getString("brandContactsArea"));

        // the brand's details now list the new contact with both cities
        BrandDetailsActivity d = start(BrandDetailsActivity.class, new Intent(context, BrandDetailsActivity.class).putExtra("shopId", "3"));
        // The details list shows the same two cities joined with a comma instead of 、.
        waitFor("details", () -> shown(d, R.id.mlv_brand_list).contains("钱经理"));
        assertTrue(shown(d, R.id.mlv_brand_list).contains("北京市,上海市"));
    }

    @Test
    public void addBrandContactWhileServerUnreachableSaysSo() {
        userInBeijing("1");
        BrandAddUserActivity a = start(BrandAddUserActivity.class, new Intent(context, BrandAddUserActivity.class)
                .putExtra("brandId", "3").putExtra("brandName", "优选便利"));
        ((EditText) a.findViewById(R.id.et_activity_brand_user_add_user_name)).setText("钱经理");
        waitFor("area and post lists", () -> field(a, "window2") != null);
        tap(a, R.id.ll_activity_brand_user_add_qy);
        pickAreas(a, 0);
        tap(a, R.id.ll_activity_brand_user_add_zw);
        pickPost(a, 2);
        // The server is stopped only after the form is complete, so only the commit request fails;
        // the screen must show the busy toast and stay open.
        StubServer.stop();
        tap(a, R.id.btn_activity_brand_user_add_commit);
        waitFor("failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void missingAreaOrPostSendsNothing() {
        userInBeijing("1");
        BrandAddUserActivity a = start(BrandAddUserActivity.class, new Intent(context, BrandAddUserActivity.class)
                .putExtra("brandId", "3").putExtra("brandName", "优选便利"));
        ((EditText) a.findViewById(R.id.et_activity_brand_user_add_user_name)).setText("钱经理");
        // Nothing is chosen yet, and the toast names the area, so the area check runs before the
        // post check.
        tap(a, R.id.btn_activity_brand_user_add_commit);
        assertEquals("请选择负责区域", toast());
        waitFor("area and post lists", () -> field(a, "window2") != null);
        // an area list cleared again counts as no area
        tap(a, R.id.ll_activity_brand_user_add_qy);
        tap((View) field(a, "tv_popup_no"));
        tap(a, R.id.btn_activity_brand_user_add_commit);
        assertEquals("请选择负责区域", toast());
        tap(a, R.id.ll_activity_brand_user_add_qy);
        pickAreas(a, 0);
        tap(a, R.id.btn_activity_brand_user_add_commit);
        assertEquals("请选择职务", toast());
        assertFalse(a.isFinishing());
        // No request reached the server: no brandContacts row carries the typed name.
        assertEquals(null, row("brandContacts", "name", "钱经理"));
    }

    /**
     * The error screen needs the details screen's loaded brandDetailsEntity and a contact id as
     * extras. It opens brand 3's details first and waits for the name text so that entity is
     * filled, then returns the error screen once window2 is set.
     */
    private BrandErrorActivity report(String contactId) {
        BrandDetailsActivity d = start(BrandDetailsActivity.class, new Intent(context, BrandDetailsActivity.class).putExtra("shopId", "3"));
        waitFor("details", () -> text(d, R.id.tv_brand_details_name).length() > 0);
        BrandDetailsEntity entity = field(d, "brandDetailsEntity");
        Intent i = new Intent(context, BrandErrorActivity.class).putExtra("brandDetailsEntity", entity)
                .putExtra("brandContactsId", contactId);
        BrandErrorActivity a = start(BrandErrorActivity.class, i);
        waitFor("area and post lists", () -> field(a, "window2") != null);
        return a;
    }

    @Test
    public void reportWrongContactThenFormRemembersIt() {
        userInBeijing("1");
        BrandErrorActivity a = report("4");
        assertEquals("优选便利", text(a, R.id.tv_item_brand_manager_name_v));
        ((EditText) a.findViewById(R.id.et_activity_brand_error_name)).setText("郑总");
        ((EditText) a.findViewById(R.id.et_activity_brand_error_phone)).setText("13600000044");
        ((EditText) a.findViewById(R.id.et_activity_brand_error_remake)).setText("电话已停用");
        // The counter shows 5/30 for the five characters of the remark 电话已停用.
        assertEquals("5/30", text(a, R.id.tv_activity_brand_error_size));
        tap(a, R.id.ll_activity_brand_error_3);
        pickAreas(a, 1);
        tap(a, R.id.ll_activity_brand_error_4);
        pickPost(a, 0);
        tap(a, R.id.btn_activity_brand_error_commit);
        waitFor("screen closes", a::isFinishing);
        JSONObject e = row("contactErrors", "brandContactsId", "4");
        assertEquals("郑总", e.getString("userName"));
        assertEquals("13600000044", e.getString("mobile"));
        // Post row 0 is stored as "1".
        assertEquals("1", e.getString("post"));
        assertEquals("电话已停用", e.getString("remark"));
        // Submitting the report also flags contact 4 itself with isError "1".
        assertEquals("1", row("brandContacts", "id", "4").getString("isError"));

        // the next report of the same contact starts from this one
        BrandErrorActivity again = report("4");
        // The second report screen is filled from the first one: name, phone, area 上海市 from row 1
        // and post 拓展经理 from row 0.
        waitFor("earlier report", () -> text(again, R.id.et_activity_brand_error_name).equals("郑总"));
        assertEquals("13600000044", text(again, R.id.et_activity_brand_error_phone));
        assertEquals("上海市", text(again, R.id.tv_activity_brand_error_qy));
        assertEquals("拓展经理", text(again, R.id.tv_activity_brand_error_zw));
    }

    @Test
    public void missingNameSendsNothing() {
        userInBeijing("1");
        BrandErrorActivity a = report("3");
        ((EditText) a.findViewById(R.id.et_activity_brand_error_phone)).setText("13600000033");
        tap(a, R.id.btn_activity_brand_error_commit);
        // With a phone typed but no name, the name check stops the submit and no contactErrors row
        // is stored.
        assertEquals("请输入负责人姓名", toast());
        assertEquals(null, row("contactErrors", "brandContactsId", "3"));
    }
}
