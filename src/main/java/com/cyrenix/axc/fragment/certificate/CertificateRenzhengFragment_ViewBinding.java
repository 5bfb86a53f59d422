/*
 * Looks up the certificate fragment's views in the inflated layout, stores them in the fragment's
 * fields, and clears them again on unbind. The constructor runs on the UI thread once the layout
 * exists. Each required lookup fails with an error naming the field when its id is absent. Two of
 * the views, updownPicRelaIamge and asdasd, also get click listeners that pass the tapped view to
 * the fragment's onViewClicked, so that one method tells them apart by the view it receives. The
 * superclass binds its own views first and unbinds them last.
 */
package com.cyrenix.axc.fragment.certificate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;
import com.cyrenix.axc.custom.MyselfCompanySearchView;

public class CertificateRenzhengFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private CertificateRenzhengFragment target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View updownPicRelaIamgeView;

  private View asdasdView;

  @UiThread
  public CertificateRenzhengFragment_ViewBinding(final CertificateRenzhengFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.zhenshuLeixing = Utils.findRequiredViewAsType(source, R.id.zhenshu_leixing, "field 'zhenshuLeixing'", TextView.class);
    target.rongyuSearchView = Utils.findRequiredViewAsType(source, R.id.rongyu_search_view, "field 'rongyuSearchView'", MyselfCompanySearchView.class);
    // A plain lookup followed by a cast, instead of a typed lookup, because the untyped view is
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.updown_pic_rela_iamge, "field 'updownPicRelaIamge' and method 'onViewClicked'");
    target.updownPicRelaIamge = Utils.castView(view, R.id.updown_pic_rela_iamge, "field 'updownPicRelaIamge'", RelativeLayout.class);
    updownPicRelaIamgeView = view;
    // The debouncing listener ignores further taps until the main thread has run the post it
    // queues after a click, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ccc = Utils.findRequiredViewAsType(source, R.id.ccc, "field 'ccc'", ImageView.class);
    target.zhengshuTv = Utils.findRequiredViewAsType(source, R.id.zhengshu_tv, "field 'zhengshuTv'", TextView.class);
    target.zhengshuEdiittextName = Utils.findRequiredViewAsType(source, R.id.zhengshu_ediittext_name, "field 'zhengshuEdiittextName'", EditText.class);
    target.zhengshuTypeTv = Utils.findRequiredViewAsType(source, R.id.zhengshu_type_tv, "field 'zhengshuTypeTv'", TextView.class);
    // Same pattern as updownPicRelaIamge; both clicks go to the same onViewClicked, which receives
    // the tapped view.
    view = Utils.findRequiredView(source, R.id.asdasd, "field 'asdasd' and method 'onViewClicked'");
    target.asdasd = Utils.castView(view, R.id.asdasd, "field 'asdasd'", LinearLayout.class);
    asdasdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ghgh = Utils.findRequiredViewAsType(source, R.id.ghgh, "field 'ghgh'", ImageView.class);
    target.paizhaoTv = Utils.findRequiredViewAsType(source, R.id.paizhao_tv, "field 'paizhaoTv'", TextView.class);
    target.zhengshuYangliLiner = Utils.findRequiredViewAsType(source, R.id.zhengshu_yangli_liner, "field 'zhengshuYangliLiner'", LinearLayout.class);
    target.zhengshuYangliRecycle = Utils.findRequiredViewAsType(source, R.id.zhengshu_yangli_recycle, "field 'zhengshuYangliRecycle'", RecyclerView.class);
    target.xiala = Utils.findRequiredViewAsType(source, R.id.xiala, "field 'xiala'", ImageView.class);
    target.typeLiner = Utils.findRequiredViewAsType(source, R.id.type_liner, "field 'typeLiner'", RelativeLayout.class);
    target.xiangji = Utils.findRequiredViewAsType(source, R.id.xiangji, "field 'xiangji'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CertificateRenzhengFragment target = this.target;
    // Throws on the second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code must not touch them once
    // unbind has run.
    target.zhenshuLeixing = null;
    target.rongyuSearchView = null;
    target.updownPicRelaIamge = null;
    target.ccc = null;
    target.zhengshuTv = null;
    target.zhengshuEdiittextName = null;
    target.zhengshuTypeTv = null;
    target.asdasd = null;
    target.ghgh = null;
    target.paizhaoTv = null;
    target.zhengshuYangliLiner = null;
    target.zhengshuYangliRecycle = null;
    target.xiala = null;
    target.typeLiner = null;
    target.xiangji = null;

    // Listeners are removed before the references are dropped, so these views no longer reach the
    // fragment through the anonymous listeners.
    updownPicRelaIamgeView.setOnClickListener(null);
    updownPicRelaIamgeView = null;
    asdasdView.setOnClickListener(null);
    asdasdView = null;

    // The superclass unbinds last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
