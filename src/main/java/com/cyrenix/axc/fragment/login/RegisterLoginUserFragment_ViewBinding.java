/*
 * Binds RegisterLoginUserFragment's axcPhoneLoginBtn field and sends clicks from it and from
 * axc_wx_login_btn to onViewClicked through debouncing listeners. unbind clears the field and both
 * listeners, and throws if it is called a second time.
 */
package com.cyrenix.axc.fragment.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class RegisterLoginUserFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private RegisterLoginUserFragment target;

  /**
   * Both views are kept so unbind can detach their listeners.
   */
  private View phoneLoginBtnView;
  private View wxLoginBtnView;

  @UiThread
  public RegisterLoginUserFragment_ViewBinding(final RegisterLoginUserFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.axc_phone_login_btn, "field 'axcPhoneLoginBtn' and method 'onViewClicked'");
    // Cast to RelativeLayout to match the field type; a view of another type would make castView
    // throw.
    target.axcPhoneLoginBtn = Utils.castView(view, R.id.axc_phone_login_btn, "field 'axcPhoneLoginBtn'", RelativeLayout.class);
    phoneLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is set here, because the fragment declares no field for this button, so
    // unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.axc_wx_login_btn, "method 'onViewClicked'");
    wxLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterLoginUserFragment target = this.target;
    // After the first unbind target is null, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.axcPhoneLoginBtn = null;

    phoneLoginBtnView.setOnClickListener(null);
    phoneLoginBtnView = null;
    // Removing both listeners stops clicks from reaching a fragment whose views are gone.
    wxLoginBtnView.setOnClickListener(null);
    wxLoginBtnView = null;

    super.unbind();
  }
}
