package com.up.upcbmls;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.OssService;
import com.up.upcbmls.util.Tool;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's Robolectric tests: a fresh stand-in server (stubs/server) on the port of the
 * app's setting for every test, the Retrofit helpers dropped so that they pick up the saved user,
 * and small helpers to log in, start screens and wait for the server's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final String STOPPER = "upcbmls.stubserver.stop";

    protected Context context;

    @Before
    public void startServer() {
        // Each Robolectric sandbox has its own copy of StubServer: stop the one another sandbox left.
        Object other = System.getProperties().get(STOPPER);
        if (other instanceof Runnable) ((Runnable) other).run();
        StubServer.stop();
        StubServer.start(StubServer.DEFAULT_PORT);
        System.getProperties().put(STOPPER, (Runnable) StubServer::stop);
        RetrofitHelper.clearRetrofitHelper();
        RetrofitHelperZu.clearRetrofitHelper();
        context = RuntimeEnvironment.getApplication();
    }

    /** Saves the seed user with this id through Tool, as the app's login does. */
    protected UserTokenInfoEntity loginAs(String userId) {
        for (JSONObject row : StubServer.rows("users")) {
            if (userId.equals(row.getString("id"))) {
                JSONObject json = new JSONObject();
                json.put("token", row.getString("token"));
                json.put("data", row);
                UserTokenInfoEntity user = JSON.parseObject(json.toJSONString(), UserTokenInfoEntity.class);
                Tool.saveUser(context, user);
                RetrofitHelper.clearRetrofitHelper();
                return user;
            }
        }
        throw new IllegalArgumentException("no seed user " + userId);
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(context, screen));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The screen that this one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view as a user would: fails unless it is shown with a size after layout. */
    protected static void tap(View view) {
        layOutScreen(view);
        assertShown(name(view), view);
        view.performClick();
        idle();
    }

    /** Taps row `position` of a list or grid (a dialog's or popup's too) as a user would: it must be shown with a size. */
    protected static void tapRow(AdapterView<?> list, int position) {
        layOutScreen(list);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) fail("a user can't see row " + position + ": not laid out");
        assertShown("row " + position, row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Lays the view's window out as a frame would, so that a tap sees what a user sees. */
    protected static void layOutScreen(View view) {
        idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static void assertShown(String what, View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            fail("a user can't see " + what + ": shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight());
        }
    }

    /** With the server down, taps submit; the loading dialog in dialogField shows, then closes. */
    protected static void submitWithServerDownEndsTheLoading(Activity a, int submit, String dialogField) {
        StubServer.stop();
        tap(a, submit);
        Dialog loading = ReflectionHelpers.getField(a, dialogField);
        assertTrue(loading.isShowing());
        waitFor("the loading dialog closed", () -> !loading.isShowing());
    }

    /** Taps submit; the server goes away once the photos are stored, before the request is sent. */
    protected static void submitThenServerDown(Activity a, int button) {
        Object store = ReflectionHelpers.getStaticField(StubServer.class, "OBJECTS");
        synchronized (store) { // the server can't store the photo before the watch is set
            tap(a, button);
            OssService oss = ReflectionHelpers.getField(a, "ossService");
            OssService.ProgressCallback upload = ReflectionHelpers.getField(oss, "progressCallback");
            oss.setProgressCallback(progress -> {
                if (progress == 100) StubServer.stop();
                upload.onProgressCallback(progress);
            });
        }
    }

    /** Scrolls the list to its end as a user does, again until done holds (a reload may move it), letting the clock run stepMs each time. */
    protected static void scrollToEndUntil(String what, RecyclerView list, long stepMs, BooleanSupplier done) {
        layOutScreen(list);
        waitFor(what, () -> {
            if (done.getAsBoolean()) return true;
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            return false;
        });
    }

    /** Taps the view with this id on the screen (see tap(View)). */
    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) fail("no view " + name(activity, id) + " on " + activity.getClass().getSimpleName());
        tap(view);
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : name(view.getContext(), view.getId());
    }

    private static String name(Context context, int id) {
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "#" + id;
        }
    }
}
