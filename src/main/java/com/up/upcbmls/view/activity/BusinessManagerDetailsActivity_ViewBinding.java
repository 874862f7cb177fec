/*
 * Looks up each view that BusinessManagerDetailsActivity uses by resource id, casts it to the
 * field's declared type, stores it in that field, and sets the fields back to null on unbind. The
 * one-argument constructor searches the activity window's decor view, so the activity's content
 * view must already be set when it runs. The two-argument constructor searches any root view it is
 * given. Both fill the same 26 fields in source order, and unbind clears those 26, so one Unbinder
 * instance can be released only once.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.listview.MYListView;

public class BusinessManagerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The only link back to the activity, kept so unbind can reach its fields; null here means the
   * bindings were already cleared.
   */
  private BusinessManagerDetailsActivity target;

  public BusinessManagerDetailsActivity_ViewBinding(BusinessManagerDetailsActivity target) {
    // The decor view is the root of the whole window, so every id below must be present in the
    // layout the activity has set, not just in one part of it.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessManagerDetailsActivity_ViewBinding(BusinessManagerDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails fast: if the id is not under source, or the view found is not
    // of the given class, it throws IllegalStateException and puts the quoted field text in the
    // message. Binding then stops at that line and the fields after it stay unset.
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.btn_activity_business_manager_details_bj = Utils.findRequiredViewAsType(source, R.id.btn_activity_business_manager_details_bj, "field 'btn_activity_business_manager_details_bj'", Button.class);
    // The view under this id must be a MYListView or a subclass of it, because the cast uses that
    // exact class rather than a plain ListView.
    target.mlv_llx = Utils.findRequiredViewAsType(source, R.id.mlv_llx, "field 'mlv_llx'", MYListView.class);
    // The class given here is the androidx SwipeRefreshLayout, so the layout must use that widget
    // and not an older support-library one under the same id.
    target.srl_activity_me_swipfreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_activity_me_swipfreshlayout, "field 'srl_activity_me_swipfreshlayout'", SwipeRefreshLayout.class);
    target.btn_activity_business_manager_details_lqy = Utils.findRequiredViewAsType(source, R.id.btn_activity_business_manager_details_lqy, "field 'btn_activity_business_manager_details_lqy'", Button.class);
    target.btn_activity_business_manager_details_stop = Utils.findRequiredViewAsType(source, R.id.btn_activity_business_manager_details_stop, "field 'btn_activity_business_manager_details_stop'", Button.class);
    target.btn_activity_business_manager_details_glbj = Utils.findRequiredViewAsType(source, R.id.btn_activity_business_manager_details_glbj, "field 'btn_activity_business_manager_details_glbj'", Button.class);
    target.ll_b_m_d_bbrxx_qlx = Utils.findRequiredViewAsType(source, R.id.ll_b_m_d_bbrxx_qlx, "field 'll_b_m_d_bbrxx_qlx'", LinearLayout.class);
    target.tv_b_m_d_bbxm_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbxm_v, "field 'tv_b_m_d_bbxm_v'", TextView.class);
    target.tv_b_m_d_khxx_name_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_khxx_name_v, "field 'tv_b_m_d_khxx_name_v'", TextView.class);
    target.tv_b_m_d_khxx_lxsf_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_khxx_lxsf_v, "field 'tv_b_m_d_khxx_lxsf_v'", TextView.class);
    target.tv_b_m_d_khxx_ppmc_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_khxx_ppmc_v, "field 'tv_b_m_d_khxx_ppmc_v'", TextView.class);
    target.tv_b_m_d_khxx_yjdfsj_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_khxx_yjdfsj_v, "field 'tv_b_m_d_khxx_yjdfsj_v'", TextView.class);
    target.tv_b_m_d_bbrxx_name_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_name_v, "field 'tv_b_m_d_bbrxx_name_v'", TextView.class);
    target.tv_b_m_d_bbrxx_lxfs_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_lxfs_v, "field 'tv_b_m_d_bbrxx_lxfs_v'", TextView.class);
    target.tv_b_m_d_bbrxx_yhlx_v = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_yhlx_v, "field 'tv_b_m_d_bbrxx_yhlx_v'", TextView.class);
    // These three _qdry text views and the layout after them are separate ids from the similarly
    // named fields above, so each one needs its own view in the layout.
    target.tv_b_m_d_bbrxx_name_v_qdry = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_name_v_qdry, "field 'tv_b_m_d_bbrxx_name_v_qdry'", TextView.class);
    target.tv_b_m_d_bbrxx_lxfs_v_qdry = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_lxfs_v_qdry, "field 'tv_b_m_d_bbrxx_lxfs_v_qdry'", TextView.class);
    target.tv_b_m_d_bbrxx_yhlx_v_qdry = Utils.findRequiredViewAsType(source, R.id.tv_b_m_d_bbrxx_yhlx_v_qdry, "field 'tv_b_m_d_bbrxx_yhlx_v_qdry'", TextView.class);
    target.ll_b_m_d_bbrxx_qlx_qdry = Utils.findRequiredViewAsType(source, R.id.ll_b_m_d_bbrxx_qlx_qdry, "field 'll_b_m_d_bbrxx_qlx_qdry'", LinearLayout.class);
    // The progress bar is found under the generic id progressBar, so the layout must contain
    // exactly this id and the view must be a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_gongsi_namee = Utils.findRequiredViewAsType(source, R.id.tv_gongsi_namee, "field 'tv_gongsi_namee'", TextView.class);
    target.tv_zw_namee = Utils.findRequiredViewAsType(source, R.id.tv_zw_namee, "field 'tv_zw_namee'", TextView.class);
    target.rl_details_yjdfsj = Utils.findRequiredViewAsType(source, R.id.rl_details_yjdfsj, "field 'rl_details_yjdfsj'", RelativeLayout.class);
    target.ll_b_m_d_bbrxx_user_qlx = Utils.findRequiredViewAsType(source, R.id.ll_b_m_d_bbrxx_user_qlx, "field 'll_b_m_d_bbrxx_user_qlx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessManagerDetailsActivity target = this.target;
    // The check comes before anything is cleared, so a second unbind throws IllegalStateException
    // instead of running again on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes any later unbind call hit the guard above, and it
    // also stops this object from holding on to the activity.
    this.target = null;

    // From here on, every bound field of the activity is null, so any code that touches these
    // views after unbind will get null rather than a stale view from the old tree.
    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.btn_activity_business_manager_details_bj = null;
    target.mlv_llx = null;
    target.srl_activity_me_swipfreshlayout = null;
    target.btn_activity_business_manager_details_lqy = null;
    target.btn_activity_business_manager_details_stop = null;
    target.btn_activity_business_manager_details_glbj = null;
    target.ll_b_m_d_bbrxx_qlx = null;
    target.tv_b_m_d_bbxm_v = null;
    target.tv_b_m_d_khxx_name_v = null;
    target.tv_b_m_d_khxx_lxsf_v = null;
    target.tv_b_m_d_khxx_ppmc_v = null;
    target.tv_b_m_d_khxx_yjdfsj_v = null;
    target.tv_b_m_d_bbrxx_name_v = null;
    target.tv_b_m_d_bbrxx_lxfs_v = null;
    target.tv_b_m_d_bbrxx_yhlx_v = null;
    target.tv_b_m_d_bbrxx_name_v_qdry = null;
    target.tv_b_m_d_bbrxx_lxfs_v_qdry = null;
    target.tv_b_m_d_bbrxx_yhlx_v_qdry = null;
    target.ll_b_m_d_bbrxx_qlx_qdry = null;
    target.progressBar = null;
    target.tv_gongsi_namee = null;
    target.tv_zw_namee = null;
    target.rl_details_yjdfsj = null;
    target.ll_b_m_d_bbrxx_user_qlx = null;
  }
}
