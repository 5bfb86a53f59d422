/*
 * Binds AuthorizeFragment's list and empty-page views from the given root view into the fragment's
 * fields when constructed, and nulls them again in unbind. After the first unbind, target is null,
 * so a second unbind throws.
 */
package com.cyrenix.axc.fragment.authorize;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class AuthorizeFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private AuthorizeFragment target;

  @UiThread
  public AuthorizeFragment_ViewBinding(AuthorizeFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout must contain both ids.
    target.authorizeRecycle = Utils.findRequiredViewAsType(source, R.id.authorize_recycle, "field 'authorizeRecycle'", RecyclerView.class);
    target.emptyPageRelative = Utils.findRequiredViewAsType(source, R.id.empty_page_relative, "field 'emptyPageRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AuthorizeFragment target = this.target;
    // The null target marks bindings as already cleared, which makes unbind callable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorizeRecycle = null;
    target.emptyPageRelative = null;

    super.unbind();
  }
}
