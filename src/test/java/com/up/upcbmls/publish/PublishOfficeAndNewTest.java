/*
 * Publishes listings through the two-step office and new-development forms. fromHub opens step one
 * from the house hub and waits for its dictionary, next moves on to step two, and commit fills
 * step two, submits it and returns the row StubServer stored in "listings". The office-for-sale
 * test then follows the listing into the agent's in-review list, passes it, and finds it in the
 * public list and on its details page with the picked facilities. Other tests check photo
 * validation order and a submit that fails midway, and that loading dialogs end when photos cannot
 * be stored. agent("2") is used for second-hand offices and agent("4") for new developments.
 */
package com.up.upcbmls.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.MyReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.NewOfficeBuildActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeBuildActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.activity.NewOfficeReleaseOneActivity;
import com.up.upcbmls.view.activity.NewOfficeReleaseTwoActivity;
import com.up.upcbmls.view.activity.NewShopReleaseOneActivity;
import com.up.upcbmls.view.activity.NewShopReleaseTwoActivity;
import com.up.upcbmls.view.activity.OfficeReleaseOneActivity;
import com.up.upcbmls.view.activity.OfficeReleaseTwoActivity;
import com.up.upcbmls.view.activity.ReleaseHouseAllActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A second-hand office, a new office development, a new shop development. */
public class PublishOfficeAndNewTest extends PublishTestBase {

    /**
     * The hub tile must start exactly the requested form class. The form is launched from that
     * intent and returned only once window_splx is set, since every picker on step one depends on
     * it.
     */
    private <T extends Activity> T fromHub(int tile, Class<T> form) {
        ReleaseHouseAllActivity hub = start(ReleaseHouseAllActivity.class);
        tap(hub, tile);
        Intent next = nextStarted(hub);
        assertEquals(form.getName(), next.getComponent().getClassName());
        T one = start(form, next);
        waitFor("the dictionary", () -> field(one, "window_splx") != null);
        return one;
    }

    /**
     * Taps next on step one and launches step two from the intent it started. The current toast is
     * the message of assertNotNull, so when step one's validation blocks the move, the failure
     * shows which prompt stopped it.
     */
    private <T extends Activity> T next(Activity one, Class<T> two) {
        tap(one, R.id.btn_activity_shop_release_next);
        Intent next = nextStarted(one);
        assertNotNull(toast(), next);
        assertEquals(two.getName(), next.getComponent().getClassName());
        return start(two, next);
    }

    /** The texts of step two: description, surroundings, commission, contact and phone. */
    private void fillStepTwo(Activity two, String commissionField) {
        type(two, R.id.et_shop_release_two_spjs, "整层出租");
        type(two, R.id.et_shop_release_two_zbpb, "商圈成熟");
        // The commission field is given by resource name because sale and rent forms use different
        // views: et_shop_release_hzyj_buy_hzyj or et_shop_release_hzyj_rent_hzyj. The string
        // overload of type below resolves the name.
        type(two, commissionField, "1");
        type(two, R.id.et_activity_shop_release_two_lxr, "李先生");
        type(two, R.id.et_activity_shop_release_two_lxrdh, "13800000002");
    }

