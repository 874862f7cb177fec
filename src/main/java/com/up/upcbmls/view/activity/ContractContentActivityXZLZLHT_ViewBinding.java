/*
 * Connects ContractContentActivityXZLZLHT to its layout by looking up each annotated view by id,
 * casting it to the declared type and writing it into the matching activity field. unbind later
 * clears all those fields and the binder's own reference to the activity. A binder instance can
 * unbind only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class ContractContentActivityXZLZLHT_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind, which marks this binder as used
     * up.
     */
    private ContractContentActivityXZLZLHT target;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set, or every lookup below fails.
     */
    public ContractContentActivityXZLZLHT_ViewBinding(ContractContentActivityXZLZLHT target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws at once if the id is absent from source or the view is not of the given
     * class, and the quoted text names the field in that error. Any layout change that drops or
     * retypes one of these views therefore fails here at bind time rather than later in a handler.
     */
    public ContractContentActivityXZLZLHT_ViewBinding(ContractContentActivityXZLZLHT target, View source) {
        this.target = target;

        target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
        target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
        target.et_activity_customer_preparation_add_user_name = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_preparation_add_user_name, "field 'et_activity_customer_preparation_add_user_name'", EditText.class);
        target.et_activity_htnr_dlrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_dlrxm, "field 'et_activity_htnr_dlrxm'", EditText.class);
        target.et_activity_htnr_dlrsjh = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_dlrsjh, "field 'et_activity_htnr_dlrsjh'", EditText.class);
        target.et_activity_htnr_hzyj = Utils.findRequiredViewAsType(source, R.id.et_activity_htnr_hzyj, "field 'et_activity_htnr_hzyj'", EditText.class);
        target.et_activity_customer_yfxm = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfxm, "field 'et_activity_customer_yfxm'", EditText.class);
        target.et_activity_customer_yfdlrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfdlrxm, "field 'et_activity_customer_yfdlrxm'", EditText.class);
        target.et_activity_customer_yfdlrsjh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfdlrsjh, "field 'et_activity_customer_yfdlrsjh'", EditText.class);
        target.et_activity_customer_yfskgs = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfskgs, "field 'et_activity_customer_yfskgs'", EditText.class);
        target.et_activity_customer_yfyhzh = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfyhzh, "field 'et_activity_customer_yfyhzh'", EditText.class);
        target.et_activity_customer_yfzhmc = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yfzhmc, "field 'et_activity_customer_yfzhmc'", EditText.class);
        target.et_activity_customer_zfsj = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zfsj, "field 'et_activity_customer_zfsj'", EditText.class);
        target.et_activity_customer_fwdi = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_fwdi, "field 'et_activity_customer_fwdi'", EditText.class);
        target.btn_khlr_next_next = Utils.findRequiredViewAsType(source, R.id.btn_khlr_next_next, "field 'btn_khlr_next_next'", Button.class);
        target.tvAppTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_app_title_right_text, "field 'tvAppTitleRightText'", TextView.class);
        target.etActivityCustomerYzjdx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yzjdx, "field 'etActivityCustomerYzjdx'", EditText.class);
        target.etActivityCustomerZjzffs = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zjzffs, "field 'etActivityCustomerZjzffs'", EditText.class);
        target.etActivityCustomerZjxx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_zjxx, "field 'etActivityCustomerZjxx'", EditText.class);
        target.etActivityCustomerYjdx = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_yjdx, "field 'etActivityCustomerYjdx'", EditText.class);
        target.etActivityCustomerQt = Utils.findRequiredViewAsType(source, R.id.et_activity_customer_qt, "field 'etActivityCustomerQt'", EditText.class);
        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContractContentActivityXZLZLHT target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binder drops its hold on the activity even while
        // the nulling below runs.
        this.target = null;

        // Nulling each field releases the views. Any activity code that touches one of these
        // fields afterward, such as a late click or a network callback, would hit a
        // NullPointerException.
        target.tv_app_title_title = null;
        target.rl_app_title_return = null;
        target.et_activity_customer_preparation_add_user_name = null;
        target.et_activity_htnr_dlrxm = null;
        target.et_activity_htnr_dlrsjh = null;
        target.et_activity_htnr_hzyj = null;
        target.et_activity_customer_yfxm = null;
        target.et_activity_customer_yfdlrxm = null;
        target.et_activity_customer_yfdlrsjh = null;
        target.et_activity_customer_yfskgs = null;
        target.et_activity_customer_yfyhzh = null;
        target.et_activity_customer_yfzhmc = null;
        target.et_activity_customer_zfsj = null;
        target.et_activity_customer_fwdi = null;
        target.btn_khlr_next_next = null;
        target.tvAppTitleRightText = null;
        target.etActivityCustomerYzjdx = null;
        target.etActivityCustomerZjzffs = null;
        target.etActivityCustomerZjxx = null;
        target.etActivityCustomerYjdx = null;
        target.etActivityCustomerQt = null;
        target.img_1 = null;
        target.img_2 = null;
    }
}
