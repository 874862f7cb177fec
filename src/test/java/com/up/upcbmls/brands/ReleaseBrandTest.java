/*
 * Drives the brand publishing form from start to finish. form logs in user "2", grants the
 * permissions the screen checks and waits until its popup lists exist. logo answers the photo
 * picker with a small temporary file. Each test then types fields and picks popup rows before
 * tapping commit. A published brand is read back from the brands table by name, and its contact
 * from brandContacts by brand id.
 */
package com.up.upcbmls.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.ReleaseBrandActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** ReleaseBrandActivity as BrandFranchiseActivity's 发布 opens it (type 1 direct, 2 franchise). */
public class ReleaseBrandTest extends BrandsTestBase {

    /**
     * Finds a brand by name in a linear scan. It returns null when nothing was published, which
     * the validation test asserts.
     */
    private static JSONObject brand(String name) {
        for (JSONObject b : StubServer.rows("brands")) if (name.equals(b.getString("brandName"))) return b;
        return null;
    }

    private ReleaseBrandActivity form(String type) {
        userInBeijing("2");
        // Granted before the activity starts, so its permission checks already find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ReleaseBrandActivity a = start(ReleaseBrandActivity.class, new Intent(context, ReleaseBrandActivity.class).putExtra("type", type));
        // The private popup field becomes non-null once the form's lists have loaded, so it marks
        // the form as ready.
        waitFor("form lists", () -> field(a, "window_lxr2_zw") != null);
        return a;
    }

    /** Picks the logo through the photo picker's answer. */
    private static void logo(ReleaseBrandActivity a) throws Exception {
        // Seven bytes that begin with the PNG signature. The published test later expects exactly
        // 7 bytes back from the served logo.
        File f = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        GridView grid = a.findViewById(R.id.gridView1);
        tapRow(grid, 0); // the add tile
        Intent picker = nextStarted(a);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        // Delivers the picker's answer as if the user had chosen this one path under
        // "select_result". idle then runs the result handling on the main looper.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void publishFranchiseBrand() throws Exception {
        // Type "2" is the franchise form, so the region label reads 加盟区域.
        ReleaseBrandActivity a = form("2");
        assertEquals("加盟区域：", text(a, R.id.tv_release_brand_qy_key));
        logo(a);
        type(a, R.id.et_activity_release_brand_ppmc, "麦香烘焙");
        type(a, R.id.et_activity_release_brand_gsmc, "麦香食品有限公司");
        type(a, R.id.et_shop_release_mj_min_v, "30");
        type(a, R.id.et_shop_release_mj_max_v, "60");
        tap(a, R.id.ll_activity_release_brand_ppdw);
        // Row 1 of the positioning popup is later stored as brandPositioning "2".
        tapRow(field(a, "lv_popup_balance_sqtx_bank_card_ppdw"), 1);
        tap(a, R.id.ll_activity_release_brand_ppyt1);
        // Picking a category in the first business list opens the second one. Rows 0 and 2 are
        // shown joined with a dash and stored as brandBusiness "103".
        tapRow(field(a, "lv_popup_balance_sqtx_bank_card_ppyt1"), 0);
        tapRow(field(a, "lv_popup_balance_sqtx_bank_card_ppyt2"), 2);
        assertEquals("餐饮-饮品甜点", text(a, R.id.tv_activity_release_brand_ppyt));
        tap(a, R.id.ll_activity_release_brand_tzqy);
        // pickAll selects the whole entry at index 1 of the region popup, shown as 上海市.
        pickAll(field(a, "lv_popup_balance_sqtx_bank_card"), 1);
        assertEquals("上海市", text(a, R.id.tv_activity_release_brand_pptzqy));
        type(a, R.id.et_activity_release_brand_lxr1_dh, "13700000001");
        type(a, R.id.et_activity_release_brand_lxr1_name, "周经理");
        tap(a, R.id.ll_activity_release_brand_zw1);
        tapRow(field(a, "lv_popup_balance_sqtx_bank_card_lxr_zw"), 0);
        tap(a, R.id.ll_activity_release_brand_brand_tzqy1);
        pickAll(field(a, "lv_popup_balance_sqtx_bank_card1"), 0);
        tap(a, R.id.btn_activity_release_brand_commit);
        // The activity finishes only after a successful publish.
        waitFor("published", a::isFinishing);

        JSONObject b = brand("麦香烘焙");
        // brand_nature echoes the form type, and createBy is the logged-in user "2".
        assertEquals("2", b.getString("brand_nature"));
        assertEquals("2", b.getString("createBy"));
        assertEquals("103", b.getString("brandBusiness"));
        assertEquals("2", b.getString("brandPositioning"));
        assertEquals("30", b.getString("areaLower"));
        assertEquals("麦香食品有限公司", b.getString("company_name"));
        assertEquals("1", b.getString("isError")); // waits for review
        String img = b.getString("img");
        // img is an address the stub server serves, and reading it returns the same 7 bytes that
        // were uploaded.
        try (java.io.InputStream in = new java.net.URL(img).openStream()) { // the logo is served at its address
            assertEquals(7, in.readAllBytes().length);
        }
        boolean contact = false;
        // The OR accumulates, so any one matching contact row is enough. post "1" comes from row 0
        // of the position popup.
        for (JSONObject c : StubServer.rows("brandContacts")) {
            contact |= b.getString("id").equals(c.getString("brandId")) && "周经理".equals(c.getString("name"))
                    && "13700000001".equals(c.getString("mobile")) && "1".equals(c.getString("post"));
        }
        assertTrue(contact);
    }

    @Test
    public void requiredFieldsAndAgreementStopThePublish() throws Exception {
        ReleaseBrandActivity a = form("1");
        assertEquals("拓展区域：", text(a, R.id.tv_release_brand_qy_key));
        // Each commit stops at the first failed check, in this order: logo, phone, contact
        // position, agreement.
        tap(a, R.id.btn_activity_release_brand_commit);
        assertEquals("请上传品牌LOGO", toast());
        logo(a);
        type(a, R.id.et_activity_release_brand_ppmc, "麦香烘焙");
        // A three-digit number fails the phone check.
        type(a, R.id.et_activity_release_brand_lxr1_dh, "123");
        tap(a, R.id.btn_activity_release_brand_commit);
        assertEquals("请输入正确的联系电话", toast());
        type(a, R.id.et_activity_release_brand_lxr1_dh, "13700000001");
        type(a, R.id.et_activity_release_brand_lxr1_name, "周经理");
        tap(a, R.id.btn_activity_release_brand_commit);
        assertEquals("请选择联系人职位", toast());
        tap(a, R.id.ll_activity_release_brand_zw1);
        tapRow(field(a, "lv_popup_balance_sqtx_bank_card_lxr_zw"), 0);
        tap(a, R.id.ll_activity_release_brand_brand_tzqy1);
        pickAll(field(a, "lv_popup_balance_sqtx_bank_card1"), 0);
        tap(a, R.id.iv_activity_release_brand_agree); // un-ticks the agreement
        tap(a, R.id.btn_activity_release_brand_commit);
        assertEquals("请阅读发布品牌协议", toast());
        // After the agreement refusal the form stays open and no brand row exists.
        assertFalse(a.isFinishing());
        assertNull(brand("麦香烘焙"));
        // ticked again, but with the server down the logo can't be stored: the loading dialog closes
        tap(a, R.id.iv_activity_release_brand_agree);
        submitWithServerDownEndsTheLoading(a, R.id.btn_activity_release_brand_commit, "dialog");
    }
}
