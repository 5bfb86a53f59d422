/*
 * Connects ChoiceIdentityFragment's two button fields and its click handler to views in the
 * fragment's layout. The constructor looks up each button, stores it in the fragment and routes
 * its clicks to onViewClicked. unbind undoes all of this once. The message strings name the field
 * and method for the error thrown when a view is not found.
 */
package com.cyrenix.axc.fragment.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class ChoiceIdentityFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private ChoiceIdentityFragment target;

  /**
   * Kept here so unbind can remove the listeners after the fragment's own fields are nulled.
   */
  private View guzhuBtnView;
  private View jiazhengBtnView;

  @UiThread
  public ChoiceIdentityFragment_ViewBinding(final ChoiceIdentityFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guzhu_btn, "field 'guzhuBtn' and method 'onViewClicked'");
    target.guzhuBtn = Utils.castView(view, R.id.guzhu_btn, "field 'guzhuBtn'", RelativeLayout.class);
    guzhuBtnView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not call select_identity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiazheng_btn, "field 'jiazhengBtn' and method 'onViewClicked'");
    target.jiazhengBtn = Utils.castView(view, R.id.jiazheng_btn, "field 'jiazhengBtn'", RelativeLayout.class);
    jiazhengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceIdentityFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guzhuBtn = null;
    target.jiazhengBtn = null;

    guzhuBtnView.setOnClickListener(null);
    guzhuBtnView = null;
    jiazhengBtnView.setOnClickListener(null);
    jiazhengBtnView = null;

    // The base class bindings are cleared last, after this class's own.
    super.unbind();
  }
}
