/*
 * Generated ButterKnife binding that assigns the fragment's two view fields from the inflated
 * layout and clears them again on unbind.
 */
package com.cyrenix.axc.fragment.password;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyrenix.axc.BaseMvcFragment_ViewBinding;
import com.cyrenix.axc.R;
import com.cyrenix.axc.custom.VerificationCodeView;

public class AuthorizePassWordFrafment_ViewBinding extends BaseMvcFragment_ViewBinding {
    private AuthorizePassWordFrafment target;

    @UiThread
    public AuthorizePassWordFrafment_ViewBinding(AuthorizePassWordFrafment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change that drops either view fails at bind time.
        target.shoquanVerPassword = Utils.findRequiredViewAsType(source, R.id.shoquan_ver_password, "field 'shoquanVerPassword'", VerificationCodeView.class);
        target.tvPassShow = Utils.findRequiredViewAsType(source, R.id.tv_pass_show, "field 'tvPassShow'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthorizePassWordFrafment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind call hit the exception above instead of
        // clearing the fields twice.
        this.target = null;

        target.shoquanVerPassword = null;
        target.tvPassShow = null;

        super.unbind();
    }
}
