/*
 * Checks the agent and ordinary home tabs, the city picker and the located-city offer. Each test
 * starts a shell under Robolectric, optionally with a saved user, and waits for the home feed to
 * fill from the stub server. It then taps tiles and asserts the intent each tap starts. A city
 * change is checked both in the saved address read through Tool and in the search-city text, which
 * shows a shorter form of the saved city name. ShanghaiGeocoder and locatedInShanghai together
 * give the shells a Shanghai location, and a test needs both the shadow in its Config and the
 * helper call. The unreachable tests stop the stub server and check that loading ends and that
 * tile taps do not throw.
 */
package com.up.upcbmls.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.AgentEntryActivity;
import com.up.upcbmls.view.activity.BrandAllActivity;
import com.up.upcbmls.view.activity.BrandFranchiseActivity;
import com.up.upcbmls.view.activity.ContractListActivity;
import com.up.upcbmls.view.activity.HomeActivity;
import com.up.upcbmls.view.activity.LineEntrustActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.MainOrdinaryUserActivity;
import com.up.upcbmls.view.activity.NewBusinessOfferActivity;
import com.up.upcbmls.view.activity.ReleaseHouseAllActivity;
import com.up.upcbmls.view.activity.ReleaseUserAllActivity;
import com.up.upcbmls.view.activity.SelectCityListActivity;
import com.up.upcbmls.view.activity.ShootingShopsActivity;
import com.up.upcbmls.view.activity.UserAuthenticationActivity;
import com.up.upcbmls.view.activity.WebViewActivity;
import com.up.upcbmls.view.activity.WebViewTrActivity;
import com.up.upcbmls.view.fragment.HomeAgentFragment;
import com.up.upcbmls.view.fragment.HomeOrdinaryUserFragment;

import org.junit.Test;

/** The two home tabs and the city choice. */
public class HomeTest extends HomeTestBase {

    /**
     * The tv_fyfbl text fills only once the feed reply arrives, so waiting on it makes later taps
     * act on a loaded home.
     */
    private HomeAgentFragment agentHome(MainAgentActivity shell) {
        HomeAgentFragment home = fragment(shell, HomeAgentFragment.class);
        waitFor("the home feed", () -> !text(home, R.id.tv_fyfbl).isEmpty());
        return home;
    }

    /**
     * Dialogs can open one after another, so this waits until the latest is showing and contains
     * the given view, the view that tells which dialog it is.
     */
    private Dialog waitForDialog(int viewId) {
        waitFor("a dialog", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(viewId) != null);
        return dialog();
    }

