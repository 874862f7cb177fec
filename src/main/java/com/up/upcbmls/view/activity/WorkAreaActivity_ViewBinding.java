/*
 * Binds WorkAreaActivity's view fields to the views with matching ids in a source view, and clears
 * them again in unbind. The one-argument constructor searches the activity's window decor view.
 * The two-argument constructor fills each field through a required lookup, which fails if the id
 * is absent or the view has a different class. After unbind, the activity's fields and this
 * object's target are all null, so the binding cannot be used again.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class WorkAreaActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, and a null value marks the
     * binding as already cleared.
     */
    private WorkAreaActivity target;

    public WorkAreaActivity_ViewBinding(WorkAreaActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public WorkAreaActivity_ViewBinding(WorkAreaActivity target, View source) {
        this.target = target;
        // The quoted string names the field, so a failed lookup can report which field has no
        // matching view.
        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.tv_activity_work_area_dqgzcs = Utils.findRequiredViewAsType(source, R.id.tv_activity_work_area_dqgzcs, "field 'tv_activity_work_area_dqgzcs'", TextView.class);
        target.tv_activity_work_area_qy = Utils.findRequiredViewAsType(source, R.id.tv_activity_work_area_qy, "field 'tv_activity_work_area_qy'", TextView.class);
        target.tv_activity_work_area_sq = Utils.findRequiredViewAsType(source, R.id.tv_activity_work_area_sq, "field 'tv_activity_work_area_sq'", TextView.class);
        target.tv_activity_work_area_gzdwylx = Utils.findRequiredViewAsType(source, R.id.tv_activity_work_area_gzdwylx, "field 'tv_activity_work_area_gzdwylx'", TextView.class);
        target.rl_activity_work_area_dqgzcs = Utils.findRequiredViewAsType(source, R.id.rl_activity_work_area_dqgzcs, "field 'rl_activity_work_area_dqgzcs'", RelativeLayout.class);
        target.rl_activity_work_area_qy = Utils.findRequiredViewAsType(source, R.id.rl_activity_work_area_qy, "field 'rl_activity_work_area_qy'", RelativeLayout.class);
        target.rl_activity_work_area_gzdwylx = Utils.findRequiredViewAsType(source, R.id.rl_activity_work_area_gzdwylx, "field 'rl_activity_work_area_gzdwylx'", RelativeLayout.class);
        target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
        target.btn_activity_update = Utils.findRequiredViewAsType(source, R.id.btn_activity_update, "field 'btn_activity_update'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local first, so the fields can still be cleared after
        // this.target is set to null. A second unbind finds null and throws instead of running
        // twice.
        WorkAreaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.tv_activity_work_area_dqgzcs = null;
        target.tv_activity_work_area_qy = null;
        target.tv_activity_work_area_sq = null;
        target.tv_activity_work_area_gzdwylx = null;
        target.rl_activity_work_area_dqgzcs = null;
        target.rl_activity_work_area_qy = null;
        target.rl_activity_work_area_gzdwylx = null;
        target.activity_popup = null;
        target.btn_activity_update = null;
    }
}
