/*
 * Drives the shop-count screen through a share to check that the view quota rises only once
 * Android reports a chosen target. A sheet that is simply dropped leaves no toast. Firing the
 * chooser's result IntentSender with a chosen component raises the quota from 3 to 4, shows the
 * success toast and stores exactly one row in the StubServer shares table.
 */
package com.up.upcbmls.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;

import com.up.upcbmls.R;
import com.up.upcbmls.zp.ZpTestBase;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.LookShopCountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A share earns a view only when the user picks a target in Android's share sheet. */
public class ShareTest extends ZpTestBase {

    /** Taps 去分享, then QQ in the platform list; gives the share sheet that opens. */
    private Intent shareToQq(LookShopCountActivity count) {
        tap(count, R.id.tv_activity_look_shop_count_share_go);
        AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        // Index 3 is the row the Javadoc above calls QQ. The activity started next is the chooser
        // intent that the test then inspects.
        tapRow(platforms.getListView(), 3);
        return shadowOf((Application) context).getNextStartedActivity();
    }

    @Test
    public void shareCountsOnlyWhenATargetIsChosen() throws Exception {
        loginZp("1");
        LookShopCountActivity count = start(LookShopCountActivity.class);
        waitFor("the quota", () -> "3".equals(text(count, R.id.tv_look_shop_count_value)));

        // The returned sheet is dropped without its result ever being sent, which is how a
        // dismissal looks to the app.
        shareToQq(count); // the user dismisses the sheet
        assertNull(ShadowToast.getTextOfLatestToast());

        Intent sheet = shareToQq(count);
        // A chooser created with a result IntentSender gets that sender fired only when a target
        // is picked. Sending it by hand with EXTRA_CHOSEN_COMPONENT imitates that pick.
        IntentSender chosen = sheet.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        chosen.sendIntent(context, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")), null, null);
        // The count updates after a server round trip, so the test polls for it instead of
        // asserting at once.
        waitFor("one more view", () -> "4".equals(text(count, R.id.tv_look_shop_count_value)));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.rows("shares").size());
    }
}