    @Test
    public void agentHomeFeedFollowsTheChosenCity() {
        // With no seedCity call, the agent home must show the default city name.
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        HomeAgentFragment home = agentHome(shell);
        assertEquals("北京", text(home, R.id.tv_fragment_home_search_city));

        tap(home, R.id.tv_fragment_home_search_city);
        // Tapping the city opens the picker for a result; the test then starts that picker itself
        // from the recorded intent.
        Intent pick = nextStarted(shell);
        assertEquals(SelectCityListActivity.class.getName(), pick.getComponent().getClassName());
        SelectCityListActivity cities = start(SelectCityListActivity.class, pick);
        GridView grid = cities.findViewById(R.id.gv_open_city);
        // At least two cities must load so that row 1, the second city, exists to be tapped.
        waitFor("the opened cities", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        tapRow(grid, 1);
        // Picking a city saves it, sets result code 1 with its cityId extra and finishes the
        // picker.
        assertTrue(cities.isFinishing());
        assertEquals("上海市", Tool.getUserAddress(context).getCityName());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals(1, shadowOf(cities).getResultCode());
        assertEquals(Tool.getUserAddress(context).getCityId(), result.getStringExtra("cityId"));

        // The result is handed back to the shell by hand, and the feed reload must both show the
        // new city and close its loading dialog.
        shadowOf(shell).receiveResult(pick, 1, result);
        waitFor("the feed of the new city", () -> "上海".equals(text(home, R.id.tv_fragment_home_search_city))
                && !(dialog() != null && dialog().isShowing()));
        assertFalse(text(home, R.id.tv_fyfbl).isEmpty());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ShanghaiGeocoder.class)
    public void agentHomeOffersTheLocatedCity() {
        // The geocoder shadow maps the location to Shanghai, so the shell offers a switch whose
        // confirm button saves cityId 2 and province 310000.
        locatedInShanghai();
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        HomeAgentFragment home = agentHome(shell);
        tap(waitForDialog(R.id.tv_dialog_phone_go_phone).findViewById(R.id.tv_dialog_phone_go_phone));
        assertEquals("上海市", Tool.getUserAddress(context).getCityName());
        assertEquals("2", Tool.getUserAddress(context).getCityId());
        assertEquals("310000", Tool.getUserAddress(context).getProvinceId());
        waitFor("the feed of the new city", () -> "上海".equals(text(home, R.id.tv_fragment_home_search_city)));
    }

    @Test
    public void agentHomeTilesOpenTheirScreens() {
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        HomeAgentFragment home = agentHome(shell);
        // Each tile is tapped and its started intent read before the next tap, so every assertion
        // sees that tile's own intent.
        tap(home, R.id.ll_fragment_home_zsp);
        Intent hub = nextStarted(shell);
        assertEquals(HomeActivity.class.getName(), hub.getComponent().getClassName());
        // The two hub tiles both open HomeActivity and differ only in the flag extra, 1 here and 2
        // for the next tile.
        assertEquals("1", hub.getStringExtra("flag"));
        tap(home, R.id.ll_fragment_home_zxzl);
        assertEquals("2", nextStarted(shell).getStringExtra("flag"));
        tap(home, R.id.ll_fragment_home_syxp);
        assertEquals(NewBusinessOfferActivity.class.getName(), started(shell));
        tap(home, R.id.ll_fragment_home_pp_jm);
        Intent brands = nextStarted(shell);
        assertEquals(BrandFranchiseActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals("jm", brands.getStringExtra("type"));
        tap(home, R.id.ll_fragment_home_qzxx);
        assertEquals("需求展示", nextStarted(shell).getStringExtra("name"));
        tap(home, R.id.ll_fragment_home_sbd);
        assertEquals(ShootingShopsActivity.class.getName(), started(shell));
    }

    @Test
    public void publishOpensForASignedAgent() {
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        HomeAgentFragment home = agentHome(shell);
        tap(home, R.id.iv_home_fyfb);
        // The publish tiles start their screens only after a wait, so the test polls
        // peekNextStartedActivity before reading the intent.
        waitFor("the publish screen", () -> shadowOf(shell).peekNextStartedActivity() != null);
        assertEquals(ReleaseHouseAllActivity.class.getName(), started(shell));
        tap(home, R.id.iv_home_kyfb);
        waitFor("the publish screen", () -> shadowOf(shell).peekNextStartedActivity() != null);
        assertEquals(ReleaseUserAllActivity.class.getName(), started(shell));
    }

    @Test
    public void publishAsksAnUnsignedAgentToSign() throws Exception {
        // This agent is logged in through the password login instead of loginAs, and tapping
        // publish for it brings up a dialog first.
        seedCity();
        loginWithPassword("13900000005");
        MainAgentActivity shell = start(MainAgentActivity.class);
        HomeAgentFragment home = agentHome(shell);
        tap(home, R.id.iv_home_fyfb);
        Dialog ask = waitForDialog(R.id.tv_dialog_shop_details_commit);
        // The commit button leads to UserAuthenticationActivity; the cancel button of the second
        // dialog goes on to the publish screen instead.
        tap(ask.findViewById(R.id.tv_dialog_shop_details_commit));
        assertEquals(UserAuthenticationActivity.class.getName(), started(shell));
        // "Publish directly" is the other way out.
        tap(home, R.id.iv_home_kyfb);
        tap(waitForDialog(R.id.tv_dialog_shop_details_cancel).findViewById(R.id.tv_dialog_shop_details_cancel));
        assertEquals(ReleaseUserAllActivity.class.getName(), started(shell));
    }

    @Test
    public void recommendFriendsOrBuildATeam() {
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        tap(agentHome(shell), R.id.ll_fragment_home_tjpy_agent);
        Intent recommend = nextStarted(shell);
        assertEquals(WebViewActivity.class.getName(), recommend.getComponent().getClassName());
        // The recommend page carries the user id, 2 here, in its baseUrl.
        assertTrue(recommend.getStringExtra("baseUrl").contains("recommend?userId=2"));

        // User 3 gets the team page instead, started only after a wait and typed fztd.
        loginAs("3");
        MainAgentActivity company = start(MainAgentActivity.class);
        tap(agentHome(company), R.id.ll_fragment_home_tjpy_agent);
        waitFor("the team page", () -> shadowOf(company).peekNextStartedActivity() != null);
        Intent team = nextStarted(company);
        assertEquals(WebViewTrActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("fztd", team.getStringExtra("type"));
    }

    @Test
    public void contractsAndHotline() {
        loginAs("2");
        MainAgentActivity shell = start(MainAgentActivity.class);
        HomeAgentFragment home = agentHome(shell);
        tap(home, R.id.imgg_sy_dzq);
        Intent contracts = nextStarted(shell);
        assertEquals(ContractListActivity.class.getName(), contracts.getComponent().getClassName());
        assertEquals("1", contracts.getStringExtra("contractType"));

        tap(home, R.id.ll_home_wyzhp_all_click);
        // The hotline tile asks first; confirming starts ACTION_DIAL with the tel URI checked
        // below.
        tap(waitForDialog(R.id.tv_dialog_shop_details_commit).findViewById(R.id.tv_dialog_shop_details_commit));
        Intent dial = nextStarted(shell);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-12345678", dial.getData().toString());
    }

    @Test
    public void ordinaryHomeFeedAndTilesForGuests() {
        // No login here, so the ordinary shell runs as a guest.
        MainOrdinaryUserActivity shell = start(MainOrdinaryUserActivity.class);
        HomeOrdinaryUserFragment home = fragment(shell, HomeOrdinaryUserFragment.class);
        waitFor("the home feed", () -> !text(home, R.id.tv_fyfbl).isEmpty());
        tap(home, R.id.ll_fragment_home_zsp);
        assertEquals(HomeActivity.class.getName(), started(shell));
        tap(home, R.id.ll_fragment_home_msp);
        // As a guest this tile leads to login, while the tile before it opened HomeActivity.
        assertEquals(LoginAllActivity.class.getName(), started(shell));
        // The demand hub does not change where the brand tiles lead.
        loginAs("1");
        // After logging in mid-test the demand tile opens the brand list, and the brand tile
        // carries type zy where the agent home's carries jm.
        tap(home, R.id.ll_fragment_home_qzxx);
        assertEquals(BrandAllActivity.class.getName(), started(shell));
        tap(home, R.id.ll_fragment_home_pp_zs);
        Intent brands = nextStarted(shell);
        assertEquals(BrandFranchiseActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals("zy", brands.getStringExtra("type"));
    }

    /** The device is in Shanghai, with the location permission; the saved city is the default, Beijing. */
    private void locatedInShanghai() {
        // Grants the same permissions as allowLocation and gives the network provider a last known
        // fix at Shanghai coordinates.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
    }

    /** The device's geocoder: every place is in Shanghai. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class ShanghaiGeocoder {
        @org.robolectric.annotation.Implementation
        protected static boolean isPresent() {
            // Reports that a geocoder is available on the device.
            return true;
        }

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            android.location.Address address = new android.location.Address(java.util.Locale.CHINA);
            address.setAdminArea("上海市");
            address.setLocality("上海市");
            return java.util.Collections.singletonList(address);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ShanghaiGeocoder.class)
    public void locatedCityOffersASwitch() {
        locatedInShanghai();

        MainOrdinaryUserActivity shell = start(MainOrdinaryUserActivity.class);
        HomeOrdinaryUserFragment home = fragment(shell, HomeOrdinaryUserFragment.class);
        // The offer dialog names the located city in its phone text view, and its go-phone button
        // accepts the switch.
        Dialog offer = waitForDialog(R.id.tv_dialog_phone_go_phone);
        assertEquals("上海市", ((android.widget.TextView) offer.findViewById(R.id.tv_dialog_phone_phone)).getText().toString());
        tap(offer.findViewById(R.id.tv_dialog_phone_go_phone));
        assertEquals("上海市", Tool.getUserAddress(context).getCityName());
        assertEquals("2", Tool.getUserAddress(context).getCityId());
        assertEquals("310000", Tool.getUserAddress(context).getProvinceId());
        waitFor("the feed of the new city", () -> "上海".equals(text(home, R.id.tv_fragment_home_search_city)));
    }

    @Test
    public void agentEntryEntrustAndShare() {
        loginAs("1");
        MainOrdinaryUserActivity shell = start(MainOrdinaryUserActivity.class);
        HomeOrdinaryUserFragment home = fragment(shell, HomeOrdinaryUserFragment.class);
        // Each tile's start is read right after its tap: agent entry, the online entrust screen,
        // then a web page whose title comes from the webTitle extra.
        tap(home, R.id.ll_fragment_home_jjrrk);
        assertEquals(AgentEntryActivity.class.getName(), started(shell));
        tap(home, R.id.ll_fragment_home_ou_zxwt);
        assertEquals(LineEntrustActivity.class.getName(), started(shell));
        tap(home, R.id.ll_fragment_home_fxapp);
        Intent share = nextStarted(shell);
        assertEquals(WebViewActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("推荐朋友", share.getStringExtra("webTitle"));
    }

    @Test
    public void cityListUnreachableEndsLoading() {
        seedCity();
        StubServer.stop();
        // When the city list cannot load, the picker must show the failure toast, close its
        // loading dialog and stay open.
        SelectCityListActivity cities = start(SelectCityListActivity.class);
        waitFor("the failure message", () -> "系统繁忙~请稍后再试".equals(toast()));
        assertFalse(dialog().isShowing());
        assertFalse(cities.isFinishing());
    }

    private static boolean loadingShown() {
        // Scans every shown dialog, not only the latest, because another dialog may open after the
        // loading one; a loading dialog is known by its message view.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_dialog_loading_msg) != null);
    }

    @Test
    public void agentHomeUnreachableEndsLoadingAndTilesWait() {
        loginAs("2");
        StubServer.stop();
        MainAgentActivity shell = start(MainAgentActivity.class);
        HomeAgentFragment home = fragment(shell, HomeAgentFragment.class);
        // With the feed never loaded, tapping the feed-dependent tiles must not throw; the test
        // passes if the taps complete.
        waitFor("the loading to end", () -> !loadingShown());
        tap(home, R.id.ll_fragment_home_msp);
        tap(home, R.id.ll_fragment_home_zxzl);
        tap(home, R.id.ll_fragment_home_mxzl);
    }

    @Test
    public void ordinaryHomeUnreachableEndsLoadingAndTilesWait() {
        loginAs("1");
        StubServer.stop();
        MainOrdinaryUserActivity shell = start(MainOrdinaryUserActivity.class);
        HomeOrdinaryUserFragment home = fragment(shell, HomeOrdinaryUserFragment.class);
        // The same checks as for the agent shell, here for the ordinary shell with user 1.
        waitFor("the loading to end", () -> !loadingShown());
        tap(home, R.id.ll_fragment_home_msp);
        tap(home, R.id.ll_fragment_home_zxzl);
        tap(home, R.id.ll_fragment_home_mxzl);
    }
}
