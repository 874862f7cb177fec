/*
 * Drives the shop-photographing screen and the submissions list under Robolectric and checks what
 * reaches the StubServer "photos" rows. openWithPhoneReady logs the seed user in, grants the
 * location, media and camera permissions and plants a GPS fix before the screen starts. pickPhoto
 * then answers the screen's picker request with a small file whose first bytes are a PNG
 * signature, for one image group at a time. The tests submit all four groups and follow the
 * success dialog, refuse a submission with no photos, stop the server mid-flow, or read the record
 * list through the ViewPager's current fragment.
 */
package com.up.upcbmls.zp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.view.activity.ShootShopRecordActivity;
import com.up.upcbmls.view.activity.ShootingShopsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** Photographing a shop (ShootingShopsActivity) and my submissions (ShootShopRecordActivity). */
public class ZpShootShopTest extends ZpTestBase {

    /**
     * Grid ids of the four photo groups in screen order; pickPhoto indexes this array with 0 to 3,
     * and the full submission fills every group because a commit without them is refused with a
     * toast.
     */
    private static final int[] GROUPS = {R.id.gv_activity_shoot_shop_img_1, R.id.gv_activity_shoot_shop_img_2,
            R.id.gv_activity_shoot_shop_img_3, R.id.gv_activity_shoot_shop_img_4};

