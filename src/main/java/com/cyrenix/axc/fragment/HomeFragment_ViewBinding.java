/*
 * Generated binding for HomeFragment, layered on the base fragment's binding. The constructor lets
 * the superclass bind its own fields first, then resolves the input and the find button and sends
 * find clicks to onViewClicked. unbind clears this class's fields and listener and then calls the
 * superclass unbind.
 */
package com.cyrenix.axc.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class HomeFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  private HomeFragment target;

  private View findClickView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The base class binding runs first, so base fields are set before this class touches the
    // source view.
    super(target, source);

    this.target = target;

    View view;
    target.guzhuEditetx = Utils.findRequiredViewAsType(source, R.id.guzhu_editetx, "field 'guzhuEditetx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find, "field 'find' and method 'onViewClicked'");
    target.find = Utils.castView(view, R.id.find, "field 'find'", RelativeLayout.class);
    findClickView = view;
    // Debounced, so a fast double tap on find starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guzhuEditetx = null;
    target.find = null;

    findClickView.setOnClickListener(null);
    findClickView = null;

    // The superclass unbind runs last, after this level's fields and listener are released.
    super.unbind();
  }
}
