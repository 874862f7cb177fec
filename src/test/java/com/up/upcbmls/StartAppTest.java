/*
 * Drives the launcher in Robolectric with native graphics on a 360x640dp xhdpi screen. The guide
 * pager is jumped to its last page, the one visible start button is tapped, and the intent that
 * tap records is used to build the ordinary-user main screen by hand. The test checks that the
 * guide finishes itself and that the main screen attaches at least one fragment once the server
 * has answered. Each step is saved as a PNG under target/screenshots.
 */
package com.up.upcbmls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.up.upcbmls.view.activity.BootPageActivity;
import com.up.upcbmls.view.activity.MainOrdinaryUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start (README): the launcher in Robolectric against the stand-in server. It goes
 * through the guide to its last page, taps the button, and saves a screenshot of each screen it
 * opens in target/screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTestBase {

    @Test
    public void guideLeadsToOrdinaryShell() throws Exception {
        BootPageActivity boot = start(BootPageActivity.class);
        screenshot(boot, "1-BootPageActivity");

        ViewPager pager = boot.findViewById(R.id.vp_activity_boot_page);
        int last = pager.getAdapter().getCount() - 1;
        // Passing false jumps without a smooth scroll, so the idle that follows is enough for the
        // last page to be in place before its button is looked for.
        pager.setCurrentItem(last, false);
        idle();
        screenshot(boot, "2-BootPageActivity-last");
        // Only the last page shows its button.
        View button = null;
        // The pager may hold several pages as children, so every child is searched and only the
        // one whose button is VISIBLE is kept.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View candidate = pager.getChildAt(i).findViewById(R.id.btn_activity_boot_page);
            if (candidate != null && candidate.getVisibility() == View.VISIBLE) button = candidate;
        }
        assertNotNull(button);
        tap(button);

        Intent next = nextStarted(boot);
        assertNotNull(next);
        assertEquals(MainOrdinaryUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(boot.isFinishing());

        // The guide's start is only recorded by the shadow and not run, so the next screen is
        // built here from that same intent.
        MainOrdinaryUserActivity main = Robolectric.buildActivity(MainOrdinaryUserActivity.class, next).setup().get();
        waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        screenshot(main, "3-MainOrdinaryUserActivity");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        // The decor view's size comes from the layout done by setup under the qualifiers;
        // createBitmap throws if the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // A false result from compress fails the test instead of leaving an empty or partial
            // file behind.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot " + out.getAbsolutePath());
    }
}
