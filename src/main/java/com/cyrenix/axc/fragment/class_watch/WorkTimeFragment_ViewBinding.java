/*
 * Butter Knife view binding for WorkTimeFragment: the constructor finds the required RecyclerView
 * in the source view and stores it in the fragment's field. unbind nulls that field before the
 * base binding cleans up. Because target is cleared first, a second unbind throws.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class WorkTimeFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private WorkTimeFragment target;

  @UiThread
  public WorkTimeFragment_ViewBinding(WorkTimeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.workTimeRecycle = Utils.findRequiredViewAsType(source, R.id.work_time_recycle, "field 'workTimeRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workTimeRecycle = null;

    super.unbind();
  }
}
