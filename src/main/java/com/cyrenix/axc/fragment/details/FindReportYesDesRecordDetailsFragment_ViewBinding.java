/*
 * Butter Knife view binding for the report screen. The constructor looks up eight required views
 * by id and assigns each to the fragment field of the same name, cast to that field's type. unbind
 * nulls those same fields and then lets the base binding clear its own. If a view is missing or
 * has another type, findRequiredViewAsType throws, and the field's name appears in its message.
 */
package com.cyrenix.axc.fragment.details;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class FindReportYesDesRecordDetailsFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private FindReportYesDesRecordDetailsFragment target;

  @UiThread
  public FindReportYesDesRecordDetailsFragment_ViewBinding(FindReportYesDesRecordDetailsFragment target,
      View source) {
    // The base binding runs before these lookups, on the same target and source view.
    super(target, source);
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", LinearLayout.class);
    target.BmUserNameDetails = Utils.findRequiredViewAsType(source, R.id._bm_userName_details, "field 'BmUserNameDetails'", TextView.class);
    target.BmBirthdayDetails = Utils.findRequiredViewAsType(source, R.id._bm_birthday_details, "field 'BmBirthdayDetails'", TextView.class);
    target.BmSexDetails = Utils.findRequiredViewAsType(source, R.id._bm_sex_details, "field 'BmSexDetails'", TextView.class);
    target.BmTrueIdcardDetails = Utils.findRequiredViewAsType(source, R.id._bm_trueIdcard_details, "field 'BmTrueIdcardDetails'", TextView.class);
    target.BmMinzuDetails = Utils.findRequiredViewAsType(source, R.id._bm_minzu_details, "field 'BmMinzuDetails'", TextView.class);
    target.isShowFanzuiRelatice = Utils.findRequiredViewAsType(source, R.id.is_show_fanzui_relatice, "field 'isShowFanzuiRelatice'", RelativeLayout.class);
    target.fanzuiContent = Utils.findRequiredViewAsType(source, R.id.fanzui_content, "field 'fanzuiContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FindReportYesDesRecordDetailsFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.BmUserNameDetails = null;
    target.BmBirthdayDetails = null;
    target.BmSexDetails = null;
    target.BmTrueIdcardDetails = null;
    target.BmMinzuDetails = null;
    target.isShowFanzuiRelatice = null;
    target.fanzuiContent = null;

    super.unbind();
  }
}
