/*
 * Binds the required WebView from the source view into UserAgreementFragment after the base
 * binding. unbind() clears that field once and then releases the base binding.
 */
package com.cyrenix.axc.fragment.myself;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class UserAgreementFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private UserAgreementFragment target;

  @UiThread
  public UserAgreementFragment_ViewBinding(UserAgreementFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if wv_protocal is missing or is not a WebView.
    target.wvProtocal = Utils.findRequiredViewAsType(source, R.id.wv_protocal, "field 'wvProtocal'", WebView.class);
  }

  @Override
  public void unbind() {
    UserAgreementFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvProtocal = null;

    super.unbind();
  }
}
