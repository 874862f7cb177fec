/*
 * Drives the client-demand publishing flow under Robolectric against StubServer. The client hub's
 * tiles must start the rent or buy form with the expected houseType extra. A filled form is
 * submitted, and the test reads the new row from the "demands" table and follows the success
 * dialog into the agent's list of published needs. Other tests cover validation order and an
 * expired token that leads to login. With the server stopped, pickers must not finish the form and
 * loading dialogs must end. Each test first sets up the agent with agent; tile, contact and
 * filledRentFormWithPhoto are the shared builders.
 */
package com.up.upcbmls.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MyReleaseFollowUpUserActivity;
import com.up.upcbmls.view.activity.ReleaseUserAllActivity;
import com.up.upcbmls.view.activity.UserReleaseBuyActivity;
import com.up.upcbmls.view.activity.UserReleaseRentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The client hub, a client's wish to rent or buy, the needs just published. */
public class PublishClientTest extends PublishTestBase {

    /**
     * Opens the client hub, taps one tile and checks the intent it started: the target activity
     * class and the houseType extra. The intent is returned so a caller can launch the form with
     * exactly what the hub sent, instead of an intent built by hand.
     */
    private Intent tile(int id, Class<?> form, String houseType) {
        ReleaseUserAllActivity hub = start(ReleaseUserAllActivity.class);
        // Checking the hub's title first makes sure a failure further down is about the tile and
        // not about the wrong screen.
        assertEquals("客源发布", text(hub, R.id.tv_app_title_title));
        tap(hub, id);
        Intent next = nextStarted(hub);
        assertEquals(form.getName(), next.getComponent().getClassName());
        assertEquals(houseType, next.getStringExtra("houseType"));
        return next;
    }

    /**
     * Fills the fields both client forms share: an area range of 50 to 100, the remarks text, the
     * commission, and the contact name and phone. The remarks text is matched later against the
     * stored row's remarks and against the first row of the published-needs list, so changing it
     * here means changing those assertions too.
     */
    private void contact(android.app.Activity form) {
        type(form, R.id.et_shop_release_mj_min_v, "50");
        type(form, R.id.et_shop_release_mj_max_v, "100");
        type(form, R.id.et_shop_release_two_khbz, "做餐饮的客户");
        type(form, R.id.et_shop_release_hzyj_buy_hzyj, "1");
        type(form, R.id.et_activity_release_user_yj_lxr, "王女士");
        type(form, R.id.et_activity_release_user_yj_lxrdh, "13700000007");
    }

    /**
     * Only the intents are checked. Neither form is started, so no dictionary request is made.
     */
    @Test
    public void hubTilesOpenRentAndBuyForms() {
        agent("2");
        tile(R.id.rl_activity_release_all_xp_rent, UserReleaseRentActivity.class, "shopXp");
        tile(R.id.rl_activity_release_all_xzlxp_buy, UserReleaseBuyActivity.class, "xzlXp");
    }

    @Test
    public void publishWishToRentShopThenSeeIt() throws Exception {
        agent("2");
        UserReleaseRentActivity form = start(UserReleaseRentActivity.class,
                tile(R.id.rl_activity_release_all_sp_rent, UserReleaseRentActivity.class, "shop"));
        assertEquals("租商铺", text(form, R.id.tv_app_title_title));
        // The pickers need the form's window_splx field, which is read by reflection and taken as
        // the sign that the dictionary reply has arrived. Picking before it is set would have no
        // list to pick from.
        waitFor("the dictionary", () -> field(form, "window_splx") != null);
        pick(form, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        // Row 0 of the type list must put this label into the form, which confirms the dictionary
        // content reached the picker.
        assertEquals("街铺", text(form, R.id.tv_shop_release_lx));
        pick(form, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        type(form, R.id.et_shop_release_rzj_min_v, "5");
        type(form, R.id.et_shop_release_rzj_max_v, "10");
        contact(form);
        addPhoto(form, form.findViewById(R.id.mgv_list_wts), photo("need1.png"));
        // The count is taken before the tap so the wait detects a new row rather than one left
        // from earlier. The assertions then read index 0 as that new need, so they rely on the
        // stub listing the newest row first.
        int before = StubServer.rows("demands").size();
        tap(form, R.id.btn_activity_shop_release_commit);
        waitFor("the need stored", () -> StubServer.rows("demands").size() > before);
        JSONObject need = StubServer.rows("demands").get(0);
        assertEquals("2", need.getString("agentId"));
        assertEquals("5", need.getString("type"));
        assertEquals("做餐饮的客户", need.getString("remarks"));

        // A dialog that is showing and holds btn_dialog_just is the success dialog. This tells it
        // apart from a loading dialog that may also be the latest one shown.
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_just) != null);
        tapDialog(R.id.btn_dialog_just);
        // The button must start the published-needs screen with type "release". The test then
        // launches that screen itself from the same intent, because Robolectric records started
        // activities instead of running them.
        Intent mine = waitForStarted(form, MyReleaseFollowUpUserActivity.class);
        assertEquals("release", mine.getStringExtra("type"));
        MyReleaseFollowUpUserActivity my = start(MyReleaseFollowUpUserActivity.class, mine);
        RecyclerView rv = my.findViewById(R.id.rcv_list);
        // The wait asks for more than one item before reading row 0, which must be the need just
        // published.
        waitFor("my published needs", () -> count(rv) > 1);
        assertEquals("做餐饮的客户", rowText(rv, 0, R.id.tv_item_shop_list_title));
    }

