/*
 * Covers the shop listing flow under Robolectric against StubServer. The work tab's publish button
 * must open the house hub, and each hub tile must start the expected step-one form with its type
 * extra. A shop for sale filled through both steps must be stored in "listings", show in the
 * agent's in-review list and, once passed, appear among the shops for sale. stepOne and
 * filledStepTwo build the forms the tests share. The remaining tests check step one's validation
 * order, the step-two photo check that runs before any request, and an expired token on submit. In
 * that last case login opens, nothing is stored, and a resubmit after the token is restored stores
 * exactly one photo.
 */
package com.up.upcbmls.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.MyReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.NewOfficeReleaseOneActivity;
import com.up.upcbmls.view.activity.NewShopReleaseOneActivity;
import com.up.upcbmls.view.activity.OfficeReleaseOneActivity;
import com.up.upcbmls.view.activity.ReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.RentBuyShopActivity;
import com.up.upcbmls.view.activity.ShopReleaseOneActivity;
import com.up.upcbmls.view.activity.ShopReleaseTwoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The publish hub, a shop for sale in two steps, and the checks the forms rest on. */
public class PublishShopTest extends PublishTestBase {

    /**
     * The string "buy" taps the shop-sale tile; any other value taps the shop-rent tile. Both must
     * start ShopReleaseOneActivity. The form is returned only once window_splx is set, because the
     * pickers depend on it.
     */
    private ShopReleaseOneActivity stepOne(String tile) {
        ReleaseHouseAllActivity hub = start(ReleaseHouseAllActivity.class);
        tap(hub, "buy".equals(tile) ? R.id.rl_activity_release_all_sp_buy : R.id.rl_activity_release_all_sp_rent);
        Intent next = nextStarted(hub);
        assertEquals(ShopReleaseOneActivity.class.getName(), next.getComponent().getClassName());
        ShopReleaseOneActivity one = start(ShopReleaseOneActivity.class, next);
        waitFor("the dictionary", () -> field(one, "window_splx") != null);
        return one;
    }

