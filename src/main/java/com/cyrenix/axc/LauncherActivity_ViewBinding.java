/*
 * Connects LauncherActivity's annotated fields and click method to the views of its layout. The
 * constructor looks up each id in the given root view, casts it to the field's type and stores it
 * on the activity; three of the views also get a click listener that calls onViewClicked, while
 * the image panel container is only stored. unbind reverses this by nulling the fields and
 * removing the listeners, and may run only once per binding.
 */
package com.cyrenix.axc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  private View startPageLinerView;
  private View guonggaoPicImgView;
  private View jumpView;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // LauncherActivity does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // and castView throws on a wrong type, so such mistakes fail at bind time.
    view = Utils.findRequiredView(source, R.id.start_page_liner, "field 'startPageLiner' and method 'onViewClicked'");
    target.startPageLiner = Utils.castView(view, R.id.start_page_liner, "field 'startPageLiner'", LinearLayout.class);
    startPageLinerView = view;
    // The debouncing listener drops taps on any debounced view until a runnable it posts has run,
    // so a quick double tap on the skip text calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guonggao_pic_img, "field 'guonggaoPicImg' and method 'onViewClicked'");
    target.guonggaoPicImg = Utils.castView(view, R.id.guonggao_pic_img, "field 'guonggaoPicImg'", ImageView.class);
    guonggaoPicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guanggaoweiLiner = Utils.findRequiredViewAsType(source, R.id.guanggaowei_liner, "field 'guanggaoweiLiner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jump, "field 'jump' and method 'onViewClicked'");
    target.jump = Utils.castView(view, R.id.jump, "field 'jump'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind throws; nulling target right away marks this binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startPageLiner = null;
    target.guonggaoPicImg = null;
    target.guanggaoweiLiner = null;
    target.jump = null;

    // Removing the listeners stops the views from holding the activity through the target captured
    // in each listener.
    startPageLinerView.setOnClickListener(null);
    startPageLinerView = null;
    guonggaoPicImgView.setOnClickListener(null);
    guonggaoPicImgView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
