/*
 * Exercises listing screens beyond the hub under Robolectric. These are new-development and office
 * lists with keyword search and drop-down filters, demand lists and details, web pages with
 * sharing, SearchAll, the rent-seeking and loan forms, and failure paths. Data comes from
 * StubServer, whose stored rows some tests read back after a form submits; calling StubServer.stop
 * before a screen starts drives the error branch. Lists inside pager pages are found through
 * page(). A search result is fed back with shadowOf(activity).receiveResult instead of running the
 * search screen. Intents that Robolectric only records are started explicitly when the next screen
 * must be driven.
 */
package com.up.upcbmls.listings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.OfficeListEntity;
import com.up.upcbmls.entity.ShopListEntity;
import com.up.upcbmls.view.activity.CommercialLoansActivity;
import com.up.upcbmls.view.activity.HomeActivity;
import com.up.upcbmls.view.activity.MyTeamActivity;
import com.up.upcbmls.view.activity.QzInfoListActivity;
import com.up.upcbmls.view.activity.NewBusinessOfferActivity;
import com.up.upcbmls.view.activity.NewOfficeBuildActivity;
import com.up.upcbmls.view.activity.QzQgDetailsActivity;
import com.up.upcbmls.view.activity.ReleaseRentSeekingActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeBuildActivity;
import com.up.upcbmls.view.activity.RentBuyOfficeDetailsActivity;
import com.up.upcbmls.view.activity.RentBuyShopDetailsActivity;
import com.up.upcbmls.view.activity.SearchAll;
import com.up.upcbmls.view.activity.SearchShopActivity;
import com.up.upcbmls.view.activity.WantRentBuyActivity;
import com.up.upcbmls.view.activity.WebViewActivity;
import com.up.upcbmls.view.activity.WebViewTrActivity;
import com.up.upcbmls.view.fragment.HomeOfficeFragment;
import com.up.upcbmls.view.fragment.HomeShopFragment;
import com.up.upcbmls.view.fragment.HomeShopFragment2;
import com.up.upcbmls.view.fragment.HomeShopNew3Fragment;
import com.up.upcbmls.view.fragment.HomeShopNew4Fragment;
import com.up.upcbmls.view.fragment.HomeShopNew5Fragment;
import com.up.upcbmls.view.fragment.HomeShopNew6Fragment;
import com.up.upcbmls.view.fragment.OfficeNewBuyFragment;
import com.up.upcbmls.view.fragment.ShopNewBuyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** New developments, office lists, demands, web pages, SearchAll and the rent-seeking form. */
public class MoreTest extends ListingsTestBase {

