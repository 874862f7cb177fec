/*
 * Tests the my-brands screen with its direct and franchise tabs, the empty case, and the partner
 * brand list. tab finds an added fragment by class and returns its view, so each tab's text is
 * read on its own. The partner list depends on a separately saved address (UserAddressZp), and
 * listed scrolls through every position so rows off screen count too.
 */
package com.up.upcbmls.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.up.upcbmls.R;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.BrandListActivity;
import com.up.upcbmls.view.activity.MyReleaseBrandActivity;
import com.up.upcbmls.view.fragment.BrandReleaseJmFragment;
import com.up.upcbmls.view.fragment.BrandReleaseZyFragment;

import org.junit.Test;

/** My published brands (MeFragment / BrandAllActivity open it) and the partner brands. */
public class MyBrandsTest extends BrandsTestBase {

    /**
     * Throws when no fragment of that class has been added to the screen.
     */
    private static View tab(MyReleaseBrandActivity a, Class<?> fragment) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (fragment.isInstance(f)) return f.getView();
        throw new AssertionError("no " + fragment);
    }

    @Test
    public void myBrandsByNatureWithReviewStatus() {
        userInBeijing("3");
        MyReleaseBrandActivity a = start(MyReleaseBrandActivity.class);
        assertEquals("我的品牌", text(a, R.id.tv_app_title_title));
        View zyTab = tab(a, BrandReleaseZyFragment.class);
        View jmTab = tab(a, BrandReleaseJmFragment.class);
        waitFor("direct tab", () -> shown(zyTab).contains("小面馆"));
        String zy = shown(zyTab);
        assertTrue(zy, zy.contains("审核通过"));
        assertFalse(zy, zy.contains("鲜茶坊"));
        // Tapping this header switches to the franchise tab, whose rows are then awaited.
        tap(a, R.id.rl_activity_new_business_offer_rent);
        waitFor("franchise tab", () -> shown(jmTab).contains("果饮铺"));
        String jm = shown(jmTab);
        // A rejected brand shows its review status together with the reason 品牌资料不完整.
        assertTrue(jm, jm.contains("鲜茶坊") && jm.contains("审核未通过") && jm.contains("品牌资料不完整"));
        assertFalse(jm, jm.contains("小面馆"));
    }

    @Test
    public void nothingPublishedShowsPlaceholder() {
        userInBeijing("1");
        MyReleaseBrandActivity a = start(MyReleaseBrandActivity.class);
        View pager = a.findViewById(R.id.vps_new_business_offer);
        // User 1 has published nothing, so the pager shows the placeholder text.
        waitFor("placeholder", () -> shown(pager).contains("暂无发布数据～"));
    }

    @Test
    public void partnerBrands() {
        Tool.saveAddressZp(context, new UserAddressZp("110000", "110100", "北京市"));
        BrandListActivity a = start(BrandListActivity.class);
        assertEquals("合作品牌", text(a, R.id.tv_app_title_title));
        // The main looper is advanced 300 ms so tasks the screen posts with a delay run before the
        // wait.
        later(300);
        waitFor("partner brands", () -> shown(a, R.id.rcv_activity_brand).contains("小面馆"));
        // listed scrolls through every adapter position, so rows beyond the first screen are
        // included.
        String rows = listed(a.findViewById(R.id.rcv_activity_brand));
        assertTrue(rows, rows.contains("小面馆") && rows.contains("鲜茶坊") && rows.contains("60-150㎡"));
        // 果饮铺 is not among the partner brands.
        assertFalse(rows, rows.contains("果饮铺"));
    }
}