    /**
     * Everything is prepared before start, so the activity already finds the permissions granted
     * and a last known GPS fix when it first runs.
     */
    private ShootingShopsActivity openWithPhoneReady() {
        loginZp("1");
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With GPS enabled and a last known location set on the shadow, the screen can read fix()
        // without any location being simulated.
        LocationManager lm = (LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        return start(ShootingShopsActivity.class);
    }

    /**
     * Builds a new Location on each call, stamped with the current clock; its 39.91 and 116.46 are
     * the exact strings later asserted as "lat" and "lng".
     */
    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.46);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** Picks one photo for a group through the photo picker, and waits for its upload. */
    private void pickPhoto(ShootingShopsActivity shoot, int group, int n) throws Exception {
        GridView grid = shoot.findViewById(GROUPS[group]);
        tapRow(grid, grid.getCount() - 1); // the "add" cell
        // The picker's intent is kept so that receiveResult below answers that same request rather
        // than some other started activity.
        ShadowActivity.IntentForResult picker = shadowOf(shoot).getNextStartedActivityForResult();
        File photo = new File(context.getCacheDir(), "shop" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The first two bytes, 0x89 and 'P', are what the submission test reads back from each
            // served URL; the last byte n makes the four files differ.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, (byte) n});
        }
        ArrayList<String> selected = new ArrayList<>();
        selected.add(photo.getAbsolutePath());
        // The result carries the chosen absolute paths under "select_result", a list with the
        // single photo of this group.
        shadowOf(shoot).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));
        // The dialog shown right after the result is taken as the upload's loading dialog, and
        // waiting for it to close covers both a finished and a failed upload.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor("upload " + n, () -> !uploading.isShowing());
    }

    @Test
    public void photographShopAndSubmit() throws Exception {
        ShootingShopsActivity shoot = openWithPhoneReady();
        waitFor("the location", () -> text(shoot, R.id.tv_fragment_me_jwd).contains("39.91"));
        // The device's geocoder names the place of the next fix.
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("北京市");
        place.setLocality("北京市");
        place.setSubLocality("朝阳区");
        place.setThoroughfare("建国路");
        place.setSubThoroughfare("88号");
        // The location client and its geocoder are private, so reflection reaches them; after
        // setFromLocation, the shadow geocoder answers lookups with this one place.
        Object client = ReflectionHelpers.getField(shoot, "client");
        shadowOf((Geocoder) ReflectionHelpers.getField(client, "geocoder")).setFromLocation(Collections.singletonList(place));
        // A second fix is delivered so the client geocodes again and shows sub-locality,
        // thoroughfare and number, giving "朝阳区建国路88号".
        shadowOf((LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix());
        waitFor("the address", () -> "朝阳区建国路88号".equals(text(shoot, R.id.tv_fragment_me_address)));
        // Group i gets file shop(i+1).png, so the four groups receive shop1.png to shop4.png in
        // order.
        for (int i = 0; i < 4; i++) pickPhoto(shoot, i, i + 1);
        ((EditText) shoot.findViewById(R.id.et_activity_shoot_shop_phone)).setText("13911112222");
        tap(shoot, R.id.btn_activity_shoot_shop_commit);
        waitFor("the submission", () -> !StubServer.rows("photos").isEmpty());
        JSONObject photo = StubServer.rows("photos").get(0);
        assertEquals("13911112222", photo.getString("phone"));
        // The image URLs arrive comma-joined; four parts means one per group.
        String[] imgs = photo.getString("imgs").split(",");
        assertEquals(4, imgs.length);
        assertEquals("116.46", photo.getString("lng"));
        assertEquals("39.91", photo.getString("lat"));
        // The submitted address adds the locality "北京市" in front of the text shown on screen.
        assertEquals("北京市朝阳区建国路88号", photo.getString("address"));
        // each photo went to the OSS stand-in and is served at the address that was submitted
        for (String img : imgs) {
            try (InputStream in = new URL(img).openStream()) {
                // Reads the first byte; only when it is 0x89 is the second byte compared to 'P'.
                // Otherwise -1 is compared and fails with the URL as the message.
                assertEquals(img, 'P', in.read() == 0x89 ? in.read() : -1);
            }
        }

        // The dialog is recognised by its button, because the latest dialog may still be one of
        // the upload dialogs.
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_fb_close_yes_2_open) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_fb_close_yes_2_open)); // 查看列表
        Intent records = nextStarted(shoot);
        assertEquals(ShootShopRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("yes", records.getStringExtra("release"));
    }

    @Test
    public void missingPhotosAreRefused() {
        // No photo is picked, so the commit below must be refused even though a phone number is
        // filled.
        ShootingShopsActivity shoot = openWithPhoneReady();
        waitFor("the location", () -> text(shoot, R.id.tv_fragment_me_jwd).contains("39.91"));
        ((EditText) shoot.findViewById(R.id.et_activity_shoot_shop_phone)).setText("13911113333");
        tap(shoot, R.id.btn_activity_shoot_shop_commit);
        waitFor("the prompt", () -> "请上传前4张图片".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.rows("photos").isEmpty());
    }

    @Test
    public void photoFailingToUploadFreesTheScreen() throws Exception {
        ShootingShopsActivity shoot = openWithPhoneReady();
        // The server is stopped after the screen is open, so the upload started by pickPhoto
        // fails; pickPhoto still returns because it only waits for the dialog to close.
        StubServer.stop();
        pickPhoto(shoot, 0, 1); // waits for the upload's loading dialog to close
        // Checks that the dialog pickPhoto waited on was the upload's loading dialog, judged by
        // its message.
        assertEquals("图片上传中...", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_loading_msg)).getText().toString());
    }

    @Test
    public void mySubmissionsByStatus() {
        loginZp("1");
        // Seeds one submission through the same Retrofit service, blocking until the reply, so the
        // record list has exactly one row to show.
        RetrofitHelperZu.getInstance().getRetrofitService().savePhotoInfo("13911114444", "1",
                "http://oss.example/a.png,http://oss.example/b.png", "北京市朝阳区", "116.46,39.91", "13800000001").blockingFirst();

        Intent intent = new Intent(context, ShootShopRecordActivity.class);
        intent.putExtra("release", "no");
        ShootShopRecordActivity record = start(ShootShopRecordActivity.class, intent);
        // The first tab is expected to list the seeded submission as under review.
        waitFor("the submissions in review", () -> rows(record) == 1);
        assertEquals("13911114444", firstRowText(record, R.id.tv_item_pd_list_phone));

        // The second tab is expected to be empty, so rows must drop to 0.
        tap(record, R.id.rl_activity_me_fb_cz); // 已通过
        waitFor("the passed tab", () -> rows(record) == 0);
    }

    /**
     * Reads a view of the first row of the open tab's list. Without the measure and layout pass
     * the RecyclerView binds no view holders, and findViewHolderForAdapterPosition(0) would return
     * null.
     */
    private static String firstRowText(ShootShopRecordActivity record, int id) {
        ViewPager pager = record.findViewById(R.id.vp_activity_order);
        RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.rcv_activity_qz_info_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        return ((android.widget.TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    /** Rows shown in the open tab's list (without the footer); -1 before it loads. */
    private static int rows(ShootShopRecordActivity record) {
        ViewPager pager = record.findViewById(R.id.vp_activity_order);
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // The fragment's view does not exist until the pager creates it, so -1 means "not loaded
        // yet".
        if (tab == null) return -1;
        RecyclerView rv = tab.findViewById(R.id.rcv_activity_qz_info_list);
        // One adapter item is the footer; for example, an item count of 2 means 1 row.
        if (rv.getAdapter() != null && rv.isShown()) return rv.getAdapter().getItemCount() - 1;
        // A hidden list with the no-data layout showing counts as 0 rows; anything else is still
        // loading.
        return tab.findViewById(R.id.cl_app_no_data_all).isShown() ? 0 : -1;
    }

    @Test
    public void mySubmissionsUnreachableStopSpinnerOnEveryTab() {
        loginZp("1");
        // The server is down before the screen starts, so each tab's request fails.
        StubServer.stop();
        ShootShopRecordActivity record = start(ShootShopRecordActivity.class,
                new Intent(context, ShootShopRecordActivity.class).putExtra("release", "no"));
        int[] tabs = {R.id.rl_activity_me_fb_zhr, R.id.rl_activity_me_fb_cz, R.id.rl_activity_me_fb_qz};
        ViewPager pager = record.findViewById(R.id.vp_activity_order);
        // Pager item i is the fragment of tabs[i]; each tab is opened and its SwipeRefreshLayout
        // must stop refreshing despite the failed request.
        for (int i = 0; i < 3; i++) {
            tap(record, tabs[i]);
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl = ((FragmentPagerAdapter) pager.getAdapter())
                    .getItem(i).getView().findViewById(R.id.srl_fragment_order);
            waitFor("tab " + i + " to stop its spinner", () -> !srl.isRefreshing());
        }
    }

    @Test
    public void mySubmissionsClosedBeforeAnEmptyReplyDoesNotCrash() {
        loginZp("1");
        // Built through a controller so the screen can be destroyed by hand; no "release" extra is
        // passed.
        org.robolectric.android.controller.ActivityController<ShootShopRecordActivity> screen = org.robolectric.Robolectric
                .buildActivity(ShootShopRecordActivity.class, new Intent(context, ShootShopRecordActivity.class)).setup();
        androidx.fragment.app.Fragment underReview = ReflectionHelpers
                .<java.util.List<androidx.fragment.app.Fragment>>getField(screen.get(), "fragmentList").get(0);
        // The screen is gone before its first reply arrives.
        screen.pause().stop().destroy();
        // Its "adapter" field being set shows that the reply was handled after the destroy, and
        // that nothing was thrown.
        waitFor("the empty reply", () -> ReflectionHelpers.getField(underReview, "adapter") != null);
    }
}
