/*
 * Wires LoginActivity's annotated fields and its onViewClicked handler to the views under a root
 * view. The one-argument constructor uses the window's decor view as that root. Each view is
 * looked up by id and cast to its field type, and the three clickable ones get a debouncing
 * listener that forwards to onViewClicked. Those three views are also kept in fields so unbind can
 * detach their listeners. unbind clears everything once; calling it a second time throws.
 */
package com.cyrenix.axc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Its null value marks the bindings as already released; unbind checks it first.
   */
  private LoginActivity target;

  private View view2131165258;

  private View view2131165259;

  private View view2131165630;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, so the layout must contain
    // every bound view.
    view = Utils.findRequiredView(source, R.id.axc_phone_login_btn, "field 'axcPhoneLoginBtn' and method 'onViewClicked'");
    target.axcPhoneLoginBtn = Utils.castView(view, R.id.axc_phone_login_btn, "field 'axcPhoneLoginBtn'", RelativeLayout.class);
    view2131165258 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not send two
    // login or SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.axc_wx_login_btn, "field 'axcWxLoginBtn' and method 'onViewClicked'");
    target.axcWxLoginBtn = Utils.castView(view, R.id.axc_wx_login_btn, "field 'axcWxLoginBtn'", RelativeLayout.class);
    view2131165259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit texts only get fields and no listener, so they need no stored reference for unbind.
    target.loginPhoneEdittext = Utils.findRequiredViewAsType(source, R.id.login_phone_edittext, "field 'loginPhoneEdittext'", EditText.class);
    target.loginYzmEdittext = Utils.findRequiredViewAsType(source, R.id.login_yzm_edittext, "field 'loginYzmEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yzm, "field 'yzm' and method 'onViewClicked'");
    target.yzm = Utils.castView(view, R.id.yzm, "field 'yzm'", TextView.class);
    view2131165630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind; target is cleared just after, so only the first call gets
    // past this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.axcPhoneLoginBtn = null;
    target.axcWxLoginBtn = null;
    target.loginPhoneEdittext = null;
    target.loginYzmEdittext = null;
    target.yzm = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    view2131165258.setOnClickListener(null);
    view2131165258 = null;
    view2131165259.setOnClickListener(null);
    view2131165259 = null;
    view2131165630.setOnClickListener(null);
    view2131165630 = null;
  }
}
