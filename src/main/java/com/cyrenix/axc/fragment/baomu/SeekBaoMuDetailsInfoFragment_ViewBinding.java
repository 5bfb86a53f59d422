/*
 * Connects each annotated view field of SeekBaoMuDetailsInfoFragment to its view in the layout,
 * and later disconnects it. The constructor lets the base binding handle the base fragment's views
 * first, then looks up each id in the source view, checking that it is present and of the expected
 * type. unbind reverses this: it clears the stored target, nulls each field, then lets the base
 * binding clear its own. The target reference doubles as a once-only guard, so calling unbind
 * twice throws.
 */
package com.cyrenix.axc.fragment.baomu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;
import com.zhy.view.flowlayout.FlowLayout;

public class SeekBaoMuDetailsInfoFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  /**
   * Non-null from construction until the first unbind; null afterwards, which marks the bindings
   * as cleared.
   */
  private SeekBaoMuDetailsInfoFragment target;

  /**
   * Must run on the UI thread, because it reads views from the inflated hierarchy.
   */
  @UiThread
  public SeekBaoMuDetailsInfoFragment_ViewBinding(SeekBaoMuDetailsInfoFragment target,
      View source) {
    // Runs first, so the base fragment's views are bound before this fragment's fields.
    super(target, source);
    this.target = target;

    // Throws if the id is missing from the source view or the view is not the given class; the
    // quoted field name appears in that error message.
    target.nannyDetailsHeadurlImage = Utils.findRequiredViewAsType(source, R.id.nanny_details_headurl_image, "field 'nannyDetailsHeadurlImage'", ImageView.class);
    target.nannyDetailUserName = Utils.findRequiredViewAsType(source, R.id.nanny_detail_userName, "field 'nannyDetailUserName'", TextView.class);
    target.nannyDetailUserSex = Utils.findRequiredViewAsType(source, R.id.nanny_detail_userSex, "field 'nannyDetailUserSex'", TextView.class);
    target.nannyDetailUserPhone = Utils.findRequiredViewAsType(source, R.id.nanny_detail_userPhone, "field 'nannyDetailUserPhone'", TextView.class);
    target.nannyDetailUserJianguan = Utils.findRequiredViewAsType(source, R.id.nanny_detail_userJianguan, "field 'nannyDetailUserJianguan'", TextView.class);
    target.nannyDetailPingjia = Utils.findRequiredViewAsType(source, R.id.nanny_detail_pingjia, "field 'nannyDetailPingjia'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", TextView.class);
    target.nannyDetailHopeWork = Utils.findRequiredViewAsType(source, R.id.nanny_detail_hopeWork, "field 'nannyDetailHopeWork'", FlowLayout.class);
    target.bmHopeWorkLiner = Utils.findRequiredViewAsType(source, R.id.bm_hope_work_liner, "field 'bmHopeWorkLiner'", RelativeLayout.class);
    target.sb2 = Utils.findRequiredViewAsType(source, R.id.sb2, "field 'sb2'", TextView.class);
    target.nannyDetailTechang = Utils.findRequiredViewAsType(source, R.id.nanny_detail_techang, "field 'nannyDetailTechang'", FlowLayout.class);
    target.bmJinengLiner = Utils.findRequiredViewAsType(source, R.id.bm_jineng_liner, "field 'bmJinengLiner'", RelativeLayout.class);
    target.qwxs = Utils.findRequiredViewAsType(source, R.id.qwxs, "field 'qwxs'", TextView.class);
    target.nannyDetailHopeMoney = Utils.findRequiredViewAsType(source, R.id.nanny_detail_hopeMoney, "field 'nannyDetailHopeMoney'", TextView.class);
    target.bmHopeMoneyLiner = Utils.findRequiredViewAsType(source, R.id.bm_hope_money_liner, "field 'bmHopeMoneyLiner'", RelativeLayout.class);
    target.gzsj = Utils.findRequiredViewAsType(source, R.id.gzsj, "field 'gzsj'", TextView.class);
    target.nannyDetailWorkTime = Utils.findRequiredViewAsType(source, R.id.nanny_detail_workTime, "field 'nannyDetailWorkTime'", TextView.class);
    target.bmWorkTimeLiner = Utils.findRequiredViewAsType(source, R.id.bm_work_time_liner, "field 'bmWorkTimeLiner'", RelativeLayout.class);
    target.gzlx = Utils.findRequiredViewAsType(source, R.id.gzlx, "field 'gzlx'", TextView.class);
    target.nannyDetailWorkType = Utils.findRequiredViewAsType(source, R.id.nanny_detail_workType, "field 'nannyDetailWorkType'", TextView.class);
    target.bmWorkTypeLiner = Utils.findRequiredViewAsType(source, R.id.bm_work_type_liner, "field 'bmWorkTypeLiner'", RelativeLayout.class);
    // Both certificate lists are bound here even when onChildCreateView later hides them; a hidden
    // view still exists in the layout.
    target.nannyDetailZizhiRecycleview = Utils.findRequiredViewAsType(source, R.id.nanny_detail_zizhi_recycleview, "field 'nannyDetailZizhiRecycleview'", RecyclerView.class);
    target.nannyDetailRongyuRecycleview = Utils.findRequiredViewAsType(source, R.id.nanny_detail_rongyu_recycleview, "field 'nannyDetailRongyuRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the view fields are nulled.
    SeekBaoMuDetailsInfoFragment target = this.target;
    // Calling unbind a second time throws, because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails fast at the guard above.
    this.target = null;

    // Nulling every field drops the fragment's references to views that are being destroyed.
    target.nannyDetailsHeadurlImage = null;
    target.nannyDetailUserName = null;
    target.nannyDetailUserSex = null;
    target.nannyDetailUserPhone = null;
    target.nannyDetailUserJianguan = null;
    target.nannyDetailPingjia = null;
    target.sb = null;
    target.nannyDetailHopeWork = null;
    target.bmHopeWorkLiner = null;
    target.sb2 = null;
    target.nannyDetailTechang = null;
    target.bmJinengLiner = null;
    target.qwxs = null;
    target.nannyDetailHopeMoney = null;
    target.bmHopeMoneyLiner = null;
    target.gzsj = null;
    target.nannyDetailWorkTime = null;
    target.bmWorkTimeLiner = null;
    target.gzlx = null;
    target.nannyDetailWorkType = null;
    target.bmWorkTypeLiner = null;
    target.nannyDetailZizhiRecycleview = null;
    target.nannyDetailRongyuRecycleview = null;

    // Runs last, so the base binding releases its own views only after this fragment's fields are
    // cleared.
    super.unbind();
  }
}
