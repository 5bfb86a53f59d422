/*
 * Finds the report list and the empty-page layout in the fragment's view and stores them in its
 * fields once the base binding has run; unbind nulls both fields and then unbinds the base class.
 */
package com.cyrenix.axc.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class ReportInfoFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private ReportInfoFragment target;

  @UiThread
  public ReportInfoFragment_ViewBinding(ReportInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.reportRecycle = Utils.findRequiredViewAsType(source, R.id.report_recycle, "field 'reportRecycle'", RecyclerView.class);
    target.emptyPageRelative = Utils.findRequiredViewAsType(source, R.id.empty_page_relative, "field 'emptyPageRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportInfoFragment target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportRecycle = null;
    target.emptyPageRelative = null;

    super.unbind();
  }
}
