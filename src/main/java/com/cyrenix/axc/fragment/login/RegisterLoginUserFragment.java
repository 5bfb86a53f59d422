/*
 * Entry screen of the login flow, with the title bar hidden. The phone login button opens the
 * identity choice layout, handled by ChoiceIdentityFragment, and the other button opens the
 * personal information layout. Views are bound in onCreateView and released in onDestroyView.
 */
package com.cyrenix.axc.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.R;

public class RegisterLoginUserFragment extends BaseMvcFragment {
    @BindView(R.id.axc_phone_login_btn)
    RelativeLayout axcPhoneLoginBtn;
    Unbinder unbinder;

    @Override
    public void onChildCreateView(View view) {

    }

    @Override
    public void setTitleBar(View view) {
        hideTopTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  =  super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.registerlogin_fragment_layout;
    }
    @Override
    public boolean onBackPressed() {
        // Returns false, while the identity and certification screens return true; how the value
        // is used is up to BaseMvcFragment.
        return false;
    }

    @OnClick({R.id.axc_phone_login_btn, R.id.axc_wx_login_btn})
    public void onViewClicked(View view) {
        // axc_wx_login_btn has no bound field; only its id reaches this switch.
        switch (view.getId()) {
            case R.id.axc_phone_login_btn:
                //选择身份页面
                DispatcherActivity.build(getActivity(), R.layout.choice_identity_fragment_layout).navigation();
                break;
            case R.id.axc_wx_login_btn:
                //个人信息页面
                DispatcherActivity.build(getActivity(), R.layout.person_infomation_fragment_layout).navigation();
                break;
        }
    }
}
