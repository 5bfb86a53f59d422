/*
 * Binds HopeWorkFragment's hopeWorkRecycle to the hope_work_recycle view when constructed, after
 * the base class binds its own views. Unbind nulls that field before the base class clears its
 * own.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class HopeWorkFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private HopeWorkFragment target;

  @UiThread
  public HopeWorkFragment_ViewBinding(HopeWorkFragment target, View source) {
    super(target, source);

    this.target = target;

    target.hopeWorkRecycle = Utils.findRequiredViewAsType(source, R.id.hope_work_recycle, "field 'hopeWorkRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HopeWorkFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hopeWorkRecycle = null;

    super.unbind();
  }
}
