/*
 * Connects the views of a HomeOrdinaryUserFragment layout to that fragment's fields, and later
 * disconnects them. The constructor needs the fragment's inflated root view as source, because
 * each field is looked up by id inside it. unbind is the counterpart: it may be called once, after
 * which the binder holds no fragment and the fragment holds none of these views. The constructor
 * writes exactly the fields that unbind clears, so a view added to one list must be added to the
 * other.
 */
package com.up.upcbmls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner2;
import com.up.upcbmls.R;
import com.up.upcbmls.view.diy.horizontallistview.HorizontalListView;
import com.up.upcbmls.view.diy.imageview.RoundImageView;
import com.up.upcbmls.view.diy.marqueeview.MarqueeViewObject;
import com.up.upcbmls.view.diy.refresh.VpSwipeRefreshLayout;
import com.up.upcbmls.view.diy.viewpager.ViewPagerSlide;

public class HomeOrdinaryUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats a null value as the marker that
   * bindings were already cleared.
   */
  private HomeOrdinaryUserFragment target;

  /**
   * Must be called on the UI thread, as the annotation requires, because it reads from the view
   * hierarchy.
   */
  @UiThread
  public HomeOrdinaryUserFragment_ViewBinding(HomeOrdinaryUserFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType finds the view by id under source and casts it to the given
    // class. In Butter Knife a missing view or a wrong type raises IllegalStateException, and its
    // message includes the quoted field description. A layout change that drops or retypes one of
    // these ids therefore fails here, at bind time, rather than later in use.
    target.vsrl_home_refresh = Utils.findRequiredViewAsType(source, R.id.vsrl_home_refresh, "field 'vsrl_home_refresh'", VpSwipeRefreshLayout.class);
    target.tab_home_type_list = Utils.findRequiredViewAsType(source, R.id.tab_home_type_list, "field 'tab_home_type_list'", TabLayout.class);
    target.vps_main_type_list = Utils.findRequiredViewAsType(source, R.id.vps_main_type_list, "field 'vps_main_type_list'", ViewPagerSlide.class);
    target.tv_fragment_home_search_city = Utils.findRequiredViewAsType(source, R.id.tv_fragment_home_search_city, "field 'tv_fragment_home_search_city'", TextView.class);
    target.ll_fragment_home_zsp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_zsp, "field 'll_fragment_home_zsp'", LinearLayout.class);
    target.ll_fragment_home_msp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_msp, "field 'll_fragment_home_msp'", LinearLayout.class);
    target.ll_fragment_home_syxp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_syxp, "field 'll_fragment_home_syxp'", LinearLayout.class);
    target.ll_fragment_home_pdzq = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_pdzq, "field 'll_fragment_home_pdzq'", LinearLayout.class);
    target.ll_fragment_home_zxzl = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_zxzl, "field 'll_fragment_home_zxzl'", LinearLayout.class);
    target.ll_fragment_home_mxzl = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_mxzl, "field 'll_fragment_home_mxzl'", LinearLayout.class);
    target.ll_fragment_home_xzlxp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_xzlxp, "field 'll_fragment_home_xzlxp'", LinearLayout.class);
    target.ll_fragment_home_qzxx = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_qzxx, "field 'll_fragment_home_qzxx'", LinearLayout.class);
    target.ll_fragment_home_qgxx = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_qgxx, "field 'll_fragment_home_qgxx'", LinearLayout.class);
    target.ll_fragment_home_sbd = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_sbd, "field 'll_fragment_home_sbd'", LinearLayout.class);
    target.ll_fragment_home_sbpg = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_sbpg, "field 'll_fragment_home_sbpg'", LinearLayout.class);
    target.tv_fyfbl = Utils.findRequiredViewAsType(source, R.id.tv_fyfbl, "field 'tv_fyfbl'", TextView.class);
    target.tv_kyfbl = Utils.findRequiredViewAsType(source, R.id.tv_kyfbl, "field 'tv_kyfbl'", TextView.class);
    // Library and custom view types are cast the same way. The layout must declare these exact
    // classes, or subclasses of them, at these ids.
    target.xbanner_banner = Utils.findRequiredViewAsType(source, R.id.xbanner_banner, "field 'xbanner_banner'", XBanner2.class);
    target.mqv_fragment_home_pydt = Utils.findRequiredViewAsType(source, R.id.mqv_fragment_home_pydt, "field 'mqv_fragment_home_pydt'", MarqueeViewObject.class);
    target.activity_popup = Utils.findRequiredViewAsType(source, R.id.activity_popup, "field 'activity_popup'", LinearLayout.class);
    target.ll_fragment_home_pp_zs = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_pp_zs, "field 'll_fragment_home_pp_zs'", LinearLayout.class);
    target.ll_fragment_home_pp_jm = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_pp_jm, "field 'll_fragment_home_pp_jm'", LinearLayout.class);
    target.ll_fragment_home_jjrrk = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_jjrrk, "field 'll_fragment_home_jjrrk'", LinearLayout.class);
    target.ll_fragment_home_ou_zxwt = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_ou_zxwt, "field 'll_fragment_home_ou_zxwt'", LinearLayout.class);
    target.ll_fragment_home_fxapp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_home_fxapp, "field 'll_fragment_home_fxapp'", LinearLayout.class);
    target.hlv_dktj = Utils.findRequiredViewAsType(source, R.id.hlv_dktj, "field 'hlv_dktj'", HorizontalListView.class);
    target.ll_home_wyzhp_all_click = Utils.findRequiredViewAsType(source, R.id.ll_home_wyzhp_all_click, "field 'll_home_wyzhp_all_click'", LinearLayout.class);
    target.riv_home_wyzhp_user_photo = Utils.findRequiredViewAsType(source, R.id.riv_home_wyzhp_user_photo, "field 'riv_home_wyzhp_user_photo'", RoundImageView.class);
    // Last binding. Each id maps to exactly one fragment field, and those fields must not be
    // private, because they are assigned directly from this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Clearing happens in two steps. First the binder detaches from its target, then every view
   * field is nulled so the fragment no longer references the old view hierarchy.
   */
  @Override
  public void unbind() {
    HomeOrdinaryUserFragment target = this.target;
    // A second unbind call arrives here with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before the fields are cleared, so the binder drops its fragment reference even though
    // the local copy is still used below.
    this.target = null;

    // Order mirrors the constructor. After this the fragment must not touch these fields until a
    // new binding is made, or it gets a NullPointerException.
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
    target.xbanner_banner = null;
    target.mqv_fragment_home_pydt = null;
    target.activity_popup = null;
    target.ll_fragment_home_pp_zs = null;
    target.ll_fragment_home_pp_jm = null;
    target.ll_fragment_home_jjrrk = null;
    target.ll_fragment_home_ou_zxwt = null;
    target.ll_fragment_home_fxapp = null;
    target.hlv_dktj = null;
    target.ll_home_wyzhp_all_click = null;
    target.riv_home_wyzhp_user_photo = null;
    target.recyclerView = null;
  }
}
