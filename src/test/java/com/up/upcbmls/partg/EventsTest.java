package com.up.upcbmls.partg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.google.activity.CaptureActivity;
import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.R;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.util.Tool;
import com.up.upcbmls.view.activity.ActivityListActivity;
import com.up.upcbmls.view.activity.ActivitySignUpActivity;
import com.up.upcbmls.view.activity.ActivityWebViewActivity;
import com.up.upcbmls.view.activity.MainAgentActivity;
import com.up.upcbmls.view.activity.MyActivityActivity;
import com.up.upcbmls.view.activity.WebViewActivity;
import com.up.upcbmls.view.fragment.ActivityFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J0-36 event hub, G-01 event list, G-02 sign up, J1-43 my sign-ups. */
public class EventsTest extends AppTestBase {

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j0_36_eventHub() {
        loginAs("2");
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        MainAgentActivity main = start(MainAgentActivity.class);
        click(main, R.id.ll_activity_main_bottom_tab_activity);
        ActivityFragment[] hub = new ActivityFragment[1];
        waitFor("event tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ActivityFragment) hub[0] = (ActivityFragment) f;
            return hub[0] != null && hub[0].getView() != null && hub[0].getView().isShown();
        });
        View tab = hub[0].getView();
        tab.findViewById(R.id.ll_work_fbdsp).performClick();
        assertEquals(ActivityListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tab.findViewById(R.id.ll_work_wdxm).performClick();
        assertEquals(MyActivityActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tab.findViewById(R.id.ll_work_fbdxzl).performClick();
        idle();
        assertEquals(CaptureActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void g_01_g_02_j1_43_listSignUpAndMySignUps() {
        loginAs("2");
        ActivityListActivity list = start(ActivityListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_list);
        waitFor("events", () -> rows.getAdapter().getItemCount() >= 3);
        row(rows, 0).performClick();
        Intent page = nextStarted(list);
        assertEquals(ActivityWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("0", page.getStringExtra("status"));
        String id = page.getStringExtra("id");

        ActivityWebViewActivity web = start(ActivityWebViewActivity.class, page);
        assertEquals("活动报名", text(web, R.id.btn_bm));
        click(web, R.id.btn_bm);
        waitFor("sign-up form", () -> {
            Intent next = nextStarted(web);
            return next != null && ActivitySignUpActivity.class.getName().equals(next.getComponent().getClassName());
        });

        ActivitySignUpActivity form = start(ActivitySignUpActivity.class, new Intent(context, ActivitySignUpActivity.class).putExtra("id", id));
        assertEquals("13800000002", text(form, R.id.tv_activity_join_the_alliance_phone));
        click(form, R.id.btn_join_the_alliance_commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        waitFor("member info", () -> "北京优铺地产".equals(text(form, R.id.et_activity_join_the_alliance_szgs)));
        ((TextView) form.findViewById(R.id.et_activity_join_the_alliance_name)).setText("李经纪");
        click(form, R.id.btn_join_the_alliance_commit);
        waitFor("signed up", form::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> signups = StubServer.rows("signups");
        assertEquals(id, signups.get(signups.size() - 1).getString("activityId"));

        click(web, R.id.btn_bm);
        waitFor("refused twice", () -> "已报名该活动，不能重复报名".equals(ShadowToast.getTextOfLatestToast()));

        MyActivityActivity mine = start(MyActivityActivity.class);
        RecyclerView my = mine.findViewById(R.id.type_item_recyclerview);
        waitFor("my sign-ups", () -> my.getAdapter() != null && my.getAdapter().getItemCount() > 0);
        View first = row(my, 0);
        first.findViewById(R.id.main).performClick();
        Intent h5 = nextStarted(mine);
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals(id, h5.getStringExtra("id"));
    }

    @Test
    public void endedEventCannotBeJoined() {
        loginAs("2");
        Intent i = new Intent(context, ActivityWebViewActivity.class).putExtra("baseUrl", context.getString(R.string.server_url) + "hdbm?id=3&move=android")
                .putExtra("id", "3").putExtra("urlType", "1").putExtra("status", "1");
        ActivityWebViewActivity web = start(ActivityWebViewActivity.class, i);
        assertEquals("活动已结束", text(web, R.id.btn_bm));
        click(web, R.id.btn_bm);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
    }
}
