/*
 * Generated ButterKnife binding that assigns the fragment's four view fields and routes clicks on
 * the resend and next views to its onViewClicked. Both clickable views are also kept in fields of
 * their own, so unbind can detach their listeners before dropping them.
 */
package com.cyrenix.axc.fragment.password;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;

public class ChangePasswordFragment_ViewBinding extends BaseMvcFragment_ViewBinding {
    private ChangePasswordFragment target;

    private View authorizeYzmView;

    private View authorizeNextBtnView;

    @UiThread
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        super(target, source);

        this.target = target;

        target.AuthorizePhone = Utils.findRequiredViewAsType(source, R.id._authorize_phone, "field 'AuthorizePhone'", TextView.class);
        target.AuthorizeEdittext = Utils.findRequiredViewAsType(source, R.id._authorize_edittext, "field 'AuthorizeEdittext'", EditText.class);
        // findRequiredView followed by castView splits the lookup, so the same View receives both
        // the field assignment and a click listener; either step throws if the view is missing or
        // has another type.
        authorizeYzmView = Utils.findRequiredView(source, R.id._authorize_yzm, "field 'AuthorizeYzm' and method 'onViewClicked'");
        target.AuthorizeYzm = Utils.castView(authorizeYzmView, R.id._authorize_yzm, "field 'AuthorizeYzm'", TextView.class);
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable
        // runnable runs on the main thread, so a quick double tap calls onViewClicked once.
        authorizeYzmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        authorizeNextBtnView = Utils.findRequiredView(source, R.id._authorize_next_btn, "field 'AuthorizeNextBtn' and method 'onViewClicked'");
        target.AuthorizeNextBtn = Utils.castView(authorizeNextBtnView, R.id._authorize_next_btn, "field 'AuthorizeNextBtn'", TextView.class);
        authorizeNextBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw above instead of clearing twice.
        this.target = null;

        target.AuthorizePhone = null;
        target.AuthorizeEdittext = null;
        target.AuthorizeYzm = null;
        target.AuthorizeNextBtn = null;

        // Removing the listeners stops these anonymous listeners, which hold the fragment, from
        // calling onViewClicked after unbind.
        authorizeYzmView.setOnClickListener(null);
        authorizeYzmView = null;
        authorizeNextBtnView.setOnClickListener(null);
        authorizeNextBtnView = null;

        super.unbind();
    }
}
