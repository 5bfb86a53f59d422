/*
 * Generated wiring between OpenWXDialog and its layout. The constructor resolves quxiao and queren
 * in the source view, writes them into the dialog's fields, and keeps each view so its listener
 * can be detached later. Both click listeners call the dialog's onViewClicked. unbind reverses all
 * of this, and can run only once.
 */
package com.cyrenix.axc.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.R;

public class OpenWXDialog_ViewBinding implements Unbinder {
  private OpenWXDialog target;

  private View quxiaoView;
  private View querenView;

  @UiThread
  public OpenWXDialog_ViewBinding(OpenWXDialog target) {
    // Using the decor view as the search root requires setContentView to have run, or the
    // required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenWXDialog_ViewBinding(final OpenWXDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onViewClicked'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiaoView = view;
    // The debouncing base class swallows repeated clicks that arrive before the main thread frees
    // it again, so one tap produces one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", TextView.class);
    querenView = view;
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
    OpenWXDialog target = this.target;
    // Clearing target before the rest makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quxiao = null;
    target.queren = null;

    // Detaching the listeners breaks the reference from each view back to the dialog through the
    // anonymous listener.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
