package com.up.upcbmls.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.util.Tool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Publishing tests: an agent logged in through Tool in Beijing, and the steps a user takes on the forms and lists. */
public abstract class PublishTestBase extends AppTestBase {

    protected void agent(String userId) {
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
        loginAs(userId);
        // the user allows what the forms ask for (photos, camera, location, phone)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    /** A private field of a screen (the pickers' lists live only in the screen's fields). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    /** Opens a picker by tapping its row on the form, then taps the row of its list (held in the screen's field). */
    protected static void pick(Activity screen, int opener, String listField, int position) {
        tap(screen, opener);
        tapRow((AbsListView) field(screen, listField), position);
    }

    /** Scrolls to the row of a list and taps the view with this id in it, as laid out on the screen. */
    protected static void tapIn(RecyclerView list, int position, int id) {
        list.scrollToPosition(position); // as a user scrolls to it
        layOutScreen(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("a user can't see row " + position);
        tap(holder.itemView.findViewById(id));
    }

    /** Taps the view with this id in the dialog on top. */
    protected static void tapDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The back office passes the listing's review (the stand-in has no call for it). */
    protected static void pass(String listingId) {
        try {
            Class<?> db = Class.forName("com.up.upcbmls.stubserver.Db");
            java.lang.reflect.Method t = db.getDeclaredMethod("t", String.class);
            t.setAccessible(true);
            synchronized (db) {
                for (Object l : (List<?>) t.invoke(null, "listings")) {
                    if (listingId.equals(((JSONObject) l).getString("id"))) ((JSONObject) l).put("audit_status", "2");
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A small picture in the app's cache, as the photo picker returns it. */
    protected String photo(String name) throws Exception {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg=="));
        }
        return f.getAbsolutePath();
    }

    /** Taps the add tile of a photo grid and returns the picked file from the picker. */
    protected void addPhoto(Activity a, AbsListView grid, String path) {
        tapRow(grid, grid.getAdapter().getCount() - 1);
        Intent picker = nextStarted(a);
        assertNotNull("photo picker opened", picker);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }

    /** The uploaded photo is served back from its address (the OSS stand-in stored it). */
    protected static void assertPhotoServed(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals("photo " + url, 200, c.getResponseCode());
        c.disconnect();
    }

    /** Lays the list out and returns the row view at the position, or null. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        View r = row(list, position);
        assertNotNull("row " + position, r);
        return ((TextView) r.findViewById(id)).getText().toString();
    }

    /** Whether a row of the list shows the text in the view with this id. */
    protected static boolean shownIn(RecyclerView list, int id, String text) {
        for (int i = 0; i < count(list); i++) {
            View r = row(list, i);
            TextView t = r == null ? null : r.findViewById(id);
            if (t != null && t.getText().toString().contains(text)) return true;
        }
        return false;
    }

    protected static RecyclerView list(Fragment f, int id) {
        return f.getView() == null ? null : f.getView().findViewById(id);
    }

    /** Runs the main looper until the screen starts one of this class (null: an implicit intent), and returns its intent. */
    protected static Intent waitForStarted(Activity a, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor((screen == null ? "an implicit intent" : screen.getSimpleName()) + " started", () -> {
            Intent i;
            while ((i = nextStarted(a)) != null) {
                if (screen == null ? i.getComponent() == null
                        : i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