    /** The texts of step two, commit, and the new listing as stored. */
    private JSONObject commit(Activity two, String commissionField) {
        fillStepTwo(two, commissionField);
        // The count is taken before the tap so the wait sees a new row. The returned row is index
        // 0, so this relies on the stub keeping the newest listing first.
        int before = StubServer.rows("listings").size();
        tap(two, R.id.btn_activity_shop_release_commit);
        waitFor("the listing stored", () -> StubServer.rows("listings").size() > before);
        // The success dialog is recognised by tv_dialog_shop_details_cancel. That separates it
        // from a loading dialog that is also the latest one shown.
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_cancel) != null);
        return StubServer.rows("listings").get(0);
    }

    private void type(Activity a, String id, String text) {
        // getIdentifier returns 0 for a name not found in the activity's package, and that 0 is
        // then handed to the int overload of type.
        type(a, a.getResources().getIdentifier(id, "id", a.getPackageName()), text);
    }

    /** The success dialog's first button opens my published listings of that kind. */
    private Intent myReleases(Activity two, String source) {
        tapDialog(R.id.tv_dialog_shop_details_cancel);
        // Callers pass "xzl" for offices and "sp" for shops as the expected source extra.
        Intent mine = waitForStarted(two, MyReleaseHouseAllActivity.class);
        assertEquals(source, mine.getStringExtra("source"));
        return mine;
    }

    /** Step one of an office for sale (望京SOHO, 300㎡ at 40000 元/㎡) with the facilities at these rows, then step two. */
    private OfficeReleaseTwoActivity officeForSale(int... facilities) {
        // Step one of the office form is reached through the sale office tile on the house hub.
        OfficeReleaseOneActivity one = fromHub(R.id.rl_activity_release_all_xzl_buy, OfficeReleaseOneActivity.class);
        pick(one, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        pick(one, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        type(one, R.id.et_shop_release_xxdz, "望京SOHO T1");
        type(one, R.id.et_shop_release_lp, "望京SOHO");
        type(one, R.id.et_shop_release_kfs, "SOHO中国");
        type(one, R.id.et_shop_release_szlc_dc_v, "12");
        type(one, R.id.et_shop_release_mj_jzmj_v, "300");
        // Each given row of the facility grid gv_shop_release_ptss is tapped once, in order. The
        // sale test passes 0 and 11, the first and twelfth entries.
        for (int row : facilities) {
            tapRow(one.findViewById(R.id.gv_shop_release_ptss), row);
        }
        type(one, R.id.et_shop_release_dj_v, "40000");
        type(one, R.id.et_shop_release_wyf_v, "30");
        OfficeReleaseTwoActivity two = next(one, OfficeReleaseTwoActivity.class);
        return two;
    }

    @Test
    public void publishOfficeForSaleShowsItsTotalInMyOffices() throws Exception {
        agent("2");
        // Rows 0 and 11 are picked. Counting from 0, row 11 is the twelfth facility, which the
        // details page later shows as icon_office_details_12_sel.
        OfficeReleaseTwoActivity two = officeForSale(0, 11);
        addPhoto(two, two.findViewById(R.id.mgv_list_sp), photo("office1.png"));
        JSONObject office = commit(two, "et_shop_release_hzyj_buy_hzyj");
        assertEquals("office", office.getString("kind"));
        assertEquals("2", office.getString("rent_type"));
        assertEquals("望京SOHO", office.getString("name"));
        // The stored listing must carry the photo as its first image path, and assertPhotoServed
        // checks that path.
        assertPhotoServed(office.getJSONArray("imgs").getString(0));

        // my offices in review show the total: 40000 元/㎡ × 300㎡
        MyReleaseHouseAllActivity my = start(MyReleaseHouseAllActivity.class, myReleases(two, "xzl"));
        // The second fragment of the releases screen holds the listings in review. The private
        // fragments list is read by reflection through field.
        RecyclerView rv = list(PublishTestBase.<List<Fragment>>field(my, "fragments").get(1), R.id.rcv_list);
        waitFor("my offices in review", () -> count(rv) > 1);
        assertEquals("望京SOHO 300㎡", rowText(rv, 0, R.id.tv_item_shop_list_title));
        // 40000 元/㎡ × 300 ㎡ = 12,000,000 元. Shown in units of 万 (10,000), that is 1200万.
        assertEquals("1200万", rowText(rv, 0, R.id.tv_item_shop_list_unit));

        // once passed, it is among the offices for sale in the listings
        pass(office.getString("id"));
        RentBuyOfficeBuildActivity buy = start(RentBuyOfficeBuildActivity.class,
                new Intent(context, RentBuyOfficeBuildActivity.class).putExtra("type", "buy"));
        RecyclerView all = buy.findViewById(R.id.rcv_list);
        waitFor("offices for sale", () -> count(all) > 1);
        assertTrue(shownIn(all, R.id.tv_item_shop_list_title, "望京SOHO"));

        // its details show the pictures of both facilities picked, the first and the last the form offers
        RentBuyOfficeDetailsActivity d = start(RentBuyOfficeDetailsActivity.class, new Intent(context, RentBuyOfficeDetailsActivity.class)
                .putExtra("type", "2").putExtra("shopId", office.getString("id")));
        ImageView last = d.findViewById(R.id.iv_shop_details_pt_2);
        // The image views fill only after the details request returns, so the wait is on the
        // drawable of the second facility slot.
        waitFor("the facilities", () -> last.getDrawable() != null);
        // getCreatedFromResId names the resource the drawable was built from, which ties the slot
        // to the twelfth facility picked on the form.
        assertEquals(R.mipmap.icon_office_details_12_sel, shadowOf(last.getDrawable()).getCreatedFromResId());
        // the slots it doesn't use show nothing, and the third row stays gone
        assertNull(((ImageView) d.findViewById(R.id.iv_shop_details_pt_3)).getDrawable());
        assertEquals(View.GONE, d.findViewById(R.id.ll_shop_details_pt_three).getVisibility());
    }

    @Test
    public void officeSubmitThatFailsSaysSo() throws Exception {
        agent("2");
        OfficeReleaseTwoActivity two = officeForSale(0);
        addPhoto(two, two.findViewById(R.id.mgv_list_sp), photo("office1.png"));
        fillStepTwo(two, "et_shop_release_hzyj_buy_hzyj");
        int before = StubServer.rows("listings").size();
        // the photo is stored; the server goes away just before the listing itself is sent
        submitThenServerDown(two, R.id.btn_activity_shop_release_commit);
        // The failure comes after the photo step has finished asynchronously, so the toast is
        // awaited rather than read at once.
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        assertEquals(before, StubServer.rows("listings").size());
        // A dialog may be left as the latest one, but it must not be the success dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_cancel) == null);
    }

    /** Step two with its photos and texts, submitted while the server is down: the photos can't be stored, the loading ends. */
    private void photosThatCannotBeStoredEndTheLoading(Activity two, String commissionField) throws Exception {
        // Both grids get a photo, the shop photos in mgv_list_sp and the second image in
        // mgv_list_fcz. This gets past the photo checks that the new-development forms run before
        // sending anything.
        addPhoto(two, two.findViewById(R.id.mgv_list_sp), photo("front.png"));
        addPhoto(two, two.findViewById(R.id.mgv_list_fcz), photo("site.png"));
        fillStepTwo(two, commissionField);
        submitWithServerDownEndsTheLoading(two, R.id.btn_activity_shop_release_commit, "dialog");
    }

    @Test
    public void officePhotoThatCannotBeStoredEndsTheLoading() throws Exception {
        agent("2");
        // Step two is started directly with type "buy"; step one is skipped because only the
        // upload failure is under test.
        photosThatCannotBeStoredEndTheLoading(start(OfficeReleaseTwoActivity.class,
                new Intent(context, OfficeReleaseTwoActivity.class).putExtra("type", "buy")), "et_shop_release_hzyj_buy_hzyj");
    }

    @Test
    public void newOfficePhotoThatCannotBeStoredEndsTheLoading() throws Exception {
        agent("4");
        // The new-development test uses the sale commission field, matching the "buy" type extra.
        photosThatCannotBeStoredEndTheLoading(start(NewOfficeReleaseTwoActivity.class,
                new Intent(context, NewOfficeReleaseTwoActivity.class).putExtra("type", "buy")), "et_shop_release_hzyj_buy_hzyj");
    }

    @Test
    public void newShopPhotoThatCannotBeStoredEndsTheLoading() throws Exception {
        agent("4");
        // The new-shop form is started with type "rent", so it takes the rent commission field.
        photosThatCannotBeStoredEndTheLoading(start(NewShopReleaseTwoActivity.class,
                new Intent(context, NewShopReleaseTwoActivity.class).putExtra("type", "rent")), "et_shop_release_hzyj_rent_hzyj");
    }

    @Test
    public void officeStepOneNeedsBuildingName() {
        agent("2");
        OfficeReleaseOneActivity one = fromHub(R.id.rl_activity_release_all_xzl_buy, OfficeReleaseOneActivity.class);
        pick(one, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        pick(one, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        type(one, R.id.et_shop_release_xxdz, "望京SOHO T1");
        tap(one, R.id.btn_activity_shop_release_next);
        // With type, area and address filled, the first prompt step one raises is for the building
        // name, and step two is not started.
        assertEquals("请输入楼盘名称", toast());
    }

    @Test
    public void publishNewOfficeDevelopment() throws Exception {
        agent("4");
        NewOfficeReleaseOneActivity one = fromHub(R.id.rl_activity_release_all_xzlxp_buy, NewOfficeReleaseOneActivity.class);
        pick(one, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        type(one, R.id.et_shop_release_lp, "望京新中心");
        pick(one, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        type(one, R.id.et_shop_release_xxdz, "望京东路1号");
        type(one, R.id.et_shop_release_kfs, "望京置业");
        type(one, R.id.et_shop_release_szlc_dc_v, "8");
        type(one, R.id.et_shop_release_mj_jzmj_v, "20000");
        type(one, R.id.et_shop_release_dj_v, "50000");
        NewOfficeReleaseTwoActivity two = next(one, NewOfficeReleaseTwoActivity.class);
        // The photo checks run in a set order: the first commit stops at the shop photos, and
        // after they are added the second commit stops at the location image. Each tap reports
        // only the first thing missing.
        tap(two, R.id.btn_activity_shop_release_commit);
        assertEquals("请上传商铺照片", toast());
        addPhoto(two, two.findViewById(R.id.mgv_list_sp), photo("new1.png"));
        tap(two, R.id.btn_activity_shop_release_commit);
        assertEquals("请上传位置图", toast());
        addPhoto(two, two.findViewById(R.id.mgv_list_fcz), photo("site1.png"));
        JSONObject office = commit(two, "et_shop_release_hzyj_buy_hzyj");
        assertEquals("office", office.getString("kind"));
        assertEquals("4", office.getString("rent_type"));
        assertEquals("望京新中心", office.getString("name"));
        // The single photo added to mgv_list_fcz is stored under site_imgs, apart from imgs.
        assertEquals(1, office.getJSONArray("site_imgs").size());
        myReleases(two, "xzl");

        // once passed, it is among the new office developments for sale in the listings
        pass(office.getString("id"));
        NewOfficeBuildActivity offers = start(NewOfficeBuildActivity.class);
        // The first fragment is the sale tab. Its list only exists once the fragment's view is
        // built, so the test waits for it to be non-null before taking it.
        Fragment buyTab = PublishTestBase.<List<Fragment>>field(offers, "fragments").get(0);
        waitFor("the sale tab", () -> list(buyTab, R.id.rcv_list) != null);
        RecyclerView all = list(buyTab, R.id.rcv_list);
        waitFor("new offices for sale", () -> count(all) > 1);
        assertTrue(shownIn(all, R.id.tv_item_shop_list_title, "望京新中心"));
    }

    @Test
    public void publishNewShopDevelopment() throws Exception {
        agent("4");
        NewShopReleaseOneActivity one = fromHub(R.id.rl_activity_release_all_xp_rent, NewShopReleaseOneActivity.class);
        pick(one, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        type(one, R.id.et_shop_release_lp, "望京商业街");
        pick(one, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        type(one, R.id.et_shop_release_xxdz, "望京西路2号");
        type(one, R.id.et_shop_release_mj_jzmj_v, "8000");
        type(one, R.id.et_shop_release_kfs, "望京置业");
        // Every other step-one field is already filled, so the business-type picker is the one
        // that blocks this first attempt.
        tap(one, R.id.btn_activity_shop_release_next);
        assertEquals("请选择经营业态", toast());
        pick(one, R.id.ll_shop_release_xmyt, "lv_areas_one_yt", 0);
        type(one, R.id.et_shop_release_rzj_v, "8");
        NewShopReleaseTwoActivity two = next(one, NewShopReleaseTwoActivity.class);
        addPhoto(two, two.findViewById(R.id.mgv_list_sp), photo("xp1.png"));
        addPhoto(two, two.findViewById(R.id.mgv_list_fcz), photo("xp2.png"));
        JSONObject shop = commit(two, "et_shop_release_hzyj_rent_hzyj");
        assertEquals("shop", shop.getString("kind"));
        assertEquals("望京商业街", shop.getString("name"));
        assertEquals("3", shop.getString("rent_type"));
        // managerId carries the agent id set at the top of the test.
        assertEquals("4", shop.getString("managerId"));
        myReleases(two, "sp");
    }

    @Test
    public void pickersTappedWhenTheDictionaryFailed() {
        agent("2");
        StubServer.stop();
        // The server is stopped before the form starts, so its dictionary request fails. The
        // loading dialog must end before the three pickers, including the business-type one, are
        // tapped; none of the taps may finish the activity.
        NewShopReleaseOneActivity one = start(NewShopReleaseOneActivity.class, new Intent(context, NewShopReleaseOneActivity.class).putExtra("type", "rent"));
        waitFor("the loading to end", () -> !ShadowDialog.getLatestDialog().isShowing());
        for (int row : new int[] {R.id.ll_shop_release_splx, R.id.ll_shop_release_wz, R.id.ll_shop_release_xmyt}) {
            tap(one, row);
        }
        assertTrue(!one.isFinishing());
    }
}
