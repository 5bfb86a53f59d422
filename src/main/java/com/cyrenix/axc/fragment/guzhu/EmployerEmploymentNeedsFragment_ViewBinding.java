/*
 * Butter Knife view binding for the hiring-needs screen. It assigns five required views to the
 * fragment's fields and routes clicks on the confirm button to onViewClicked. The button view is
 * also kept in its own field, so unbind can remove its click listener after nulling the fragment's
 * fields. The base binding then cleans up.
 */
package com.cyrenix.axc.fragment.guzhu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class EmployerEmploymentNeedsFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private EmployerEmploymentNeedsFragment target;

  private View xuqwiuSureBtnView;

  @UiThread
  public EmployerEmploymentNeedsFragment_ViewBinding(EmployerEmploymentNeedsFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.wantBaomuRecycleview = Utils.findRequiredViewAsType(source, R.id.want_baomu_recycleview, "field 'wantBaomuRecycleview'", RecyclerView.class);
    target.wantYaoqiuRecycleview = Utils.findRequiredViewAsType(source, R.id.want_yaoqiu_recycleview, "field 'wantYaoqiuRecycleview'", RecyclerView.class);
    target.cpwsBottomEdittext = Utils.findRequiredViewAsType(source, R.id.cpws_bottom_edittext, "field 'cpwsBottomEdittext'", EditText.class);
    // The button is found as a plain View first so the same view can get both the field cast and
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.xuqwiu_sure_btn, "field 'xuqwiuSureBtn' and method 'onViewClicked'");
    target.xuqwiuSureBtn = Utils.castView(view, R.id.xuqwiu_sure_btn, "field 'xuqwiuSureBtn'", TextView.class);
    xuqwiuSureBtnView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aaaa = Utils.findRequiredViewAsType(source, R.id.aaaa, "field 'aaaa'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmployerEmploymentNeedsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wantBaomuRecycleview = null;
    target.wantYaoqiuRecycleview = null;
    target.cpwsBottomEdittext = null;
    target.xuqwiuSureBtn = null;
    target.aaaa = null;

    // Removing the listener stops clicks from reaching the fragment after unbinding.
    xuqwiuSureBtnView.setOnClickListener(null);
    xuqwiuSureBtnView = null;

    super.unbind();
  }
}
