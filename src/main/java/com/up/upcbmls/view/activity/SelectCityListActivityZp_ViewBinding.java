/*
 * Wires the title text, back button and city grid of SelectCityListActivityZp to its fields, with
 * each lookup throwing if the id is absent or the view is of another type. Unbind nulls those
 * fields once and throws if it is called again.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.up.upcbmls.R;

public class SelectCityListActivityZp_ViewBinding implements Unbinder {
  private SelectCityListActivityZp target;

  public SelectCityListActivityZp_ViewBinding(SelectCityListActivityZp target) {
    // Searches from the decor view, so binding has to follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityListActivityZp_ViewBinding(SelectCityListActivityZp target, View source) {
    this.target = target;

    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.gv_open_city = Utils.findRequiredViewAsType(source, R.id.gv_open_city, "field 'gv_open_city'", GridView.class);
  }

  @Override
  public void unbind() {
    SelectCityListActivityZp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is caught by the guard above.
    this.target = null;

    target.tv_app_title_title = null;
    target.rl_app_title_return = null;
    target.gv_open_city = null;
  }
}