    /**
     * Returns the first fragment of the given class held by the activity's support
     * FragmentManager. Pages keep their lists in their own views, so the RecyclerView is looked up
     * there. If no fragment matches, an AssertionError names the missing class.
     */
    private static <F extends Fragment> F page(FragmentActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void newShopsSearchedByKeyword() {
        loginAs("1");
        NewBusinessOfferActivity a = start(NewBusinessOfferActivity.class);
        RecyclerView rv = page(a, ShopNewBuyFragment.class).getView().findViewById(R.id.rcv_list);
        await("the new shops for sale", () -> rows(rv) > 1);
        tap(a, R.id.rl_fragment_home_search);
        // nextStarted is used instead of awaitStarted, so the search screen must be the very next
        // activity started after the tap.
        Intent search = nextStarted(a);
        assertEquals(SearchShopActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("4", search.getStringExtra("type"));
        // Simulates the search screen replying with result code 4 and a keyword. The list must
        // then reload to exactly two rows.
        shadowOf(a).receiveResult(search, 4, new Intent().putExtra("keyWord", "五道口"));
        await("the keyword's shops", () -> rows(rv) == 2);
        tapRow(rv, 0);
        Intent d = awaitStarted(a, RentBuyShopDetailsActivity.class);
        // The first keyword row must carry shopId "12" and yykf "yes".
        assertEquals("12", d.getStringExtra("shopId"));
        assertEquals("yes", d.getStringExtra("yykf"));
    }

    @Test
    public void newOfficesOpenDetails() {
        loginAs("1");
        NewOfficeBuildActivity a = start(NewOfficeBuildActivity.class);
        RecyclerView rv = page(a, OfficeNewBuyFragment.class).getView().findViewById(R.id.rcv_list);
        await("the new offices", () -> rows(rv) > 1);
        tapRow(rv, 0);
        // The first new office must open details with shopId "7".
        assertEquals("7", awaitStarted(a, RentBuyOfficeDetailsActivity.class).getStringExtra("shopId"));
    }

    @Test
    public void officesToRentBehindGate() {
        loginAs("1");
        RentBuyOfficeBuildActivity a = start(RentBuyOfficeBuildActivity.class);
        RecyclerView rv = a.findViewById(R.id.rcv_list);
        await("the offices to rent", () -> rows(rv) > 1);
        tapRow(rv, 0);
        Intent d = awaitStarted(a, RentBuyOfficeDetailsActivity.class);
        assertEquals("1", d.getStringExtra("type"));
    }

    @Test
    public void officeKeywordDropsTheCircleFilter() {
        loginAs("1");
        RentBuyOfficeBuildActivity a = start(RentBuyOfficeBuildActivity.class);
        RecyclerView rv = a.findViewById(R.id.rcv_list);
        await("the offices to rent", () -> rows(rv) > 1);
        // 区域: 海淀区, then 五道口, where no office is to rent.
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(0));
        // The choices appear in a PopupWindow, read from the application shadow's latest popup.
        View panel = shadowOf((Application) context).getLatestPopupWindow().getContentView();
        ListView areas = panel.findViewById(R.id.lv_item_double_list_1);
        await("the areas", () -> areas.getAdapter() != null);
        tapRow(areas, 1);
        // The second column is read from the same panel right after the first-column tap, with no
        // wait in between.
        tapRow((ListView) panel.findViewById(R.id.lv_item_double_list_2), 1);
        // The empty-data view becoming visible signals that the filtered query returned nothing.
        await("no office there", () -> a.findViewById(R.id.cl_app_no_data_all).getVisibility() == View.VISIBLE);
        // A keyword from the search screen replaces the filters.
        tap(a, R.id.rl_fragment_home_search);
        // Result code 1 here, while the new-development pages use 4.
        shadowOf(a).receiveResult(nextStarted(a), 1, new Intent().putExtra("keyWord", "国贸"));
        // Both parts are needed. The list must be visible again after the empty view and must hold
        // exactly two rows.
        await("the keyword's office", () -> rv.getVisibility() == View.VISIBLE && rows(rv) == 2);
    }

    @Test
    public void homeNewDevelopmentTabsOpenDirectly() {
        loginAs("1");
        // Each fragment gets its own new host activity, so started intents are read from that
        // fragment's activity.
        HomeShopNew3Fragment shops = host(HomeShopNew3Fragment.newInstance());
        ListView l3 = shops.getView().findViewById(R.id.mlv_shop_list);
        await("new shops", () -> l3.getAdapter() != null && l3.getAdapter().getCount() > 1);
        tapRow(l3, 0);
        assertEquals("yes", awaitStarted(shops.getActivity(), RentBuyShopDetailsActivity.class).getStringExtra("yykf"));
        HomeShopNew6Fragment offices = host(HomeShopNew6Fragment.newInstance());
        ListView l6 = offices.getView().findViewById(R.id.mlv_shop_list);
        await("new offices", () -> l6.getAdapter() != null && l6.getAdapter().getCount() > 1);
        tapRow(l6, 0);
        assertEquals("7", awaitStarted(offices.getActivity(), RentBuyOfficeDetailsActivity.class).getStringExtra("shopId"));
        // 买写字楼 goes through the view gate first.
        HomeShopNew5Fragment sale = host(HomeShopNew5Fragment.newInstance());
        ListView l5 = sale.getView().findViewById(R.id.mlv_shop_list);
        await("offices for sale", () -> l5.getAdapter() != null && l5.getAdapter().getCount() > 1);
        tapRow(l5, 0);
        // The office for sale opens with shopId "6", against "7" for the new office above.
        assertEquals("6", awaitStarted(sale.getActivity(), RentBuyOfficeDetailsActivity.class).getStringExtra("shopId"));
    }

    @Test
    public void demandListAndDetails() {
        loginAs("2");
        WantRentBuyActivity list = start(WantRentBuyActivity.class, new Intent(context, WantRentBuyActivity.class).putExtra("type", "buy"));
        RecyclerView rv = list.findViewById(R.id.rcv_list);
        await("the demands to buy", () -> rows(rv) > 1);
        // Taps the ll_item_work_user_all view inside row 0, not the row itself.
        tapRow(rv, 0, R.id.ll_item_work_user_all);
        Intent d = awaitStarted(list, QzQgDetailsActivity.class);
        assertEquals("2", d.getStringExtra("id"));
        // Robolectric only records started intents, so the captured one is used to launch the
        // details screen.
        QzQgDetailsActivity details = start(QzQgDetailsActivity.class, d);
        // A non-empty name is the signal that the demand has loaded.
        await("the demand", () -> !text(details, R.id.tv_details_user_name).isEmpty());
        assertEquals("王总", text(details, R.id.tv_details_user_name));
        assertEquals("投资客求购", text(details, R.id.tv_activity_qz_qg_details_bz));
        // Need type 2 is an office need (写字楼新盘), named from the office types.
        assertEquals("求购中关村商住楼", text(details, R.id.tv_activity_qz_qg_details_title));
        assertEquals("写字楼类型：", text(details, R.id.tv_activity_qz_qg_details_lx_key));
        assertEquals("商住楼", text(details, R.id.tv_activity_qz_qg_details_lx_v));
    }

    @Test
    public void demandListUnreachableEndsLoading() {
        loginAs("2");
        // Stopping StubServer before start makes the list request fail. The failure toast must
        // appear, the latest dialog must be closed and the screen must stay open.
        StubServer.stop();
        WantRentBuyActivity list = start(WantRentBuyActivity.class, new Intent(context, WantRentBuyActivity.class).putExtra("type", "buy"));
        await("the failure message", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(list.isFinishing());
    }

    @Test
    public void webPageLoadsAndShares() {
        WebViewActivity web = start(WebViewActivity.class, new Intent(context, WebViewActivity.class)
                .putExtra("baseUrl", "http://m.shop-portal.example/news?id=1").putExtra("webTitle", "资讯"));
        assertEquals("资讯", text(web, R.id.tv_app_title_title));
        WebView wv = web.findViewById(R.id.wv_activity_web_view);
        // The WebView must have loaded the baseUrl extra unchanged.
        assertEquals("http://m.shop-portal.example/news?id=1", shadowOf(wv).getLastLoadedUrl());
        tap(web, R.id.rl_app_title_share);
        // Picks the first share option. idle runs the pending work so that the chooser intent is
        // recorded before it is read.
        tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        idle();
        Intent chooser = shadowOf((Application) context).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // must contain the page title.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("资讯"));
    }

    @Test
    public void growTeamSharesInviteAndOpensTeam() {
        loginAs("3");
        // As HomeAgentFragment starts it for a company user.
        WebViewTrActivity tr = start(WebViewTrActivity.class, new Intent(context, WebViewTrActivity.class).putExtra("type", "fztd")
                .putExtra("baseUrl", "http://m.homesite.example/developmentTeam?userId=3&cityId=1")
                .putExtra("shareUrl", "http://m.homesite.example/login?userId=3&cityId=1"));
        // The shared text must contain the shareUrl extra, not the baseUrl.
        tap(tr, R.id.iv_fztd);
        tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        idle();
        Intent chooser = shadowOf((Application) context).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("http://m.homesite.example/login?userId=3&cityId=1"));
        tap(tr, R.id.tv_app_title_right_text);
        assertNotNull(awaitStarted(tr, MyTeamActivity.class));
    }

    @Test
    public void searchAllReturnsText() {
        SearchAll s = start(SearchAll.class, new Intent(context, SearchAll.class).putExtra("laiyuan", "guestSourceFragment"));
        EditText et = s.findViewById(R.id.et_activity_search_search);
        et.setText("张三");
        // The editor action finishes the screen synchronously, so no await is needed; result code
        // 5 carries the text in "search".
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(s.isFinishing());
        assertEquals(5, shadowOf(s).getResultCode());
        assertEquals("张三", shadowOf(s).getResultIntent().getStringExtra("search"));
    }

    @Test
    public void publishRentSeekingRequest() {
        loginAs("1");
        // hubLoggedInOnZp returns only once Tool.getUserZp is set, so the Zp user is stored before
        // the form opens.
        HomeActivity home = hubLoggedInOnZp("3");
        tap(home, R.id.ll_fragment_home_fbqz);
        // The intent the hub recorded is used to start the form itself.
        ReleaseRentSeekingActivity a = start(ReleaseRentSeekingActivity.class, awaitStarted(home, ReleaseRentSeekingActivity.class));
        // The area button is tapped again on each poll until an alert appears, because its choices
        // arrive asynchronously.
        await("the choices", () -> {
            tap(a, R.id.rl_activity_release_rent_seek_qy);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Each choice takes two alerts in turn. The first item is picked, idle lets the second
        // alert appear, and then that alert's first item is picked. The jy field below is filled
        // the same way.
        tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        idle();
        tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        tap(a, R.id.rl_activity_release_rent_seek_jy);
        tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        idle();
        tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        ((EditText) a.findViewById(R.id.et_activity_release_rent_seek_mj_1)).setText("50");
        ((EditText) a.findViewById(R.id.et_activity_release_rent_seek_mj_2)).setText("100");
        ((EditText) a.findViewById(R.id.et_activity_release_rent_seek_zj_1)).setText("8000");
        ((EditText) a.findViewById(R.id.et_activity_release_rent_seek_zj_2)).setText("12000");
        ((EditText) a.findViewById(R.id.et_activity_release_rent_seek_lxr)).setText("张先生");
        tap(a, R.id.btn_activity_release_rent_seek_commit);
        await("published", a::isFinishing);
        JSONObject stored = null;
        // The loop keeps overwriting stored, so the last "qz" publication wins.
        for (JSONObject p : StubServer.rows("publications")) if ("qz".equals(p.getString("type"))) stored = p;
        assertNotNull(stored);
        assertEquals("张先生", stored.getString("linkMan"));
        // areaLower must hold the lower area bound typed as "50".
        assertEquals("50", stored.getString("areaLower"));
    }

    @Test
    public void rentRequestsListAndPublish() {
        loginAs("1");
        HomeActivity home = hubLoggedInOnZp("1");
        // One request published before (as b_01 does through the form).
        RetrofitHelperZu.getInstance().getRetrofitService().saveInfoQz("110100", "qz", "2", "201", "30", "60", "5000", "9000", "102", "10201", "", "王女士").blockingFirst();
        tap(home, R.id.ll_fragment_home_qzxx);
        QzInfoListActivity list = start(QzInfoListActivity.class, awaitStarted(home, QzInfoListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rcv_list);
        await("the requests", () -> rows(rv) == 1);
        // Measures at 1080 by 4000 and lays out the list so that the holder at position 0 exists
        // before its text views are read.
        layOut(rv);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("求租中关村便利店", ((TextView) row.findViewById(R.id.tv_item_qz_info_title)).getText().toString());
        // The saved bounds "30" and "60" show as "30~60㎡", and "5000" and "9000" show as
        // "5000~9000元/月".
        assertEquals("30~60㎡", ((TextView) row.findViewById(R.id.tv_item_qz_info_size)).getText().toString());
        assertEquals("5000~9000元/月", ((TextView) row.findViewById(R.id.tv_item_qz_info_rent)).getText().toString());
        tap(list, R.id.tv_app_title_right_text);
        assertNotNull(awaitStarted(list, ReleaseRentSeekingActivity.class));
    }

    @Test
    public void loanRequestWithSmsCode() {
        // Nothing in the app starts this screen (built only); it works when started.
        CommercialLoansActivity a = start(CommercialLoansActivity.class);
        ((EditText) a.findViewById(R.id.et_shop_release_lxr)).setText("赵六");
        ((EditText) a.findViewById(R.id.et_shop_release_lxrdh)).setText("13900000009");
        tap(a, R.id.tv_activity_login_verification_code);
        // The code sent to the phone number is read back from StubServer and typed into the form.
        await("the SMS code", () -> StubServer.lastSmsCode("13900000009") != null);
        ((EditText) a.findViewById(R.id.et_shop_release_yzm)).setText(StubServer.lastSmsCode("13900000009"));
        tap(a, R.id.btn_activity_shop_release_next);
        await("the loan request", () -> !StubServer.rows("loanRequests").isEmpty());
        assertEquals("赵六", StubServer.rows("loanRequests").get(0).getString("name"));
    }

    @Test
    public void loanRequestWithWrongSmsCodeEndsLoading() {
        CommercialLoansActivity a = start(CommercialLoansActivity.class);
        ((EditText) a.findViewById(R.id.et_shop_release_lxr)).setText("赵六");
        ((EditText) a.findViewById(R.id.et_shop_release_lxrdh)).setText("13900000009");
        tap(a, R.id.tv_activity_login_verification_code);
        await("the SMS code", () -> StubServer.lastSmsCode("13900000009") != null);
        String code = StubServer.lastSmsCode("13900000009");
        ((EditText) a.findViewById(R.id.et_shop_release_yzm)).setText("000000".equals(code) ? "111111" : "000000");
        tap(a, R.id.btn_activity_shop_release_next);
        await("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refused code must leave no loan request stored.
        assertTrue(StubServer.rows("loanRequests").isEmpty());
    }

    @Test
    public void officeListUnreachableShowsMessage() {
        loginAs("1");
        StubServer.stop();
        start(RentBuyOfficeBuildActivity.class);
        await("the failure message", () -> "系统繁忙~请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rentSeekingFormUnreachableEndsLoading() {
        loginAs("1");
        StubServer.stop();
        ReleaseRentSeekingActivity a = start(ReleaseRentSeekingActivity.class);
        // This form's failure toast is "系统繁忙~", shorter than the "系统繁忙~请稍后再试" shown by the list
        // screens.
        await("the failure message", () -> "系统繁忙~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void homeListFooterTapOpensNothing() {
        loginAs("1");
        // A single row with id "1" and rent_type "1" is parsed into each list fragment's entity
        // type. The three New fragments take no list.
        String row = "[{\"id\":\"1\",\"rent_type\":\"1\"}]";
        for (Fragment f : new Fragment[] {HomeShopNew4Fragment.newInstance(), HomeShopNew5Fragment.newInstance(), HomeShopNew6Fragment.newInstance(),
                HomeShopFragment.newInstance(JSON.parseArray(row, ShopListEntity.ListBean.class)),
                HomeShopFragment2.newInstance(JSON.parseArray(row, ShopListEntity.ListBean.class)),
                HomeOfficeFragment.newInstance(JSON.parseArray(row, OfficeListEntity.ListBean.class))}) {
            ListView list = host(f).getView().findViewById(R.id.mlv_shop_list);
            await("the list", () -> list.getAdapter() != null && list.getCount() > 1);
            // A count above one means the list has a final row after its items. Tapping that last
            // position must start nothing, so nextStarted returns null.
            tapRow(list, list.getCount() - 1);
            assertNull(nextStarted(f.getActivity()));
        }
    }

    @Test
    public void newListingsUnreachableEndLoading() {
        loginAs("1");
        StubServer.stop();
        // Both screens start in turn with the server stopped. For each one, the wait ends when the
        // latest dialog closes, and the failure toast is then checked.
        for (Class<? extends FragmentActivity> screen : java.util.Arrays.asList(NewBusinessOfferActivity.class, NewOfficeBuildActivity.class)) {
            start(screen);
            await("the loading to end on " + screen.getSimpleName(), () -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("系统繁忙~请稍后再试", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void newOfficesSearchWithNoResultEndsLoading() {
        loginAs("1");
        NewOfficeBuildActivity a = start(NewOfficeBuildActivity.class);
        View page = page(a, OfficeNewBuyFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rcv_list);
        await("the new offices", () -> rows(rv) > 1);
        tap(a, R.id.rl_fragment_home_search);
        shadowOf(a).receiveResult(nextStarted(a), 4, new Intent().putExtra("keyWord", "没有这样的楼"));
        // Right after the result, before any looper idle, the loading dialog must already be
        // showing. It must close once the empty view appears.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await("the empty result", () -> page.findViewById(R.id.cl_app_no_data_all).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
