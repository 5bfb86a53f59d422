/*
 * Binds SettingFragment's five TextView buttons from the source view, gives each a debounced click
 * listener, and reverses all of this in unbind(). The logout button differs from the other four.
 * Two onViewClicked methods are registered for its id, so its one listener calls both: the
 * no-argument method first, then the one that takes the view.
 */
package com.cyrenix.axc.fragment.myself;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class SettingFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  /**
   * Cleared by unbind(); a null value means the binding has already been released.
   */
  private SettingFragment target;

  private View settingBtnUnloadView;

  private View settingBtnGradeView;

  private View settingBtnMoreServiceproView;

  private View settingBtnMoreAboutzxView;

  private View shouquXiugaiPasswordLinerView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both handler methods so that an error for a missing id shows which
    // bindings depend on it.
    view = Utils.findRequiredView(source, R.id.setting_btn_unload, "field 'settingBtnUnload', method 'onViewClicked', and method 'onViewClicked'");
    target.settingBtnUnload = Utils.castView(view, R.id.setting_btn_unload, "field 'settingBtnUnload'", TextView.class);
    settingBtnUnloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked() returns before onViewClicked(p0) opens the logout dialog, so any code
        // added to the no-argument method runs first.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // Each of these four ids maps only to the view-taking handler, which tells them apart with
    // getId().
    view = Utils.findRequiredView(source, R.id.setting_btn_grade, "field 'settingBtnGrade' and method 'onViewClicked'");
    target.settingBtnGrade = Utils.castView(view, R.id.setting_btn_grade, "field 'settingBtnGrade'", TextView.class);
    settingBtnGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn_more_servicepro, "field 'settingBtnMoreServicepro' and method 'onViewClicked'");
    target.settingBtnMoreServicepro = Utils.castView(view, R.id.setting_btn_more_servicepro, "field 'settingBtnMoreServicepro'", TextView.class);
    settingBtnMoreServiceproView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn_more_aboutzx, "field 'settingBtnMoreAboutzx' and method 'onViewClicked'");
    target.settingBtnMoreAboutzx = Utils.castView(view, R.id.setting_btn_more_aboutzx, "field 'settingBtnMoreAboutzx'", TextView.class);
    settingBtnMoreAboutzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouqu_xiugai_password_liner, "field 'shouquXiugaiPasswordLiner' and method 'onViewClicked'");
    target.shouquXiugaiPasswordLiner = Utils.castView(view, R.id.shouqu_xiugai_password_liner, "field 'shouquXiugaiPasswordLiner'", TextView.class);
    shouquXiugaiPasswordLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Unbinding twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBtnUnload = null;
    target.settingBtnGrade = null;
    target.settingBtnMoreServicepro = null;
    target.settingBtnMoreAboutzx = null;
    target.shouquXiugaiPasswordLiner = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    settingBtnUnloadView.setOnClickListener(null);
    settingBtnUnloadView = null;
    settingBtnGradeView.setOnClickListener(null);
    settingBtnGradeView = null;
    settingBtnMoreServiceproView.setOnClickListener(null);
    settingBtnMoreServiceproView = null;
    settingBtnMoreAboutzxView.setOnClickListener(null);
    settingBtnMoreAboutzxView = null;
    shouquXiugaiPasswordLinerView.setOnClickListener(null);
    shouquXiugaiPasswordLinerView = null;

    // The base binding is released after this class's own fields and listeners.
    super.unbind();
  }
}
