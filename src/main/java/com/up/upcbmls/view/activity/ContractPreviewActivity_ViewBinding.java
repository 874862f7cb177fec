/*
 * Binds ContractPreviewActivity's PDF view and return bar to its fields on construction, then sets
 * them back to null on unbind. Views are looked up in the window's decor view unless another root
 * view is passed in.
 */
package com.up.upcbmls.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lidong.pdf.PDFView;
import com.up.upcbmls.R;

public class ContractPreviewActivity_ViewBinding implements Unbinder {
  private ContractPreviewActivity target;

  @UiThread
  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field in its message, if the id is missing from the source
    // view or the view is not of the given class.
    target.pdfViewNetNew = Utils.findRequiredViewAsType(source, R.id.pdfView_net_new, "field 'pdfViewNetNew'", PDFView.class);
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_title_return, "field 'rl_app_title_return'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPreviewActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewNetNew = null;
    target.rl_app_title_return = null;
  }
}
