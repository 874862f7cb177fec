/*
 * Binds a HomeAgentFragmentbf to views of an inflated layout and later releases them. The
 * constructor looks up each view by resource id under source, casts it to the declared class, and
 * assigns it directly to a field of the fragment. unbind forgets the target and nulls those same
 * fields. The set of fields matches the HomeAgentFragment binding, except that this one binds
 * imggSyDzq and has no horizontal list or img_fragmen_dzqz field. Every field assigned in the
 * constructor is cleared in unbind, and that pairing has to be kept when a binding is added or
 * removed.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner2;
import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.imageview.RoundImageView;
import com.up.upcbmls.view.diy.marqueeview.MarqueeViewObject;
import com.up.upcbmls.view.diy.refresh.VpSwipeRefreshLayout;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class HomeAgentFragmentbf_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the binding as already
   * released.
   */
  private HomeAgentFragmentbf target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException if the id is missing under
   * source or the view has the wrong class. The quoted text appears only in that message. A
   * failure part-way leaves the earlier fields assigned on the fragment.
   */
  public HomeAgentFragmentbf_ViewBinding(HomeAgentFragmentbf target, View source) {
    this.target = target;

    // Bound first, from id imgg_sy_dzq. Here the field name follows the id, unlike the
    // img_fragmen_dzqz binding in the other fragments, which uses the same id.
    target.imggSyDzq = Utils.findRequiredViewAsType(source, R.id.imgg_sy_dzq,
            "field 'imggSyDzq'", ImageView.class);
    target.vsrl_home_refresh =
        Utils.findRequiredViewAsType(source, R.id.vsrl_home_refresh, "field 'vsrl_home_refresh'",
            VpSwipeRefreshLayout.class);
    target.tab_home_type_list =
        Utils.findRequiredViewAsType(source, R.id.tab_home_type_list, "field 'tab_home_type_list'",
            TabLayout.class);
    target.vps_main_type_list =
        Utils.findRequiredViewAsType(source, R.id.vps_main_type_list, "field 'vps_main_type_list'",
            ViewPagerSlide.class);
    target.tv_fragment_home_search_city =
        Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_city,
            "field 'tv_fragment_home_search_city'", TextView.class);
    target.ll_fragment_home_zsp =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_zsp, "field 'll_fragment_home_zsp'",
            LinearLayout.class);
    target.ll_fragment_home_msp =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_msp, "field 'll_fragment_home_msp'",
            LinearLayout.class);
    target.ll_fragment_home_syxp =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_syxp, "field 'll_fragment_home_syxp'",
            LinearLayout.class);
    target.ll_fragment_home_pdzq_agent =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_pdzq_agent,
            "field 'll_fragment_home_pdzq_agent'", LinearLayout.class);
    target.ll_fragment_home_zxzl =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_zxzl, "field 'll_fragment_home_zxzl'",
            LinearLayout.class);
    target.ll_fragment_home_mxzl =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_mxzl, "field 'll_fragment_home_mxzl'",
            LinearLayout.class);
    target.ll_fragment_home_xzlxp =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_xzlxp, "field 'll_fragment_home_xzlxp'",
            LinearLayout.class);
    // The field ll_fragment_home_fztd is taken from the view with id ll_fragment_home_tjpy_agent,
    // not from an id matching its own name. Renaming either one requires checking this line.
    target.ll_fragment_home_fztd =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_tjpy_agent, "field 'll_fragment_home_fztd'",
            LinearLayout.class);
    target.ll_fragment_home_qzxx =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_qzxx, "field 'll_fragment_home_qzxx'",
            LinearLayout.class);
    target.ll_fragment_home_qgxx =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_qgxx, "field 'll_fragment_home_qgxx'",
            LinearLayout.class);
    target.ll_fragment_home_sbd =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_sbd, "field 'll_fragment_home_sbd'",
            LinearLayout.class);
    target.ll_fragment_home_sbpg =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_sbpg, "field 'll_fragment_home_sbpg'",
            LinearLayout.class);
    target.tv_fyfbl =
        Utils.findRequiredViewAsType(source, R.id.tv_fyfbl, "field 'tv_fyfbl'", TextView.class);
    target.tv_kyfbl =
        Utils.findRequiredViewAsType(source, R.id.tv_kyfbl, "field 'tv_kyfbl'", TextView.class);
    target.xbanner_banner =
        Utils.findRequiredViewAsType(source, R.id.xbanner_banner, "field 'xbanner_banner'",
            XBanner2.class);
    target.iv_home_fyfb =
        Utils.findRequiredViewAsType(source, R.id.iv_home_fyfb, "field 'iv_home_fyfb'",
            ImageView.class);
    target.iv_home_kyfb =
        Utils.findRequiredViewAsType(source, R.id.iv_home_kyfb, "field 'iv_home_kyfb'",
            ImageView.class);
    target.mqv_fragment_home_pydt =
        Utils.findRequiredViewAsType(source, R.id.mqv_fragment_home_pydt,
            "field 'mqv_fragment_home_pydt'", MarqueeViewObject.class);
    target.activity_popup =
        Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'",
            LinearLayout.class);
    target.ll_fragment_home_pp_zs =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_pp_zs,
            "field 'll_fragment_home_pp_zs'", LinearLayout.class);
    target.ll_fragment_home_pp_jm =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_pp_jm,
            "field 'll_fragment_home_pp_jm'", LinearLayout.class);
    // An ImageView with its own id, separate from the LinearLayout bound to ll_fragment_home_fztd.
    target.iv_fragment_home_agent_tjpy_fztd =
        Utils.findRequiredViewAsType(source, R.id.iv_fragment_home_agent_tjpy_fztd,
            "field 'iv_fragment_home_agent_tjpy_fztd'", ImageView.class);

    // Unlike the HomeAgentFragment binding, no horizontal list view is looked up between this line
    // and the previous one.
    target.ll_home_wyzhp_all_click =
        Utils.findRequiredViewAsType(source, R.id.ll_home_wyzhp_all_click,
            "field 'll_home_wyzhp_all_click'", LinearLayout.class);
    target.riv_home_wyzhp_user_photo =
        Utils.findRequiredViewAsType(source, R.id.riv_home_wyzhp_user_photo,
            "field 'riv_home_wyzhp_user_photo'", RoundImageView.class);
    // The last required lookup; its id must exist in the layout, or construction fails after every
    // field above has been set.
    target.recyclerView =  Utils.findRequiredViewAsType(source,R.id.recyclerView,
        "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * May be called only once; the second call throws, because target is already null.
   */
  @Override public void unbind() {
    HomeAgentFragmentbf target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a repeated call fails at the check above instead of
    // running the clear list again.
    this.target = null;

    // imggSyDzq comes first here, matching its position in the constructor. Afterwards the
    // fragment keeps no view references, and its code must not read these fields until it is bound
    // again.
    target.imggSyDzq=null;
    target.vsrl_home_refresh = null;
    target.tab_home_type_list = null;
    target.vps_main_type_list = null;
    target.tv_fragment_home_search_city = null;
    target.ll_fragment_home_zsp = null;
    target.ll_fragment_home_msp = null;
    target.ll_fragment_home_syxp = null;
    target.ll_fragment_home_pdzq_agent = null;
    target.ll_fragment_home_zxzl = null;
    target.ll_fragment_home_mxzl = null;
    target.ll_fragment_home_xzlxp = null;
    target.ll_fragment_home_fztd = null;
    target.ll_fragment_home_qzxx = null;
    target.ll_fragment_home_qgxx = null;
    target.ll_fragment_home_sbd = null;
    target.ll_fragment_home_sbpg = null;
    target.tv_fyfbl = null;
    target.tv_kyfbl = null;
    target.xbanner_banner = null;
    target.iv_home_fyfb = null;
    target.iv_home_kyfb = null;
    target.mqv_fragment_home_pydt = null;
    target.activity_popup = null;
    target.ll_fragment_home_pp_zs = null;
    target.ll_fragment_home_pp_jm = null;
    target.iv_fragment_home_agent_tjpy_fztd = null;
      target.ll_home_wyzhp_all_click = null;
    target.riv_home_wyzhp_user_photo = null;
      // Last of the 30 clears, one for each field assigned in the constructor.
      target.recyclerView = null;

  }
}
