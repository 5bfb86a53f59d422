package com.cyrenix.axc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the title bar of base_mvc_fragment_layout. Every fragment binding extends this one, so
 * the title bar is bound first and released last.
 */
public class BaseMvcFragment_ViewBinding implements Unbinder {
  private BaseMvcFragment target;

  @UiThread
  public BaseMvcFragment_ViewBinding(BaseMvcFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.next_next = Utils.findRequiredViewAsType(source, R.id.next_next, "field 'next_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMvcFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivLeft = null;
    target.next_next = null;
  }
}
