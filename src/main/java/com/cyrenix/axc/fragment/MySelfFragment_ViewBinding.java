/*
 * Looks up the views of the fragment's layout by resource id and stores each one in the matching
 * field of the given fragment. It also attaches a click listener to thirteen container views, all
 * of which forward to the fragment's single onViewClicked method. The constructor runs once the
 * layout exists: it calls the base binding first, then resolves every id against the source view.
 * It keeps each clickable view in its own private field so that unbind can later remove the
 * listener from it. unbind clears the fragment's fields, removes the listeners and then calls the
 * base unbind; calling it a second time throws.
 */
package com.cyrenix.axc.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;
import com.zhy.view.flowlayout.FlowLayout;

public class MySelfFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  /**
   * The fragment that receives the views; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private MySelfFragment target;

  /**
   * This field and the twelve like it below hold the clicked view itself rather than the
   * fragment's field, so unbind can still reach each view to remove its listener after it has
   * nulled the fragment's fields.
   */
  private View jzXinshuoLinerClickView;

  private View jzXworkTimeLinerClickView;

  private View jzXworkTypeLinerClickView;

  private View jzJiguanLinerClickView;

  private View jzRongziLinerClickView;

  private View jzRongyuLinerClickView;

  private View settingLinerClickView;

  private View hopeWorkLinerClickView;

  private View hopeTechangLinerClickView;

  private View jzYonggongdizhiLinerClickView;

  private View geregerenClickView;

  private View bangdingPhoneCodeLinearClickView;

  private View bangdingWxLinearClickView;

  /**
   * Runs on the UI thread because it reads views and sets listeners; every id below is required,
   * so the layout must contain each one with a compatible type, or the lookup throws while binding
   * and the fragment gets no views at all.
   */
  @UiThread
  public MySelfFragment_ViewBinding(MySelfFragment target, View source) {
    super(target, source);

    this.target = target;

    // Temporary for each clickable view: it is found once as a plain View, cast into the
    // fragment's typed field, kept for unbind and given a listener, so all four uses refer to the
    // same object.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text only names
    // the field in the exception message when the id is missing or the type does not match.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.myselfUserName = Utils.findRequiredViewAsType(source, R.id.myself_user_name, "field 'myselfUserName'", TextView.class);
    target.myselfUserphone = Utils.findRequiredViewAsType(source, R.id.myself_userphone, "field 'myselfUserphone'", TextView.class);
    target.wodeHopeWork = Utils.findRequiredViewAsType(source, R.id.wode_hope_work, "field 'wodeHopeWork'", FlowLayout.class);
    target.wodeHopeTechang = Utils.findRequiredViewAsType(source, R.id.wode_hope_techang, "field 'wodeHopeTechang'", FlowLayout.class);
    target.myselfGuzhuHope = Utils.findRequiredViewAsType(source, R.id.myself_guzhu_hope, "field 'myselfGuzhuHope'", TextView.class);
    target.myselfGuzhuWant = Utils.findRequiredViewAsType(source, R.id.myself_guzhu_want, "field 'myselfGuzhuWant'", TextView.class);
    target.jzXinshuo = Utils.findRequiredViewAsType(source, R.id.jz_xinshuo, "field 'jzXinshuo'", TextView.class);
    // A clickable view is first found untyped so the same reference can be both cast for the field
    // and given a listener; the description names the field and the method so an error points to
    // both.
    view = Utils.findRequiredView(source, R.id.jz_xinshuo_liner, "field 'jzXinshuoLiner' and method 'onViewClicked'");
    target.jzXinshuoLiner = Utils.castView(view, R.id.jz_xinshuo_liner, "field 'jzXinshuoLiner'", LinearLayout.class);
    jzXinshuoLinerClickView = view;
    // Butter Knife's DebouncingOnClickListener drops further clicks until its re-enable post runs
    // on the main thread, so a fast double tap produces one doClick rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked and passes the clicked view, so
        // the fragment has to tell the rows apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.jzXworkTime = Utils.findRequiredViewAsType(source, R.id.jz_xwork_time, "field 'jzXworkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jz_xwork_time_liner, "field 'jzXworkTimeLiner' and method 'onViewClicked'");
    target.jzXworkTimeLiner = Utils.castView(view, R.id.jz_xwork_time_liner, "field 'jzXworkTimeLiner'", LinearLayout.class);
    jzXworkTimeLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jzXworkType = Utils.findRequiredViewAsType(source, R.id.jz_xwork_type, "field 'jzXworkType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jz_xwork_type_liner, "field 'jzXworkTypeLiner' and method 'onViewClicked'");
    target.jzXworkTypeLiner = Utils.castView(view, R.id.jz_xwork_type_liner, "field 'jzXworkTypeLiner'", LinearLayout.class);
    jzXworkTypeLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jzJiguan = Utils.findRequiredViewAsType(source, R.id.jz_jiguan, "field 'jzJiguan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jz_jiguan_liner, "field 'jzJiguanLiner' and method 'onViewClicked'");
    target.jzJiguanLiner = Utils.castView(view, R.id.jz_jiguan_liner, "field 'jzJiguanLiner'", LinearLayout.class);
    jzJiguanLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For this row and the next four, only the clickable container and its listener are bound; no
    // text field sits beside them in this binding.
    view = Utils.findRequiredView(source, R.id.jz_rongzi_liner, "field 'jzRongziLiner' and method 'onViewClicked'");
    target.jzRongziLiner = Utils.castView(view, R.id.jz_rongzi_liner, "field 'jzRongziLiner'", LinearLayout.class);
    jzRongziLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_rongyu_liner, "field 'jzRongyuLiner' and method 'onViewClicked'");
    target.jzRongyuLiner = Utils.castView(view, R.id.jz_rongyu_liner, "field 'jzRongyuLiner'", LinearLayout.class);
    jzRongyuLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_liner, "field 'settingLiner' and method 'onViewClicked'");
    target.settingLiner = Utils.castView(view, R.id.setting_liner, "field 'settingLiner'", LinearLayout.class);
    settingLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hope_work_liner, "field 'hopeWorkLiner' and method 'onViewClicked'");
    target.hopeWorkLiner = Utils.castView(view, R.id.hope_work_liner, "field 'hopeWorkLiner'", LinearLayout.class);
    hopeWorkLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hope_techang_liner, "field 'hopeTechangLiner' and method 'onViewClicked'");
    target.hopeTechangLiner = Utils.castView(view, R.id.hope_techang_liner, "field 'hopeTechangLiner'", LinearLayout.class);
    hopeTechangLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jz_yonggongdizhi_liner, "field 'jzYonggongdizhiLiner' and method 'onViewClicked'");
    target.jzYonggongdizhiLiner = Utils.castView(view, R.id.jz_yonggongdizhi_liner, "field 'jzYonggongdizhiLiner'", LinearLayout.class);
    jzYonggongdizhiLinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container is cast to RelativeLayout, not LinearLayout; if the layout changes its type,
    // castView throws while binding.
    view = Utils.findRequiredView(source, R.id.geregeren, "field 'geregeren' and method 'onViewClicked'");
    target.geregeren = Utils.castView(view, R.id.geregeren, "field 'geregeren'", RelativeLayout.class);
    geregerenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields up to the next listener are display views only, with no click handling.
    target.xinshuiTv = Utils.findRequiredViewAsType(source, R.id.xinshui_tv, "field 'xinshuiTv'", TextView.class);
    target.myselfAddressTv = Utils.findRequiredViewAsType(source, R.id.myself_address_tv, "field 'myselfAddressTv'", TextView.class);
    target.jiguan_imgview = Utils.findRequiredViewAsType(source, R.id.jiguan_imgview, "field 'jiguan_imgview'", ImageView.class);
    target.wodeTechangFl = Utils.findRequiredViewAsType(source, R.id.wode_techang_fl, "field 'wodeTechangFl'", FlowLayout.class);
    // The id names here use mixed case and must match the layout's ids exactly.
    view = Utils.findRequiredView(source, R.id.bangding_phoneCode_linear, "field 'bangdingPhoneCodeLinear' and method 'onViewClicked'");
    target.bangdingPhoneCodeLinear = Utils.castView(view, R.id.bangding_phoneCode_linear, "field 'bangdingPhoneCodeLinear'", LinearLayout.class);
    bangdingPhoneCodeLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangding_wx_linear, "field 'bangdingWxLinear' and method 'onViewClicked'");
    target.bangdingWxLinear = Utils.castView(view, R.id.bangding_wx_linear, "field 'bangdingWxLinear'", LinearLayout.class);
    bangdingWxLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bangdingUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.bangding_userPhone_tv, "field 'bangdingUserPhoneTv'", TextView.class);
    target.bangdingUserWxTv = Utils.findRequiredViewAsType(source, R.id.bangding_userWx_tv, "field 'bangdingUserWxTv'", TextView.class);
    // The spelling scollview follows the layout id and the fragment's field name as they are.
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", ScrollView.class);
    target.myselfImageRelative = Utils.findRequiredViewAsType(source, R.id.myself_image_relative, "field 'myselfImageRelative'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the rest of the method can
    // still reach it.
    MySelfFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so the view tree can be
    // freed while the fragment object stays alive; from here on the fragment must not use these
    // fields.
    target.userImage = null;
    target.myselfUserName = null;
    target.myselfUserphone = null;
    target.wodeHopeWork = null;
    target.wodeHopeTechang = null;
    target.myselfGuzhuHope = null;
    target.myselfGuzhuWant = null;
    target.jzXinshuo = null;
    target.jzXinshuoLiner = null;
    target.jzXworkTime = null;
    target.jzXworkTimeLiner = null;
    target.jzXworkType = null;
    target.jzXworkTypeLiner = null;
    target.jzJiguan = null;
    target.jzJiguanLiner = null;
    target.jzRongziLiner = null;
    target.jzRongyuLiner = null;
    target.settingLiner = null;
    target.hopeWorkLiner = null;
    target.hopeTechangLiner = null;
    target.jzYonggongdizhiLiner = null;
    target.geregeren = null;
    target.xinshuiTv = null;
    target.myselfAddressTv = null;
    target.jiguan_imgview = null;
    target.wodeTechangFl = null;
    target.bangdingPhoneCodeLinear = null;
    target.bangdingWxLinear = null;
    target.bangdingUserPhoneTv = null;
    target.bangdingUserWxTv = null;
    target.scollview = null;
    target.myselfImageRelative = null;

    // Listeners are removed through the kept references, since the fragment's fields were just
    // nulled; each anonymous listener holds the fragment, so a listener left on a view would keep
    // the fragment reachable from it.
    jzXinshuoLinerClickView.setOnClickListener(null);
    jzXinshuoLinerClickView = null;
    jzXworkTimeLinerClickView.setOnClickListener(null);
    jzXworkTimeLinerClickView = null;
    jzXworkTypeLinerClickView.setOnClickListener(null);
    jzXworkTypeLinerClickView = null;
    jzJiguanLinerClickView.setOnClickListener(null);
    jzJiguanLinerClickView = null;
    jzRongziLinerClickView.setOnClickListener(null);
    jzRongziLinerClickView = null;
    jzRongyuLinerClickView.setOnClickListener(null);
    jzRongyuLinerClickView = null;
    settingLinerClickView.setOnClickListener(null);
    settingLinerClickView = null;
    hopeWorkLinerClickView.setOnClickListener(null);
    hopeWorkLinerClickView = null;
    hopeTechangLinerClickView.setOnClickListener(null);
    hopeTechangLinerClickView = null;
    jzYonggongdizhiLinerClickView.setOnClickListener(null);
    jzYonggongdizhiLinerClickView = null;
    geregerenClickView.setOnClickListener(null);
    geregerenClickView = null;
    bangdingPhoneCodeLinearClickView.setOnClickListener(null);
    bangdingPhoneCodeLinearClickView = null;
    bangdingWxLinearClickView.setOnClickListener(null);
    bangdingWxLinearClickView = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