    /** Step one for a shop for sale filled in, then step two with a photo and its texts. */
    private ShopReleaseTwoActivity filledStepTwo() throws Exception {
        ShopReleaseOneActivity one = stepOne("buy");
        // The sale tile gives step one the title checked here, which confirms the tile routing
        // before the fields are filled.
        assertEquals("商铺出售", text(one, R.id.tv_app_title_title));
        pick(one, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        pick(one, R.id.ll_shop_release_wz, "lv_areas_two", 1);
        type(one, R.id.et_shop_release_xxdz, "望京街10号");
        // Row 0 of the floor grid gv_shop_release_lc is chosen, and row 0 of the facility grid
        // further down.
        tapRow(one.findViewById(R.id.gv_shop_release_lc), 0);
        type(one, R.id.et_shop_release_mj_jzmj_v, "120");
        pick(one, R.id.ll_shop_release_spyt, "lv_areas_two_yt", 1);
        tapRow(one.findViewById(R.id.gv_shop_release_ptss), 0);
        type(one, R.id.et_shop_release_dj_v, "30000");
        tap(one, R.id.btn_activity_shop_release_next);
        Intent next = nextStarted(one);
        // The current toast is the failure message, so a step one that stops at validation reports
        // which prompt blocked it.
        assertNotNull(toast(), next);
        assertEquals(ShopReleaseTwoActivity.class.getName(), next.getComponent().getClassName());

        ShopReleaseTwoActivity two = start(ShopReleaseTwoActivity.class, next);
        addPhoto(two, two.findViewById(R.id.mgv_list_sp), photo("shop1.png"));
        type(two, R.id.et_shop_release_two_spjs, "临街旺铺");
        type(two, R.id.et_shop_release_two_zbpb, "地铁口");
        // The sale form takes its commission in the buy commission field.
        type(two, R.id.et_shop_release_hzyj_buy_hzyj, "2");
        type(two, R.id.et_activity_shop_release_two_lxr, "李先生");
        type(two, R.id.et_activity_shop_release_two_lxrdh, "13800000002");
        return two;
    }

    @Test
    public void workTabPublishOpensHubAndTilesOpenForms() {
        agent("2");
        MainAgentActivity main = start(MainAgentActivity.class);
        tap(main, R.id.ll_activity_main_bottom_tab_pu);
        // the tab checks the user once it shows; a publish tap before that answer would be
        // checked twice and open the hub twice
        waitFor("the work tab", () -> main.findViewById(R.id.btn_fragment_work_fyfb) != null
                && main.findViewById(R.id.btn_fragment_work_fyfb).isShown()
                && ShadowLog.getLogsForTag("WorkFPresenterImpl").stream().anyMatch(log -> log.msg.contains("onComplete")));
        tap(main, R.id.btn_fragment_work_fyfb);
        Intent hubIntent = waitForStarted(main, ReleaseHouseAllActivity.class);

        ReleaseHouseAllActivity hub = start(ReleaseHouseAllActivity.class, hubIntent);
        // tiles, forms and types are matched by index and must stay the same length and order.
        // Each tap must start the form at the same index, carrying the type at the same index.
        int[] tiles = {R.id.rl_activity_release_all_sp_rent, R.id.rl_activity_release_all_xp_buy,
                R.id.rl_activity_release_all_xzl_rent, R.id.rl_activity_release_all_xzlxp_buy};
        Class<?>[] forms = {ShopReleaseOneActivity.class, NewShopReleaseOneActivity.class,
                OfficeReleaseOneActivity.class, NewOfficeReleaseOneActivity.class};
        String[] types = {"rent", "buy", "rent", "buy"};
        for (int i = 0; i < tiles.length; i++) {
            tap(hub, tiles[i]);
            Intent form = nextStarted(hub);
            assertEquals(forms[i].getName(), form.getComponent().getClassName());
            assertEquals(types[i], form.getStringExtra("type"));
        }
    }

    @Test
    public void publishShopForSaleShowsInMyReleasesAndListings() throws Exception {
        agent("2");
        ShopReleaseTwoActivity two = filledStepTwo();
        int before = StubServer.rows("listings").size();
        tap(two, R.id.btn_activity_shop_release_commit);
        // The count is taken before the tap so the wait sees a new row. Index 0 is then read as
        // that listing.
        waitFor("the listing stored", () -> StubServer.rows("listings").size() > before);
        JSONObject shop = StubServer.rows("listings").get(0);
        assertEquals("2", shop.getString("agentId"));
        assertEquals("2", shop.getString("rent_type"));
        assertEquals("望京街10号", shop.getString("real_address"));
        assertPhotoServed(shop.getJSONArray("imgs").getString(0));

        // the success dialog opens my shops in review, where the new one shows its total: 30000 元/㎡ × 120㎡
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_shop_details_cancel) != null);
        tapDialog(R.id.tv_dialog_shop_details_cancel);
        // The first button of the success dialog must start the agent's releases screen. The test
        // launches it from the recorded intent.
        Intent mine = nextStarted(two);
        assertEquals(MyReleaseHouseAllActivity.class.getName(), mine.getComponent().getClassName());
        MyReleaseHouseAllActivity my = start(MyReleaseHouseAllActivity.class, mine);
        // The second fragment is the in-review tab. The private fragments list is read by
        // reflection.
        RecyclerView rv = list(PublishTestBase.<List<Fragment>>field(my, "fragments").get(1), R.id.rcv_list);
        waitFor("my shops in review", () -> count(rv) > 1);
        assertEquals(shop.getString("name") + " 120㎡", rowText(rv, 0, R.id.tv_item_shop_list_title));
        // 30000 元/㎡ × 120 ㎡ = 3,600,000 元. Shown in units of 万 (10,000), that is 360万.
        assertEquals("360万", rowText(rv, 0, R.id.tv_item_shop_list_unit));

