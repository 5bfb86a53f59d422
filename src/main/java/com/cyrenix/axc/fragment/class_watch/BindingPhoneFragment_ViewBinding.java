/*
 * Binds BindingPhoneFragment's two input fields and its send-code button from the inflated layout,
 * and undoes this on unbind. Only the button gets a click listener. It calls the fragment's
 * no-argument onViewClicked, which reads the phone field bound here, so both must be bound before
 * a tap can arrive.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class BindingPhoneFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private BindingPhoneFragment target;

  /**
   * Kept so unbind can remove the listener from the button.
   */
  private View bingdiingSendYzmCodeView;

  @UiThread
  public BindingPhoneFragment_ViewBinding(final BindingPhoneFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.bingdiingPhoneEdittext = Utils.findRequiredViewAsType(source, R.id.bingdiing_phone_edittext, "field 'bingdiingPhoneEdittext'", EditText.class);
    target.bingdiingYzmCodeEdittext = Utils.findRequiredViewAsType(source, R.id.bingdiing_yzm_code_edittext, "field 'bingdiingYzmCodeEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bingdiing_send_yzm_code, "field 'bingdiingSendYzmCode' and method 'onViewClicked'");
    target.bingdiingSendYzmCode = Utils.castView(view, R.id.bingdiing_send_yzm_code, "field 'bingdiingSendYzmCode'", TextView.class);
    bingdiingSendYzmCodeView = view;
    // Debounced, so rapid repeat taps call onViewClicked once. The clicked view is not passed on
    // because onViewClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bingdiingPhoneEdittext = null;
    target.bingdiingYzmCodeEdittext = null;
    target.bingdiingSendYzmCode = null;

    // Detaching the listener drops the button's reference to the fragment before the field is
    // cleared.
    bingdiingSendYzmCodeView.setOnClickListener(null);
    bingdiingSendYzmCodeView = null;

    super.unbind();
  }
}
