package com.up.upcbmls.partf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.R;
import com.up.upcbmls.view.activity.AddPicActivity;
import com.up.upcbmls.view.activity.BusinessManagerDetailsActivity;
import com.up.upcbmls.view.activity.ManageSparePartActivity;
import com.up.upcbmls.view.activity.MyBusinesSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J1-32 manage voucher photos, J0-20 upload voucher photos, J1-31 search a project's orders. */
public class VouchersTest extends PartFTestBase {

    @Test
    public void j1_32_j0_20_manageAndAddVoucherPhotos() throws Exception {
        agent("4");
        Intent i = new Intent(context, BusinessManagerDetailsActivity.class).putExtra("orderNo", "BB202404062")
                .putExtra("managerType", "3").putExtra("projectType", "4");
        BusinessManagerDetailsActivity d = start(BusinessManagerDetailsActivity.class, i);
        waitFor("order detail", () -> !text(d, R.id.tv_b_m_d_khxx_name_v).isEmpty());
        tap(d, R.id.btn_activity_business_manager_details_glbj);
        Intent manage = nextStarted(d);
        assertEquals(ManageSparePartActivity.class.getName(), manage.getComponent().getClassName());

        ManageSparePartActivity m = start(ManageSparePartActivity.class, manage);
        waitFor("voucher groups", () -> "1/1".equals(text(m, R.id.tv_activity_manage_spare_part_num)));
        tap(m, R.id.btn_activity_manager_spare_part_commit);
        Intent add = nextStarted(m);
        assertEquals(AddPicActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("2-3", add.getStringExtra("id"));

        AddPicActivity a = start(AddPicActivity.class, add);
        tap(a, R.id.btn_e_v_commit);
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        pickPhoto(a);
        tap(a, R.id.btn_e_v_commit);
        waitFor("uploaded", a::isFinishing);
        assertEquals("备件上传成功", ShadowToast.getTextOfLatestToast());
        JSONObject pic = order("BB202404062").getJSONArray("pics").getJSONObject(0);
        assertEquals("3", pic.getString("stage"));
    }

    @Test
    public void j1_31_searchOrders() {
        agent("4");
        // as BusinessManagerActivity's search button sends it
        MyBusinesSearchActivity a = start(MyBusinesSearchActivity.class,
                new Intent(context, MyBusinesSearchActivity.class).putExtra("projectIds", "7"));
        EditText search = a.findViewById(R.id.et_activity_search_search);
        search.setText("周");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("results", () -> count(list) > 0);
        assertEquals("周女士", ((TextView) row(list, 0).findViewById(R.id.tv_item_b_m_name_v)).getText().toString());
    }
}
