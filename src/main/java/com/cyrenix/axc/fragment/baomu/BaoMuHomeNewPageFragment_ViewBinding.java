/*
 * Binds BaoMuHomeNewPageFragment's header and details views and routes clicks on the details block
 * to the fragment's onViewClicked. The clicked view is also kept in a field of its own, so unbind
 * can remove its listener after the fragment's fields have been nulled.
 */
package com.cyrenix.axc.fragment.baomu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class BaoMuHomeNewPageFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private BaoMuHomeNewPageFragment target;

  private View baomuDetailsLinerView;

  @UiThread
  public BaoMuHomeNewPageFragment_ViewBinding(final BaoMuHomeNewPageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.headInfo = Utils.findRequiredViewAsType(source, R.id.head_info, "field 'headInfo'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click method, and the error message names both, so
    // the id must exist and be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.baomu_details_liner, "field 'baomuDetailsLiner' and method 'onViewClicked'");
    target.baomuDetailsLiner = Utils.castView(view, R.id.baomu_details_liner, "field 'baomuDetailsLiner'", RelativeLayout.class);
    baomuDetailsLinerView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaoMuHomeNewPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headInfo = null;
    target.baomuDetailsLiner = null;

    // The listener is removed so the view no longer holds the fragment after unbind, and a repeat
    // unbind is blocked by the target null check above.
    baomuDetailsLinerView.setOnClickListener(null);
    baomuDetailsLinerView = null;

    super.unbind();
  }
}
