/*
 * Connects ExitLoginDialog's two text views to its fields and its click handler, and undoes that
 * on unbind. The constructor finds each view in the source view, stores it in the dialog's field,
 * and keeps its own reference so the listener can be removed later. Both listeners forward to the
 * same onViewClicked, which tells them apart by view ID.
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

public class ExitLoginDialog_ViewBinding implements Unbinder {
  private ExitLoginDialog target;

  private View quxiaoView;
  private View querenView;

  @UiThread
  public ExitLoginDialog_ViewBinding(ExitLoginDialog target) {
    // The one-argument form searches the dialog's decor view, so the content view must already be
    // set or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitLoginDialog_ViewBinding(final ExitLoginDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onViewClicked'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    quxiaoView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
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
    ExitLoginDialog target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quxiao = null;
    target.queren = null;

    // Removing the listeners drops the anonymous listeners, which hold the dialog, from the views.
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
