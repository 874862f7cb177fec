/*
 * Attaches a HomeFragment to the views of its inflated layout and releases them when done. The
 * constructor resolves each resource id under source, checks the class of the view, and stores it
 * directly in a fragment field. unbind clears the stored target and then nulls every one of those
 * fields. Each field assigned in the constructor appears again in unbind, so the two lists must be
 * edited together.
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null and uses that state to refuse a second
   * call.
   */
  private HomeFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent under source or the
   * view is not of the requested class; the quoted field text serves only in that message. An
   * exception part-way leaves the fields bound so far assigned.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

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
    // This binding uses id ll_fragment_home_pdzq. The agent bindings use
    // ll_fragment_home_pdzq_agent, so the two fragments need layouts with different ids here.
    target.ll_fragment_home_pdzq =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_pdzq, "field 'll_fragment_home_pdzq'",
            LinearLayout.class);
    target.ll_fragment_home_zxzl =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_zxzl, "field 'll_fragment_home_zxzl'",
            LinearLayout.class);
    target.ll_fragment_home_mxzl =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_mxzl, "field 'll_fragment_home_mxzl'",
            LinearLayout.class);
    target.ll_fragment_home_xzlxp =
        Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_xzlxp, "field 'll_fragment_home_xzlxp'",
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
    // The field img_fragmen_dzqz is filled from id imgg_sy_dzq, so the field name and the id do
    // not match.
    target.img_fragmen_dzqz=Utils.findRequiredViewAsType(source,R.id.imgg_sy_dzq,
            "field 'img_fragmen_dzqz'",ImageView.class);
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
    target.ll_home_wyzhp_all_click =
        Utils.findRequiredViewAsType(source, R.id.ll_home_wyzhp_all_click,
            "field 'll_home_wyzhp_all_click'", LinearLayout.class);
    target.riv_home_wyzhp_user_photo =
        Utils.findRequiredViewAsType(source, R.id.riv_home_wyzhp_user_photo,
            "field 'riv_home_wyzhp_user_photo'", RoundImageView.class);
      // The final lookup; the layout must contain a RecyclerView with this id, or construction
      // throws after all the fields above are set.
      target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView, "field 'recyclerView'",
              RecyclerView.class);
  }

  /**
   * Allowed once per binding; after the first call target is null and the next call throws.
   */
  @Override public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated call into the exception above instead of a second
    // pass over the fields.
    this.target = null;

    // From here the fragment drops all its view references. Code that touches these fields after
    // unbind sees null.
    target.vsrl_home_refresh = null;
    target.tab_home_type_list = null;
    target.vps_main_type_list = null;
    target.tv_fragment_home_search_city = null;
    target.ll_fragment_home_zsp = null;
    target.ll_fragment_home_msp = null;
    target.ll_fragment_home_syxp = null;
    target.ll_fragment_home_pdzq = null;
    target.ll_fragment_home_zxzl = null;
    target.ll_fragment_home_mxzl = null;
    target.ll_fragment_home_xzlxp = null;
    target.ll_fragment_home_qzxx = null;
    target.ll_fragment_home_qgxx = null;
    target.ll_fragment_home_sbd = null;
    target.ll_fragment_home_sbpg = null;
    target.tv_fyfbl = null;
    target.tv_kyfbl = null;
      target.img_fragmen_dzqz=null;
    target.xbanner_banner = null;
    target.iv_home_fyfb = null;
    target.iv_home_kyfb = null;
    target.mqv_fragment_home_pydt = null;
    target.activity_popup = null;
    target.ll_home_wyzhp_all_click = null;
    target.riv_home_wyzhp_user_photo = null;
      // Last of the 26 clears, one for each field set in the constructor.
      target.recyclerView=null;
  }
}
