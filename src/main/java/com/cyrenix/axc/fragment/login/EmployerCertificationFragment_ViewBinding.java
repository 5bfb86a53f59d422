/*
 * Binds EmployerCertificationFragment's two EditText fields, its TextView and the
 * choose_minzu_liner row. Only the row gets a listener, which calls the no-argument onViewClicked.
 * unbind nulls the four fields and detaches the row's listener, and may run once only. Each lookup
 * throws with the given field description if the view is absent from the layout.
 */
package com.cyrenix.axc.fragment.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class EmployerCertificationFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private EmployerCertificationFragment target;

  private View chooseMinzuLinerView;

  @UiThread
  public EmployerCertificationFragment_ViewBinding(final EmployerCertificationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call, enough for views that only need a field.
    target.shimingNameEdittext = Utils.findRequiredViewAsType(source, R.id.shiming_name_edittext, "field 'shimingNameEdittext'", EditText.class);
    target.shimingSfzCardEdittext = Utils.findRequiredViewAsType(source, R.id.shiming_sfz_card_edittext, "field 'shimingSfzCardEdittext'", EditText.class);
    target.minzuEdittext = Utils.findRequiredViewAsType(source, R.id.minzu_edittext, "field 'minzuEdittext'", TextView.class);
    // The row needs a field and a listener, so it is found first, then cast, and the plain view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.choose_minzu_liner, "field 'chooseMinzuLiner' and method 'onViewClicked'");
    target.chooseMinzuLiner = Utils.castView(view, R.id.choose_minzu_liner, "field 'chooseMinzuLiner'", LinearLayout.class);
    chooseMinzuLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmployerCertificationFragment target = this.target;
    // A second unbind fails here, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimingNameEdittext = null;
    target.shimingSfzCardEdittext = null;
    target.minzuEdittext = null;
    target.chooseMinzuLiner = null;

    // The row's listener is removed through the saved view, since the fragment's field was just
    // nulled.
    chooseMinzuLinerView.setOnClickListener(null);
    chooseMinzuLinerView = null;

    super.unbind();
  }
}
