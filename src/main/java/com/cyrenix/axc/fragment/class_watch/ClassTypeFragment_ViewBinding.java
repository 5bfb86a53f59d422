/*
 * Binds ClassTypeFragment's view fields and click handler for ButterKnife. The constructor looks
 * up each field's view by id in source, casts it to the declared type and assigns it to the
 * target. It also attaches click listeners on the three clickable views that forward to
 * onViewClicked. unbind undoes all of this in reverse: it clears the fields, detaches the
 * listeners, then lets the superclass release its own bindings. The clickable views are kept in
 * fields only so unbind can reach them.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.annotation.UiThread;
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

public class ClassTypeFragment_ViewBinding extends BaseMvcFragment_ViewBinding{

    /**
     * This stays non-null from construction until unbind. Its nulling is what the guard in unbind
     * uses to detect a second call.
     */
    private ClassTypeFragment target;

    /**
     * These are held only so unbind can remove the click listeners set in the constructor.
     */
    private View view2131165270;
    private View view2131165631;
    private View view2131165292;

    @UiThread
    public ClassTypeFragment_ViewBinding(final ClassTypeFragment target, View source) {
        // The superclass binds BaseMvcFragment's own views before this class fills the fragment's
        // fields.
        super(target, source);

        this.target = target;

        View view;
        // This throws if the id is not found in source or the view is not a TextView, with the
        // field description in the message. Every field here is required.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.bdPhone = Utils.findRequiredViewAsType(source, R.id.bd_phone, "field 'bdPhone'", EditText.class);
        target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", TextView.class);
        // The lookup and the cast are split so the same view can both fill bdYzmBtn and receive
        // the click listener below.
        view = Utils.findRequiredView(source, R.id.bd_yzm_btn, "field 'bdYzmBtn' and method 'onViewClicked'");
        target.bdYzmBtn = Utils.castView(view, R.id.bd_yzm_btn, "field 'bdYzmBtn'", TextView.class);
        view2131165270 = view;
        // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bdYzm = Utils.findRequiredViewAsType(source, R.id.bd_yzm, "field 'bdYzm'", RelativeLayout.class);
        target.classTypeBingphone = Utils.findRequiredViewAsType(source, R.id.class_type_bingphone, "field 'classTypeBingphone'", LinearLayout.class);
        // zaijia and buzaijia are wired the same way. All three listeners call the single
        // onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.zaijia, "field 'zaijia' and method 'onViewClicked'");
        target.zaijia = Utils.castView(view, R.id.zaijia, "field 'zaijia'", RelativeLayout.class);
        view2131165631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.buzaijia, "field 'buzaijia' and method 'onViewClicked'");
        target.buzaijia = Utils.castView(view, R.id.buzaijia, "field 'buzaijia'", RelativeLayout.class);
        view2131165292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.classTypeWork = Utils.findRequiredViewAsType(source, R.id.class_type_work, "field 'classTypeWork'", LinearLayout.class);
        target.yonggongAddressRdittext = Utils.findRequiredViewAsType(source, R.id.yonggong_address_rdittext, "field 'yonggongAddressRdittext'", EditText.class);
        target.classTypeAddress = Utils.findRequiredViewAsType(source, R.id.class_type_address, "field 'classTypeAddress'", RelativeLayout.class);
        target.yonggongPinjiaRdittext = Utils.findRequiredViewAsType(source, R.id.yonggong_pinjia_rdittext, "field 'yonggongPinjiaRdittext'", EditText.class);
        target.classTypePinjia = Utils.findRequiredViewAsType(source, R.id.class_type_pinjia, "field 'classTypePinjia'", RelativeLayout.class);
        target.isIvShow = Utils.findRequiredViewAsType(source, R.id.is_iv_show, "field 'isIvShow'", ImageView.class);
        target.isIvNoShow = Utils.findRequiredViewAsType(source, R.id.is_iv_no_show, "field 'isIvNoShow'", ImageView.class);
        target.workYesarEdittext = Utils.findRequiredViewAsType(source, R.id.work_yesar_edittext, "field 'workYesarEdittext'", EditText.class);
        target.workYesarLiner = Utils.findRequiredViewAsType(source, R.id.work_yesar_liner, "field 'workYesarLiner'", RelativeLayout.class);
        target.bianjiTechangExittext = Utils.findRequiredViewAsType(source, R.id.bianji_techang_exittext, "field 'bianjiTechangExittext'", EditText.class);
        target.bianjiTechangLiner = Utils.findRequiredViewAsType(source, R.id.bianji_techang_liner, "field 'bianjiTechangLiner'", RelativeLayout.class);
        target.addHomeCompanyExittext = Utils.findRequiredViewAsType(source, R.id.add_home_company_exittext, "field 'addHomeCompanyExittext'", EditText.class);
        target.addHomeCompanyLiner = Utils.findRequiredViewAsType(source, R.id.add_home_company_liner, "field 'addHomeCompanyLiner'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClassTypeFragment target = this.target;
        // The guard makes unbind single-use: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard holds even if a later step throws.
        this.target = null;
        target.phone = null;
        target.bdPhone = null;
        target.yzm = null;
        target.bdYzmBtn = null;
        target.bdYzm = null;
        target.classTypeBingphone = null;
        target.zaijia = null;
        target.buzaijia = null;
        target.classTypeWork = null;
        target.yonggongAddressRdittext = null;
        target.classTypeAddress = null;
        target.yonggongPinjiaRdittext = null;
        target.classTypePinjia = null;
        target.isIvShow = null;
        target.isIvNoShow = null;
        target.workYesarEdittext = null;
        target.workYesarLiner = null;
        target.bianjiTechangExittext = null;
        target.bianjiTechangLiner = null;
        target.addHomeCompanyExittext = null;
        target.addHomeCompanyLiner = null;

        // Removing the listeners drops the anonymous listeners, which hold the fragment through
        // the final target parameter, so the views no longer keep it reachable.
        view2131165270.setOnClickListener(null);
        view2131165270 = null;
        view2131165631.setOnClickListener(null);
        view2131165631 = null;
        view2131165292.setOnClickListener(null);
        view2131165292 = null;

        // The superclass releases its bindings last, after this class has cleared its own fields
        // and listeners.
        super.unbind();
    }
}
