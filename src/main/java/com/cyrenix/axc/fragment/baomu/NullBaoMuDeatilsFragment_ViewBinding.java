/*
 * Binds the six views of the lookup-and-share fragment and sends clicks on four of them, the two
 * share images, the clear icon and the search container, to its onViewClicked. The constructor
 * looks up every id at once and fails on any missing or wrongly typed view; unbind, which may run
 * once, nulls the fields, detaches the listeners and then releases the base binding.
 */
package com.cyrenix.axc.fragment.baomu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class NullBaoMuDeatilsFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; a null value means the binding has already been
   * released.
   */
  private NullBaoMuDeatilsFragment target;

  /**
   * These keep the views that received listeners, so unbind can detach them after the fragment's
   * fields are cleared.
   */
  private View weixinShareClickView;

  private View pengyouqueShareClickView;

  private View nullBaomuDeleteClickView;

  private View nullBaomuFindClickView;

  /**
   * Must run on the main thread, with source being the inflated root that holds all six ids.
   */
  @UiThread
  public NullBaoMuDeatilsFragment_ViewBinding(NullBaoMuDeatilsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The image and the text box are bound without listeners; the fragment writes to them in
    // onChildCreateView.
    target.BaomuEwrweimaPic = Utils.findRequiredViewAsType(source, R.id._baomu_ewrweima_pic, "field 'BaomuEwrweimaPic'", ImageView.class);
    // The view is fetched untyped first so that it can both be cast into the field and keep its
    // listener reference.
    view = Utils.findRequiredView(source, R.id.weixin_share_img, "field 'weixinShareImg' and method 'onViewClicked'");
    target.weixinShareImg = Utils.castView(view, R.id.weixin_share_img, "field 'weixinShareImg'", ImageView.class);
    weixinShareClickView = view;
    // Debouncing drops rapid repeat taps, which could otherwise start two share flows or two
    // lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyouque_share_img, "field 'pengyouqueShareImg' and method 'onViewClicked'");
    target.pengyouqueShareImg = Utils.castView(view, R.id.pengyouque_share_img, "field 'pengyouqueShareImg'", ImageView.class);
    pengyouqueShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.NullBaomuEdittext = Utils.findRequiredViewAsType(source, R.id._null_baomu_edittext, "field 'NullBaomuEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id._null_baomu_delete_img, "field 'NullBaomuDeleteImg' and method 'onViewClicked'");
    target.NullBaomuDeleteImg = Utils.castView(view, R.id._null_baomu_delete_img, "field 'NullBaomuDeleteImg'", ImageView.class);
    nullBaomuDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id._null_baomu_find_relative, "field 'NullBaomuFindRelative' and method 'onViewClicked'");
    target.NullBaomuFindRelative = Utils.castView(view, R.id._null_baomu_find_relative, "field 'NullBaomuFindRelative'", RelativeLayout.class);
    nullBaomuFindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NullBaoMuDeatilsFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BaomuEwrweimaPic = null;
    target.weixinShareImg = null;
    target.pengyouqueShareImg = null;
    target.NullBaomuEdittext = null;
    target.NullBaomuDeleteImg = null;
    target.NullBaomuFindRelative = null;

    // Detaching the listeners drops the fragment reference that each anonymous listener captured.
    weixinShareClickView.setOnClickListener(null);
    weixinShareClickView = null;
    pengyouqueShareClickView.setOnClickListener(null);
    pengyouqueShareClickView = null;
    nullBaomuDeleteClickView.setOnClickListener(null);
    nullBaomuDeleteClickView = null;
    nullBaomuFindClickView.setOnClickListener(null);
    nullBaomuFindClickView = null;

    // The base binding is released after this class's own references.
    super.unbind();
  }
}
