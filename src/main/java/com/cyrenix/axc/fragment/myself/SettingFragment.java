/*
 * A settings screen that sets its title, binds its buttons with ButterKnife and routes each click
 * by view id. The logout button opens a confirmation dialog, and confirming sends a sign-out
 * request. Only a reply whose stateCode is 200 starts the login screen, calls DestroyActivityUtil
 * with "mainactivity", finishes this screen and dismisses the dialog. Two buttons open pages
 * through DispatcherActivity by layout id, one opens the password page the same way, and the grade
 * button does nothing.
 */
package com.cyrenix.axc.fragment.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.LoginActivity;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.dialog.ExitLoginDialog;
import com.cyrenix.axc.utils.DestroyActivityUtil;
import com.cyrenix.axc.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class SettingFragment extends BaseMvcFragment {
    /**
     * Set in onCreateView and released in onDestroyView; it is only valid between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.setting_btn_unload)
    TextView settingBtnUnload;
    @BindView(R.id.setting_btn_grade)
    TextView settingBtnGrade;
    @BindView(R.id.setting_btn_more_servicepro)
    TextView settingBtnMoreServicepro;
    @BindView(R.id.setting_btn_more_aboutzx)
    TextView settingBtnMoreAboutzx;
    @BindView(R.id.shouqu_xiugai_password_liner)
    TextView shouquXiugaiPasswordLiner;

    public SettingFragment() {
    }

    @Override
    public void setTitleBar(View view) {
        // tvTitle is inherited from the base class and must already be set when this runs.
        tvTitle.setText("设置");
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onChildCreateView(View contentView) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_fragment_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding searches the view returned by the base class, so every bound id must exist
        // inside it or binding throws.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView makes a new binding, so one unbind per view lifecycle matches it.
        unbinder.unbind();
    }


    @OnClick({R.id.setting_btn_unload, R.id.setting_btn_grade, R.id.setting_btn_more_servicepro, R.id.setting_btn_more_aboutzx, R.id.shouqu_xiugai_password_liner})
    public void onViewClicked(View view) {
        // The unload button reaches here too: its binding calls the no-argument onViewClicked
        // first, then this method with the view.
        switch (view.getId()) {
            case R.id.setting_btn_unload:
                // A new dialog and listener are created on every tap of the unload button.
                ExitLoginDialog exitLoginDialog = new ExitLoginDialog(getActivity());
                exitLoginDialog.setOnClickOk(new ExitLoginDialog.OnClickOk() {
                    @Override
                    public void onClickOk(int type) {
                        // The type argument from the dialog is not used; every confirm starts a
                        // new sign-out request.
                        All_api.sign_out_login().subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // optInt returns 0 when stateCode is missing or not numeric.
                                    // Such replies fall through like any other non-200 code and
                                    // leave the dialog open with no message.
                                    int stateCode = jsonObject.optInt("stateCode");
                                    if (stateCode == 200) {
                                        //退出之后跳转至登录界面，并关闭主界面
                                        startActivity(new Intent(getActivity() ,LoginActivity.class));
                                        DestroyActivityUtil.destoryActivity("mainactivity");
                                        SettingFragment.this.finish();
                                        exitLoginDialog.dismiss();
                                    }
                                } catch (JSONException e) {
                                    // Malformed JSON is only printed; the dialog stays open and
                                    // the user is not told.
                                    e.printStackTrace();
                                }
                            }
                        }, new Action1<Throwable>() {
                            // This error action must exist, or RxJava raises
                            // OnErrorNotImplementedException on failure. A failed request leaves
                            // the dialog open and tells the user.
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showRequestFailed(getActivity(), throwable);
                            }
                        });
                    }
                });
                exitLoginDialog.show();
                break;
            case R.id.setting_btn_grade:
                break;
            case R.id.setting_btn_more_servicepro:
                // Each page is opened by passing its layout id to DispatcherActivity.
                DispatcherActivity.build(getActivity(), R.layout.fragment_user_agreement).navigation();
                break;
            case R.id.setting_btn_more_aboutzx:
                DispatcherActivity.build(getActivity(), R.layout.contact_us_fragment_layout).navigation();
                break;
            case R.id.shouqu_xiugai_password_liner:
                DispatcherActivity. build(getActivity(), R.layout.chage_password_fragment_layout)
                        . navigation();
                break;
        }
    }

    // 退出按钮的第二个点击回调，不做额外处理
    @OnClick(R.id.setting_btn_unload)
    public void onViewClicked() {
    }
}
