/*
 * Wires the nanny home-page fragment to its layout: it finds each required view by id, casts it to
 * the field's declared type and stores it on the fragment, and routes clicks on nine containers to
 * the fragment's single onViewClicked method. The constructor does all lookups at once, so a
 * missing id or wrong view type fails right away instead of at first use. For each clickable
 * container the untyped view is also kept in a private field, so that unbind can later detach its
 * listener. unbind may run only once; it clears the fragment's fields, removes every listener, and
 * then hands off to the base binding.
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

/**
 * Holds the fragment and the clickable views between construction and unbind; all of its state is
 * released in unbind.
 */
public class NannyHomePageFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null so that a second unbind call
   * can be detected.
   */
  private NannyHomePageFragment target;

  /**
   * Each of these view fields keeps the same object that received a click listener, because unbind
   * must call setOnClickListener(null) on it and the fragment's own field will already be null by
   * then.
   */
  private View bmPinjiaBianjiClickView;

  private View bmAddPinjiaClickView;

  private View bmHopeWorkLinerClickView;

  private View bmJinengLinerClickView;

  private View bmHopeMoneyLinerClickView;

  private View bmWorkTimeLinerClickView;

  private View bmWorkTypeLinerClickView;

  private View updownPicRelaClickView;

  private View gerenxinxiClickView;

  /**
   * Must run on the main thread, since it reads the view tree and installs listeners; source must
   * be the inflated root that contains every id used below.
   */
  @UiThread
  public NannyHomePageFragment_ViewBinding(NannyHomePageFragment target, View source) {
    // The base binding resolves the base fragment's own views before this class binds its fields.
    super(target, source);

    this.target = target;

    // Reused for each clickable lookup, so that one view can be both cast into a field and given a
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
    // message, if the id is absent from source or the view is not an ImageView.
    target.jzUserIamgeIg = Utils.findRequiredViewAsType(source, R.id.jz_user_iamge_ig, "field 'jzUserIamgeIg'", ImageView.class);
    target.jzUserName = Utils.findRequiredViewAsType(source, R.id.jz_user_name, "field 'jzUserName'", TextView.class);
    target.jzUserSex = Utils.findRequiredViewAsType(source, R.id.jz_user_sex, "field 'jzUserSex'", TextView.class);
    target.jzUserPhoen = Utils.findRequiredViewAsType(source, R.id.jz_user_phoen, "field 'jzUserPhoen'", TextView.class);
    target.jzUserJiguan = Utils.findRequiredViewAsType(source, R.id.jz_user_jiguan, "field 'jzUserJiguan'", TextView.class);
    // Clickable views take two steps: findRequiredView gets the plain View, which is needed for
    // the listener and the saved reference, and castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.bm_pinjia_bianji, "field 'bmPinjiaBianji' and method 'onViewClicked'");
    // Cast to LinearLayout here, while most other clickable containers are RelativeLayout; the
    // class given must match the layout, or castView throws.
    target.bmPinjiaBianji = Utils.castView(view, R.id.bm_pinjia_bianji, "field 'bmPinjiaBianji'", LinearLayout.class);
    bmPinjiaBianjiClickView = view;
    // DebouncingOnClickListener ignores a quick repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the nine listeners calls the same method, passing the clicked view; the fragment
        // tells them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.bmPinjiaTextview = Utils.findRequiredViewAsType(source, R.id.bm_pinjia_textview, "field 'bmPinjiaTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bm_add_pinjia, "field 'bmAddPinjia' and method 'onViewClicked'");
    target.bmAddPinjia = Utils.castView(view, R.id.bm_add_pinjia, "field 'bmAddPinjia'", RelativeLayout.class);
    bmAddPinjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xwgzAdd = Utils.findRequiredViewAsType(source, R.id.xwgz_add, "field 'xwgzAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bm_hope_work_liner, "field 'bmHopeWorkLiner' and method 'onViewClicked'");
    target.bmHopeWorkLiner = Utils.castView(view, R.id.bm_hope_work_liner, "field 'bmHopeWorkLiner'", RelativeLayout.class);
    bmHopeWorkLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jntcAdd = Utils.findRequiredViewAsType(source, R.id.jntc_add, "field 'jntcAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bm_jineng_liner, "field 'bmJinengLiner' and method 'onViewClicked'");
    target.bmJinengLiner = Utils.castView(view, R.id.bm_jineng_liner, "field 'bmJinengLiner'", RelativeLayout.class);
    bmJinengLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text-only views in the expected-salary, work-time and work-type rows are bound without
    // listeners; only their enclosing containers react to clicks.
    target.qwxs = Utils.findRequiredViewAsType(source, R.id.qwxs, "field 'qwxs'", TextView.class);
    target.bmMoneyContent = Utils.findRequiredViewAsType(source, R.id.bm_money_content, "field 'bmMoneyContent'", TextView.class);
    target.qwxsAdd = Utils.findRequiredViewAsType(source, R.id.qwxs_add, "field 'qwxsAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bm_hope_money_liner, "field 'bmHopeMoneyLiner' and method 'onViewClicked'");
    target.bmHopeMoneyLiner = Utils.castView(view, R.id.bm_hope_money_liner, "field 'bmHopeMoneyLiner'", RelativeLayout.class);
    bmHopeMoneyLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gzsj = Utils.findRequiredViewAsType(source, R.id.gzsj, "field 'gzsj'", TextView.class);
    target.bmTimeContent = Utils.findRequiredViewAsType(source, R.id.bm_time_content, "field 'bmTimeContent'", TextView.class);
    target.gzsjAdd = Utils.findRequiredViewAsType(source, R.id.gzsj_add, "field 'gzsjAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bm_work_time_liner, "field 'bmWorkTimeLiner' and method 'onViewClicked'");
    target.bmWorkTimeLiner = Utils.castView(view, R.id.bm_work_time_liner, "field 'bmWorkTimeLiner'", RelativeLayout.class);
    bmWorkTimeLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gzlx = Utils.findRequiredViewAsType(source, R.id.gzlx, "field 'gzlx'", TextView.class);
    target.bmTypeContent = Utils.findRequiredViewAsType(source, R.id.bm_type_content, "field 'bmTypeContent'", TextView.class);
    target.gzlxAdd = Utils.findRequiredViewAsType(source, R.id.gzlx_add, "field 'gzlxAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bm_work_type_liner, "field 'bmWorkTypeLiner' and method 'onViewClicked'");
    target.bmWorkTypeLiner = Utils.castView(view, R.id.bm_work_type_liner, "field 'bmWorkTypeLiner'", RelativeLayout.class);
    bmWorkTypeLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ghgh = Utils.findRequiredViewAsType(source, R.id.ghgh, "field 'ghgh'", ImageView.class);
    // The image-upload container shares the same click route as the profile rows.
    view = Utils.findRequiredView(source, R.id.updown_pic_rela, "field 'updownPicRela' and method 'onViewClicked'");
    target.updownPicRela = Utils.castView(view, R.id.updown_pic_rela, "field 'updownPicRela'", RelativeLayout.class);
    updownPicRelaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", TextView.class);
    // FlowLayout comes from the com.zhy flow-layout library; two separate instances are bound
    // under distinct ids.
    target.flowBaikeHistory1 = Utils.findRequiredViewAsType(source, R.id.flow_baike_history1, "field 'flowBaikeHistory1'", FlowLayout.class);
    target.flowBaikeHistory2 = Utils.findRequiredViewAsType(source, R.id.flow_baike_history2, "field 'flowBaikeHistory2'", FlowLayout.class);
    // Two RecyclerViews are bound here; adapters and layout managers are left to the fragment.
    target.allZiziRecycleview = Utils.findRequiredViewAsType(source, R.id.all_zizi_recycleview, "field 'allZiziRecycleview'", RecyclerView.class);
    target.allRongyuRecycleview = Utils.findRequiredViewAsType(source, R.id.all_rongyu_recycleview, "field 'allRongyuRecycleview'", RecyclerView.class);
    target.jzUserConmpany = Utils.findRequiredViewAsType(source, R.id.jz_user_conmpany, "field 'jzUserConmpany'", TextView.class);
    // The last clickable container, cast to LinearLayout like the first one.
    view = Utils.findRequiredView(source, R.id.gerenxinxi, "field 'gerenxinxi' and method 'onViewClicked'");
    target.gerenxinxi = Utils.castView(view, R.id.gerenxinxi, "field 'gerenxinxi'", LinearLayout.class);
    gerenxinxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sb2 = Utils.findRequiredViewAsType(source, R.id.sb2, "field 'sb2'", TextView.class);
  }

  /**
   * Releases the fragment's view references and listeners; calling it before construction
   * finishes, or a second time, is not supported.
   */
  @Override
  public void unbind() {
    NannyHomePageFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any re-entrant unbind call during the cleanup also fails fast.
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view hierarchy alive after its
    // view is destroyed.
    target.jzUserIamgeIg = null;
    target.jzUserName = null;
    target.jzUserSex = null;
    target.jzUserPhoen = null;
    target.jzUserJiguan = null;
    target.bmPinjiaBianji = null;
    target.bmPinjiaTextview = null;
    target.bmAddPinjia = null;
    target.xwgzAdd = null;
    target.bmHopeWorkLiner = null;
    target.jntcAdd = null;
    target.bmJinengLiner = null;
    target.qwxs = null;
    target.bmMoneyContent = null;
    target.qwxsAdd = null;
    target.bmHopeMoneyLiner = null;
    target.gzsj = null;
    target.bmTimeContent = null;
    target.gzsjAdd = null;
    target.bmWorkTimeLiner = null;
    target.gzlx = null;
    target.bmTypeContent = null;
    target.gzlxAdd = null;
    target.bmWorkTypeLiner = null;
    target.ghgh = null;
    target.updownPicRela = null;
    target.sb = null;
    target.flowBaikeHistory1 = null;
    target.flowBaikeHistory2 = null;
    target.allZiziRecycleview = null;
    target.allRongyuRecycleview = null;
    target.jzUserConmpany = null;
    target.gerenxinxi = null;
    target.sb2 = null;

    // Each listener captures the fragment, so removing it breaks that reference from views that
    // may outlive the binding; these fields are non-null here because the constructor set all
    // nine.
    bmPinjiaBianjiClickView.setOnClickListener(null);
    bmPinjiaBianjiClickView = null;
    bmAddPinjiaClickView.setOnClickListener(null);
    bmAddPinjiaClickView = null;
    bmHopeWorkLinerClickView.setOnClickListener(null);
    bmHopeWorkLinerClickView = null;
    bmJinengLinerClickView.setOnClickListener(null);
    bmJinengLinerClickView = null;
    bmHopeMoneyLinerClickView.setOnClickListener(null);
    bmHopeMoneyLinerClickView = null;
    bmWorkTimeLinerClickView.setOnClickListener(null);
    bmWorkTimeLinerClickView = null;
    bmWorkTypeLinerClickView.setOnClickListener(null);
    bmWorkTypeLinerClickView = null;
    updownPicRelaClickView.setOnClickListener(null);
    updownPicRelaClickView = null;
    gerenxinxiClickView.setOnClickListener(null);
    gerenxinxiClickView = null;

    // The base binding is released last, after this subclass has dropped its own references.
    super.unbind();
  }
}
