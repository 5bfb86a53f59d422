/*
 * Binds all of DomesticServiceCardFragment's card views into its fields and routes apply-button
 * clicks to the fragment's onViewClicked, which sends the apply request. The button is also kept
 * in applyForBtnView, so unbind can clear its listener after every field has been set to null.
 * unbind works once: it clears target, and a second call throws.
 */
package com.cyrenix.axc.fragment.baomu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;
import com.zhy.view.flowlayout.FlowLayout;

public class DomesticServiceCardFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private DomesticServiceCardFragment target;

  private View applyForBtnView;

  @UiThread
  public DomesticServiceCardFragment_ViewBinding(final DomesticServiceCardFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds a different view
    // type. Every id here must therefore exist in the card layout.
    target.userIamgeIg = Utils.findRequiredViewAsType(source, R.id.user_iamge_ig, "field 'userIamgeIg'", ImageView.class);
    target.findBmName = Utils.findRequiredViewAsType(source, R.id.find_bm_name, "field 'findBmName'", TextView.class);
    target.findBmWorkYear = Utils.findRequiredViewAsType(source, R.id.find_bm_work_year, "field 'findBmWorkYear'", TextView.class);
    target.findBmHealthCode = Utils.findRequiredViewAsType(source, R.id.find_bm_health_code, "field 'findBmHealthCode'", TextView.class);
    target.findBmSex = Utils.findRequiredViewAsType(source, R.id.find_bm_sex, "field 'findBmSex'", TextView.class);
    target.findBmMinzu = Utils.findRequiredViewAsType(source, R.id.find_bm_minzu, "field 'findBmMinzu'", TextView.class);
    target.findBmStudy = Utils.findRequiredViewAsType(source, R.id.find_bm_study, "field 'findBmStudy'", TextView.class);
    target.findBmTrueId = Utils.findRequiredViewAsType(source, R.id.find_bm_trueId, "field 'findBmTrueId'", TextView.class);
    target.findBmAddress = Utils.findRequiredViewAsType(source, R.id.find_bm_address, "field 'findBmAddress'", TextView.class);
    target.findBmMoney = Utils.findRequiredViewAsType(source, R.id.find_bm_money, "field 'findBmMoney'", TextView.class);
    target.findBmWorktime = Utils.findRequiredViewAsType(source, R.id.find_bm_worktime, "field 'findBmWorktime'", TextView.class);
    target.findBmIshome = Utils.findRequiredViewAsType(source, R.id.find_bm_ishome, "field 'findBmIshome'", TextView.class);
    target.jiazhengCardHopeWorkFlow = Utils.findRequiredViewAsType(source, R.id.jiazheng_card_hope_work_flow, "field 'jiazhengCardHopeWorkFlow'", FlowLayout.class);
    target.jiazhengCardTecahngFlow = Utils.findRequiredViewAsType(source, R.id.jiazheng_card_tecahng_flow, "field 'jiazhengCardTecahngFlow'", FlowLayout.class);
    target.BaomuHomeCompanyList = Utils.findRequiredViewAsType(source, R.id._baomu_home_company_list, "field 'BaomuHomeCompanyList'", RecyclerView.class);
    View view;
    // One lookup feeds both the button field and its click method, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id._baomu_apply_for_btn, "field 'BaomuApplyForBtn' and method 'onViewClicked'");
    target.BaomuApplyForBtn = Utils.castView(view, R.id._baomu_apply_for_btn, "field 'BaomuApplyForBtn'", RelativeLayout.class);
    applyForBtnView = view;
    // Debouncing stops a rapid double tap from sending two apply requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These two containers are bound after the button. The fragment uses isShenqingReportLiner to
    // hide the report block when there are no companies.
    target.isShenqingReportLiner = Utils.findRequiredViewAsType(source, R.id.is_shenqing_report_liner, "field 'isShenqingReportLiner'", LinearLayout.class);
    target.reportLiner = Utils.findRequiredViewAsType(source, R.id.report_liner, "field 'reportLiner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DomesticServiceCardFragment target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null, so the fragment keeps no views
    // after its view is destroyed.
    target.userIamgeIg = null;
    target.findBmName = null;
    target.findBmWorkYear = null;
    target.findBmHealthCode = null;
    target.findBmSex = null;
    target.findBmMinzu = null;
    target.findBmStudy = null;
    target.findBmTrueId = null;
    target.findBmAddress = null;
    target.findBmMoney = null;
    target.findBmWorktime = null;
    target.findBmIshome = null;
    target.jiazhengCardHopeWorkFlow = null;
    target.jiazhengCardTecahngFlow = null;
    target.BaomuHomeCompanyList = null;
    target.BaomuApplyForBtn = null;
    target.isShenqingReportLiner = null;
    target.reportLiner = null;

    // The click listener is removed separately because the button's field on the fragment has
    // already been nulled, and this kept reference is the only way left to reach it.
    applyForBtnView.setOnClickListener(null);
    applyForBtnView = null;

    super.unbind();
  }
}
