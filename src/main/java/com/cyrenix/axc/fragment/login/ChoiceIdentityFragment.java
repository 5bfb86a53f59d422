/*
 * Lets the user pick one of two roles. Each button sends a role code to the server through
 * All_api.select_identity. On success it replaces the stored "user_info" object with the returned
 * UserInfoRealName, opens the certification layout with the chosen role and closes this screen.
 * EmployerCertificationFragment reads the "baomu_is_guzhu" and "role" extras set here. Views are
 * bound in onCreateView and released in onDestroyView through the same Unbinder, so those two must
 * stay paired.
 */
package com.cyrenix.axc.fragment.login;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.dialog.ShouquanDialog;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.ToastUtil;

import rx.functions.Action1;

/**
 * 选择身份
 */

public class ChoiceIdentityFragment extends BaseMvcFragment {
    @BindView(R.id.guzhu_btn)
    RelativeLayout guzhuBtn;
    @BindView(R.id.jiazheng_btn)
    RelativeLayout jiazhengBtn;
    Unbinder unbinder;

    private ShouquanDialog shouquanDialog;
    @Override
    public void onChildCreateView(View view) {
        //返回系统键
        view.setFocusable(true);
        // Focus in touch mode lets the root view receive key events, so backlistener is called; it
        // returns false, so keys still pass on to normal handling.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(backlistener);
    }

    @Override
    public void setTitleBar(View view) {
        // tvTitle, ivLeft and tvRight belong to BaseMvcFragment; hiding ivLeft leaves this screen
        // with no left title-bar button.
        tvTitle.setText("选择身份");
        ivLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choice_identity_fragment_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  =  super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returns, so guzhuBtn, jiazhengBtn and the click
        // handler are wired through ChoiceIdentityFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same Unbinder throws IllegalStateException, so this must run once
        // per bind.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }


    @OnClick({R.id.guzhu_btn, R.id.jiazheng_btn})
    public void onViewClicked(View view) {
        // Both branches do the same steps and differ only in the code sent and passed on. For
        // example, tapping guzhu_btn sends "2", then puts role "2" and baomu_is_guzhu true;
        // jiazheng_btn uses "3" and false.
        switch (view.getId()) {
            case R.id.guzhu_btn:
                //家庭雇主身份
                All_api.select_identity("2").subscribe(new Action1<UserInfoRealName>() {
                    @Override
                    public void call(UserInfoRealName userInfoRealName) {
                        // The old entry is removed before the new one is saved, and navigation and
                        // finish run only when setObjectToShare returns true, so a failed save
                        // keeps the user here with the old entry already gone.
                        SPUtils.remove(getActivity(), "user_info");
                        if (SPUtils.setObjectToShare(getActivity(),userInfoRealName,"user_info")){
                            // Both roles open the same layout; the extras decide what
                            // EmployerCertificationFragment does after certification, where true
                            // leads to the employer needs screen.
                            DispatcherActivity.build(getActivity(),R.layout.employercertification_fragment_layout).putBoolean("baomu_is_guzhu",true).putString("role","2").navigation();
                            finish();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a failed request only a toast is shown; stored data and the screen
                        // are left as they were.
                        ToastUtil.showRequestFailed(getActivity(), throwable);
                    }
                });

                break;
            case R.id.jiazheng_btn:
                //家政身份
                All_api.select_identity("3").subscribe(new Action1<UserInfoRealName>() {
                    @Override
                    public void call(UserInfoRealName userInfoRealName) {
                        SPUtils.remove(getActivity(), "user_info");
                        if (SPUtils.setObjectToShare(getActivity(),userInfoRealName,"user_info")){
                            // With baomu_is_guzhu false, EmployerCertificationFragment goes to
                            // MainActivity after certification.
                            DispatcherActivity.build(getActivity(),R.layout.employercertification_fragment_layout).putBoolean("baomu_is_guzhu",false).putString("role","3").navigation();
                            finish();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.showRequestFailed(getActivity(), throwable);
                    }
                });
                break;
        }
    }

    private View.OnKeyListener backlistener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            event.getAction();
            return false;
        }
    };
}
