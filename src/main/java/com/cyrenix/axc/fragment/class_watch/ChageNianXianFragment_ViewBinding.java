/*
 * Binds ChageNianXianFragment's year-choice RecyclerView from the layout and nulls it on unbind.
 * No view here has a click listener, so unbind has only this one field to clear before the
 * superclass unbinds its own views.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class ChageNianXianFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private ChageNianXianFragment target;

  @UiThread
  public ChageNianXianFragment_ViewBinding(ChageNianXianFragment target, View source) {
    super(target, source);

    this.target = target;

    target.chageNianxianRecycle = Utils.findRequiredViewAsType(source, R.id.chage_nianxian_recycle, "field 'chageNianxianRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChageNianXianFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chageNianxianRecycle = null;

    super.unbind();
  }
}