        // once the back office passes it, it is among the shops for sale in the listings
        pass(shop.getString("id"));
        RentBuyShopActivity buy = start(RentBuyShopActivity.class, new Intent(context, RentBuyShopActivity.class).putExtra("type", "buy"));
        RecyclerView all = buy.findViewById(R.id.rcv_list);
        // The public list needs at least one item here, whereas the office and client lists wait
        // for more than one.
        waitFor("shops for sale", () -> count(all) > 0);
        assertTrue(shownIn(all, R.id.tv_item_shop_list_title, shop.getString("name")));
    }

    @Test
    public void expiredLoginOnSubmitOpensLogin() throws Exception {
        agent("2");
        ShopReleaseTwoActivity two = filledStepTwo();
        // The form is filled with a valid token, and the token is swapped for "expired-token" only
        // just before submitting. The failure therefore happens on the submit itself, which must
        // start LoginAllActivity and store nothing.
        UserTokenInfoEntity user = Tool.getUser(context);
        user.setToken("expired-token");
        Tool.saveUser(context, user);
        RetrofitHelper.clearRetrofitHelper();
        int before = StubServer.rows("listings").size();
        tap(two, R.id.btn_activity_shop_release_commit);
        waitForStarted(two, LoginAllActivity.class);
        assertEquals(before, StubServer.rows("listings").size());
    }

    @Test
    public void photoThatCannotBeStoredEndsTheLoading() throws Exception {
        agent("2");
        ShopReleaseTwoActivity two = filledStepTwo();
        submitWithServerDownEndsTheLoading(two, R.id.btn_activity_shop_release_commit, "dialog");
    }

    @Test
    public void stepOneStopsAtFirstEmptyField() {
        agent("2");
        ShopReleaseOneActivity one = stepOne("rent");
        tap(one, R.id.btn_activity_shop_release_next);
        assertEquals("请选择商铺类型", toast());
        pick(one, R.id.ll_shop_release_splx, "lv_areas_one_lx", 0);
        tap(one, R.id.btn_activity_shop_release_next);
        assertEquals("请选择区域", toast());
        // Neither failed tap may start an activity. A null from nextStarted shows that step two
        // was never opened.
        assertNull(nextStarted(one));
    }

    @Test
    public void stepTwoNeedsPhotoBeforeAnyRequest() {
        agent("2");
        // Step two is started directly without a photo. The photo check must stop the commit
        // before any request, so the listings count is unchanged.
        ShopReleaseTwoActivity two = start(ShopReleaseTwoActivity.class,
                new Intent(context, ShopReleaseTwoActivity.class).putExtra("type", "rent"));
        int before = StubServer.rows("listings").size();
        tap(two, R.id.btn_activity_shop_release_commit);
        assertEquals("请上传商铺照片", toast());
        assertEquals(before, StubServer.rows("listings").size());
    }

    @Test
    public void submitAgainAfterLoginSendsOnlyThisPhoto() throws Exception {
        agent("2");
        ShopReleaseTwoActivity two = filledStepTwo();
        UserTokenInfoEntity user = Tool.getUser(context);
        // The valid token is kept so the user can be signed back in after the expired submit.
        String token = user.getToken();
        user.setToken("expired-token");
        Tool.saveUser(context, user);
        RetrofitHelper.clearRetrofitHelper();
        tap(two, R.id.btn_activity_shop_release_commit);
        waitForStarted(two, LoginAllActivity.class);
        // the loading dialog does not stay over the form
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // signed in again, the user submits once more
        user.setToken(token);
        Tool.saveUser(context, user);
        RetrofitHelper.clearRetrofitHelper();
        int before = StubServer.rows("listings").size();
        tap(two, R.id.btn_activity_shop_release_commit);
        waitFor("the listing stored", () -> StubServer.rows("listings").size() > before);
        JSONObject shop = StubServer.rows("listings").get(0);
        // The photo already went through one submit that ended at login. The stored listing must
        // still hold exactly one image, so the resubmit does not send that photo twice.
        assertEquals(1, shop.getJSONArray("imgs").size());
        assertPhotoServed(shop.getJSONArray("imgs").getString(0));
    }
}