    @Test
    public void publishWishToBuyOfficeWithoutPhotos() {
        agent("2");
        UserReleaseBuyActivity form = start(UserReleaseBuyActivity.class,
                tile(R.id.rl_activity_release_all_xzl_buy, UserReleaseBuyActivity.class, "xzl"));
        waitFor("the dictionary", () -> field(form, "window_splx") != null);
        pick(form, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        assertEquals("纯写字楼", text(form, R.id.tv_shop_release_lx));
        pick(form, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        type(form, R.id.et_shop_release_dj_min_v, "30000");
        type(form, R.id.et_shop_release_dj_max_v, "60000");
        contact(form);
        int before = StubServer.rows("demands").size();
        tap(form, R.id.btn_activity_shop_release_commit);
        waitFor("the need stored", () -> StubServer.rows("demands").size() > before);
        JSONObject need = StubServer.rows("demands").get(0);
        assertEquals("王女士", need.getString("createUser"));
        assertEquals("13700000007", need.getString("createTel"));
        assertEquals("30000", need.getString("priceMin"));
    }

    @Test
    public void expiredLoginOpensLogin() {
        agent("2");
        // The saved user gets the token "expired-token" before the form starts.
        // clearRetrofitHelper is called after the save, and the form's first request must then end
        // in LoginAllActivity being started.
        UserTokenInfoEntity user = Tool.getUser(context);
        user.setToken("expired-token");
        Tool.saveUser(context, user);
        RetrofitHelper.clearRetrofitHelper();
        // The form is started from a hand-built intent with houseType "shop", skipping the hub.
        UserReleaseRentActivity form = start(UserReleaseRentActivity.class,
                new Intent(context, UserReleaseRentActivity.class).putExtra("houseType", "shop"));
        waitForStarted(form, LoginAllActivity.class);
    }

    @Test
    public void rentNeedsDailyRentRange() {
        agent("2");
        UserReleaseRentActivity form = start(UserReleaseRentActivity.class,
                new Intent(context, UserReleaseRentActivity.class).putExtra("houseType", "xzl"));
        waitFor("the dictionary", () -> field(form, "window_splx") != null);
        tap(form, R.id.btn_activity_shop_release_commit);
        assertEquals("请选择商铺类型", toast());
        pick(form, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        pick(form, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        int before = StubServer.rows("demands").size();
        tap(form, R.id.btn_activity_shop_release_commit);
        // The toast is read right after the tap with no wait, so this check runs synchronously
        // before any request is sent.
        assertEquals("请输入最低日租金", toast());
        assertEquals(before, StubServer.rows("demands").size());
        assertTrue(text(form, R.id.tv_app_title_title).contains("写字楼"));
    }

    @Test
    public void pickersTappedWithoutTheDictionary() {
        agent("2");
        // Stopping the server before the form starts makes the dictionary load fail, so
        // window_splx may never be set. Tapping both pickers in that state must leave the activity
        // running.
        StubServer.stop();
        UserReleaseRentActivity form = start(UserReleaseRentActivity.class,
                new Intent(context, UserReleaseRentActivity.class).putExtra("houseType", "shop"));
        tap(form, R.id.ll_shop_release_splx);
        tap(form, R.id.ll_shop_release_wz);
        assertTrue(!form.isFinishing());
    }

    @Test
    public void dictionaryFailureEndsTheLoading() {
        agent("2");
        StubServer.stop();
        start(UserReleaseRentActivity.class, new Intent(context, UserReleaseRentActivity.class).putExtra("houseType", "shop"));
        // The wait calls getLatestDialog without a null check, so it relies on the form having
        // shown its loading dialog. After the failure that dialog must be hidden.
        waitFor("the loading to end", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void publishWithPhotoLeavesNoLoadingDialog() throws Exception {
        UserReleaseRentActivity form = filledRentFormWithPhoto("need2.png");
        tap(form, R.id.btn_activity_shop_release_commit);
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_just) != null);
        // Every dialog shown during the test is checked. Any that is still showing must not be the
        // loading dialog, which is recognised by its tv_dialog_loading_msg view.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!d.isShowing() || d.findViewById(R.id.tv_dialog_loading_msg) == null);
        }
    }

    @Test
    public void photoThatCannotBeStoredEndsTheLoading() throws Exception {
        UserReleaseRentActivity form = filledRentFormWithPhoto("need3.png");
        // The third argument passes "dialogs" to the base-class helper, whereas the listing tests
        // pass "dialog".
        submitWithServerDownEndsTheLoading(form, R.id.btn_activity_shop_release_commit, "dialogs");
    }

    /** A wish-to-rent form with a type, an area, a rent range, the contact and one photo. */
    private UserReleaseRentActivity filledRentFormWithPhoto(String name) throws Exception {
        agent("2");
        UserReleaseRentActivity form = start(UserReleaseRentActivity.class,
                new Intent(context, UserReleaseRentActivity.class).putExtra("houseType", "shop"));
        // Each caller passes its own photo file name, so the photo test and the failed-upload test
        // use separate files.
        waitFor("the dictionary", () -> field(form, "window_splx") != null);
        pick(form, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        pick(form, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        type(form, R.id.et_shop_release_rzj_min_v, "5");
        type(form, R.id.et_shop_release_rzj_max_v, "10");
        contact(form);
        addPhoto(form, form.findViewById(R.id.mgv_list_wts), photo(name));
        return form;
    }
}
