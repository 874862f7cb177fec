package com.up.upcbmls.agentwork;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.up.upcbmls.AppTestBase;
import com.up.upcbmls.R;
import com.up.upcbmls.stubserver.StubServer;
import com.up.upcbmls.entity.UserAddress;
import com.up.upcbmls.util.Tool;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Agent work tests: an agent or project manager logged in through Tool, Beijing as MainAgentActivity saves it. */
public abstract class AgentWorkTestBase extends AppTestBase {

    protected void agent(String userId) {
        Tool.saveAddress(context, new UserAddress("北京市", "1"));
        loginAs(userId);
    }

    /** Lays the list out and returns the row view at the position, or null. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static JSONObject order(String orderNo) {
        for (JSONObject o : StubServer.rows("orders")) if (orderNo.equals(o.getString("order_no"))) return o;
        return null;
    }

    /** Taps the grid's "+" tile and answers the photo picker with one picture file, as the picker does. */
    protected void pickPhoto(Activity a) throws IOException {
        AdapterView<?> grid = a.findViewById(R.id.gridView);
        tapRow(grid, grid.getCount() - 1);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }

    /** Taps the date row and confirms the picker's date (today). */
    protected void pickDate(Activity a, int rowId) {
        tap(a, rowId);
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.tv_finish));
        idle();
    }

    protected static void setText(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Waits until a presenter has logged under this tag that its request failed (its failure reaches no view). */
    protected static void waitForLoggedError(String what, String tag) {
        waitFor(what, () -> ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains("onError")));
    }
}
