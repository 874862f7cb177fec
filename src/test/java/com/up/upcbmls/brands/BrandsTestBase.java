package com.up.upcbmls.brands;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.util.Tool;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Brand tests: a seed user and the city (Beijing, id 1) that the app's city pick saves. */
abstract class BrandsTestBase extends AppTestBase {

    protected void cityBeijing() {
        UserAddress a = new UserAddress("北京市", "1");
        a.setProvinceId("110000");
        Tool.saveAddress(context, a);
    }

    protected void userInBeijing(String userId) {
        loginAs(userId);
        cityBeijing();
    }

    /** Grants the user a membership of extra daily views in the stand-in server, as a paid order would. */
    protected static void grant(String userId, String count, String endTime) {
        try {
            java.lang.reflect.Method add = Class.forName("com.up.upcbmls.stubserver.Db").getDeclaredMethod("add", String.class, com.alibaba.fastjson.JSONObject.class);
            add.setAccessible(true);
            com.alibaba.fastjson.JSONObject g = new com.alibaba.fastjson.JSONObject();
            g.put("userId", userId);
            g.put("count", count);
            g.put("end_time", endTime);
            add.invoke(null, "vipGrants", g);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's delayed tasks (postDelayed) too. */
    protected static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Texts of the shown TextViews under a view (a list's rows included). */
    protected static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(shown(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** Texts of all rows of a list, scrolling it through. */
    protected static String listed(androidx.recyclerview.widget.RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            sb.append(shown(list));
        }
        return sb.toString();
    }

    protected static String shown(Activity a, int id) {
        return shown(a.findViewById(id));
    }

    /** A view the screen keeps only in a field (popup lists that no id reaches). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Ticks rows of a multiple-choice popup list and confirms with the popup's 确定. */
    protected static void pickAll(android.widget.ListView list, int... rows) {
        for (int p : rows) tapRow(list, p);
        tap(list.getRootView().findViewById(com.up.upcbmls.R.id.tv_popup_yes));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : ((TextView) d.findViewById(id)).getText().toString();
    }
}
