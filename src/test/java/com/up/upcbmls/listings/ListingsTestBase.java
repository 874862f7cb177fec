package com.up.upcbmls.listings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.entity.UserAddressZp;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.HomeActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Listing tests: the city the main shells save on first start, and row taps on lists. */
public abstract class ListingsTestBase extends AppTestBase {

    @Before
    public void cityAsShell() {
        // MainAgentActivity / MainOrdinaryUserActivity save these when no city is stored yet.
        Tool.saveAddressZp(context, new UserAddressZp("110000", "110100", "北京市"));
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
    }

    /** As waitFor, but the main looper's clock also moves on (for posts with a delay). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** Waits until the screen has started one of the given class, or (null) an implicit intent; others are skipped. */
    protected static Intent awaitStarted(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        await((screen == null ? "an action" : screen.getSimpleName()) + " started", () -> {
            Intent i;
            while ((i = nextStarted(activity)) != null) {
                if (screen == null ? i.getComponent() == null
                        : i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Lays the list out (as a frame would), so that its rows exist. */
    protected static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    /** Lays the list's screen out as tap() does and taps the row. */
    protected static void tapRow(RecyclerView rv, int position) {
        tap(row(rv, position));
    }

    /** Taps the view with this id inside the row. */
    protected static void tapRow(RecyclerView rv, int position, int id) {
        tap(row(rv, position).findViewById(id));
    }

    private static View row(RecyclerView rv, int position) {
        layOutScreen(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Hosts a fragment as its home pager does (a plain activity here) and shows it. */
    protected static <F extends Fragment> F host(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The hub, as the home tiles open it; its onResume logs the user in on the Zp backend too. */
    protected HomeActivity hubLoggedInOnZp(String flag) {
        HomeActivity home = start(HomeActivity.class, new Intent(context, HomeActivity.class).putExtra("flag", flag));
        await("the Zp login", () -> Tool.getUserZp(context) != null);
        return home;
    }
}
