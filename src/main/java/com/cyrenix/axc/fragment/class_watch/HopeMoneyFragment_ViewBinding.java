/*
 * Binds HopeMoneyFragment's hope_money_recycle to the hope_money_recycle view when constructed,
 * after the base class binds its own views. Unbind nulls that field before the base class clears
 * its own.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class HopeMoneyFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private HopeMoneyFragment target;

  @UiThread
  public HopeMoneyFragment_ViewBinding(HopeMoneyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.hope_money_recycle = Utils.findRequiredViewAsType(source, R.id.hope_money_recycle, "field 'hope_money_recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HopeMoneyFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hope_money_recycle = null;

    super.unbind();
  }
}
