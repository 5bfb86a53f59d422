/*
 * Shows the user agreement. When the base class asks for the title bar, this fragment sets the
 * title and loads a fixed web address into a bound WebView.
 */
package com.cyrenix.axc.fragment.myself;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.R;

public class UserAgreementFragment extends BaseMvcFragment {
    @BindView(R.id.wv_protocal)
    WebView wvProtocal;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_agreement;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onChildCreateView(View contentView) {

    }

    @Override
    public void setTitleBar(View view) {
        tvTitle.setText("用户协议");
        // Loading happens in setTitleBar, so wvProtocal must already be bound when the base class
        // calls it.
        wvProtocal.loadUrl("http://www.service.example/docs/userrule.html");
    }

}
