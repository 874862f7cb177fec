/*
 * Tests BrandAllActivity in three modes chosen by its name extra: brand join, demand display and
 * agent entry. In each mode the same two image views lead to different screens. hub starts the
 * screen without waiting for any load. assertOpened checks the started screen's class and, when
 * one is given, its type extra.
 */
package com.up.upcbmls.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.up.upcbmls.R;
import com.up.upcbmls.view.activity.BrandAllActivity;
import com.up.upcbmls.view.activity.BrandFranchiseActivity;
import com.up.upcbmls.view.activity.BrandVipBuyActivity;
import com.up.upcbmls.view.activity.LoginAllActivity;
import com.up.upcbmls.view.activity.MyReleaseBrandActivity;
import com.up.upcbmls.view.activity.WantRentBuyActivity;
import com.up.upcbmls.view.activity.WebViewActivity;
import com.up.upcbmls.view.activity.WebViewTrActivity;

import org.junit.Test;

/** BrandAllActivity, in the modes the home tiles open it with ("name" extra). */
public class BrandHubTest extends BrandsTestBase {

    private BrandAllActivity hub(String name) {
        return start(BrandAllActivity.class, new Intent(context, BrandAllActivity.class).putExtra("name", name));
    }

    private static void assertOpened(Intent i, Class<?> screen, String type) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // A null type skips the extra check for screens opened without one.
        if (type != null) assertEquals(type, i.getStringExtra("type"));
    }

    @Test
    public void brandJoinHubOpensBrandsMembershipAndMyBrands() {
        userInBeijing("3");
        BrandAllActivity a = hub("品牌加盟");
        assertEquals("品牌加盟", text(a, R.id.tv_app_title_title));
        tap(a, R.id.iv_activity_brand_zypp);
        assertOpened(nextStarted(a), BrandFranchiseActivity.class, "zy");
        tap(a, R.id.iv_activity_brand_jmpp);
        assertOpened(nextStarted(a), BrandFranchiseActivity.class, "jm");
        tap(a, R.id.iv_activity_brand_hyfw);
        // The membership tile opens BrandVipBuyActivity with type "0".
        assertOpened(nextStarted(a), BrandVipBuyActivity.class, "0");
        tap(a, R.id.tv_app_title_right_text);
        assertOpened(nextStarted(a), MyReleaseBrandActivity.class, null);
    }

    @Test
    public void myBrandsLoggedOutOpensLogin() {
        cityBeijing();
        BrandAllActivity a = hub("品牌加盟");
        // With only a city saved, the title's right text opens login instead of my brands.
        tap(a, R.id.tv_app_title_right_text);
        assertOpened(nextStarted(a), LoginAllActivity.class, null);
    }

    @Test
    public void demandHubOpensWantedToRentAndToBuy() {
        cityBeijing();
        BrandAllActivity a = hub("需求展示");
        assertEquals("需求展示", text(a, R.id.tv_app_title_title));
        tap(a, R.id.iv_activity_brand_zypp);
        assertOpened(nextStarted(a), WantRentBuyActivity.class, "rent");
        tap(a, R.id.iv_activity_brand_jmpp);
        assertOpened(nextStarted(a), WantRentBuyActivity.class, "buy");
    }

    @Test
    public void invitePagesCarryUserAndCity() {
        userInBeijing("2");
        BrandAllActivity a = hub("经纪人入口");
        // In the agent entry mode the title is 分享二维码, not the name extra.
        assertEquals("分享二维码", text(a, R.id.tv_app_title_title));
        tap(a, R.id.iv_activity_brand_zypp);
        Intent recommend = nextStarted(a);
        assertOpened(recommend, WebViewActivity.class, "tjpy");
        // Both pages carry user id 2 and city id 1 from userInBeijing("2"), and the team page's
        // share link carries them too.
        assertTrue(recommend.getStringExtra("baseUrl").contains("recommend?userId=2&cityId=1"));
        tap(a, R.id.iv_activity_brand_jmpp);
        Intent team = nextStarted(a);
        assertOpened(team, WebViewTrActivity.class, "fztd");
        assertTrue(team.getStringExtra("baseUrl").contains("developmentTeam?userId=2&cityId=1"));
        assertTrue(team.getStringExtra("shareUrl").contains("userId=2&cityId=1"));
    }
}
