/*
 * Wires the views of a personal information screen into a PersonalInformationFragment and later
 * undoes that wiring. The constructor looks up each required view in the source by id and stores
 * it in a fragment field. For eight of those views it also keeps a private reference and installs
 * a debounced click listener that forwards to the fragment's onViewClicked(View). unbind() nulls
 * the fragment fields, detaches those listeners, and clears the base binding last, the reverse of
 * construction.
 */
package com.cyrenix.axc.fragment.myself;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class PersonalInformationFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  /**
   * Non-null from construction until unbind(), which sets it to null and uses that to detect a
   * second call.
   */
  private PersonalInformationFragment target;

  /**
   * Each private View field holds one clickable view so unbind() can remove its listener after the
   * fragment's own field has been nulled.
   */
  private View tvRightView;

  private View jiaoyushuipingLinerView;

  private View jianjangLinerView;

  private View updataHeadPicImgView;

  private View workYearLinerView;

  private View personAddJiazhengCompanyLinerView;

  private View personPinjiaLinerView;

  private View addHeadUrlImageView;

  @UiThread
  public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source or the view is not a
    // TextView. A layout change that drops one of these ids therefore fails here at bind time, not
    // later as a null field.
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myTrueid = Utils.findRequiredViewAsType(source, R.id.my_trueid, "field 'myTrueid'", TextView.class);
    target.myStudy = Utils.findRequiredViewAsType(source, R.id.my_study, "field 'myStudy'", TextView.class);
    target.myBoby = Utils.findRequiredViewAsType(source, R.id.my_boby, "field 'myBoby'", TextView.class);
    target.myWorkTime = Utils.findRequiredViewAsType(source, R.id.my_work_time, "field 'myWorkTime'", TextView.class);
    target.myPinjiaEdit = Utils.findRequiredViewAsType(source, R.id.my_pinjia_edit, "field 'myPinjiaEdit'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast into the fragment
    // field and also kept for listener removal. The description string names the field and method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_right1, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right1, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Debounced listener: a click that arrives while an earlier debounced click is still being
    // handled is dropped, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoyushuiping_liner, "field 'jiaoyushuipingLiner' and method 'onViewClicked'");
    target.jiaoyushuipingLiner = Utils.castView(view, R.id.jiaoyushuiping_liner, "field 'jiaoyushuipingLiner'", LinearLayout.class);
    jiaoyushuipingLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjang_liner, "field 'jianjangLiner' and method 'onViewClicked'");
    target.jianjangLiner = Utils.castView(view, R.id.jianjang_liner, "field 'jianjangLiner'", LinearLayout.class);
    jianjangLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updata_head_pic_img, "field 'updataHeadPicImg' and method 'onViewClicked'");
    target.updataHeadPicImg = Utils.castView(view, R.id.updata_head_pic_img, "field 'updataHeadPicImg'", ImageView.class);
    updataHeadPicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_year_liner, "field 'workYearLiner' and method 'onViewClicked'");
    target.workYearLiner = Utils.castView(view, R.id.work_year_liner, "field 'workYearLiner'", LinearLayout.class);
    workYearLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView gets only a field and no click handler, so it has no private reference to
    // clear.
    target.personJiazhengRecycleview = Utils.findRequiredViewAsType(source, R.id.person_jiazheng_recycleview, "field 'personJiazhengRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.person_add_jiazheng_company_liner, "field 'personAddJiazhengCompanyLiner' and method 'onViewClicked'");
    target.personAddJiazhengCompanyLiner = Utils.castView(view, R.id.person_add_jiazheng_company_liner, "field 'personAddJiazhengCompanyLiner'", LinearLayout.class);
    personAddJiazhengCompanyLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_pinjia_liner, "field 'personPinjiaLiner' and method 'onViewClicked'");
    target.personPinjiaLiner = Utils.castView(view, R.id.person_pinjia_liner, "field 'personPinjiaLiner'", LinearLayout.class);
    personPinjiaLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_headUrl_image, "field 'addHeadUrlImage' and method 'onViewClicked'");
    // This view is cast to LinearLayout, so the layout must declare add_headUrl_image as a
    // LinearLayout or a subclass, or the cast check throws.
    target.addHeadUrlImage = Utils.castView(view, R.id.add_headUrl_image, "field 'addHeadUrlImage'", LinearLayout.class);
    addHeadUrlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself lives on.
    target.myName = null;
    target.myTrueid = null;
    target.myStudy = null;
    target.myBoby = null;
    target.myWorkTime = null;
    target.myPinjiaEdit = null;
    target.tvRight = null;
    target.jiaoyushuipingLiner = null;
    target.jianjangLiner = null;
    target.updataHeadPicImg = null;
    target.workYearLiner = null;
    target.personJiazhengRecycleview = null;
    target.personAddJiazhengCompanyLiner = null;
    target.personPinjiaLiner = null;
    target.addHeadUrlImage = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so leaving one attached would keep the fragment reachable from the view.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    jiaoyushuipingLinerView.setOnClickListener(null);
    jiaoyushuipingLinerView = null;
    jianjangLinerView.setOnClickListener(null);
    jianjangLinerView = null;
    updataHeadPicImgView.setOnClickListener(null);
    updataHeadPicImgView = null;
    workYearLinerView.setOnClickListener(null);
    workYearLinerView = null;
    personAddJiazhengCompanyLinerView.setOnClickListener(null);
    personAddJiazhengCompanyLinerView = null;
    personPinjiaLinerView.setOnClickListener(null);
    personPinjiaLinerView = null;
    addHeadUrlImageView.setOnClickListener(null);
    addHeadUrlImageView = null;

    super.unbind();
  }
}
