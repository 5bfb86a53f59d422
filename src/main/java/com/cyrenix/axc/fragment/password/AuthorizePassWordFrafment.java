/*
 * Collects a six-digit authorization code twice through one VerificationCodeView and submits it
 * only when both entries match. The completion listener set in onChildCreateView uses isFirstEntry
 * to tell the first entry from the confirmation, and holds the first value in first_sms until the
 * second arrives. On a match it calls AuthorizeSettingPwdFun, which chains the API requests; the
 * is_settingPwd, is_bmid and is_ucId extras read at creation decide which chain runs. View fields
 * are bound in onCreateView and released in onDestroyView, so they are usable only between those
 * calls.
 */
package com.cyrenix.axc.fragment.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.MainActivity;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.custom.VerificationCodeView;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.ToastUtil;

import rx.functions.Action1;

public class AuthorizePassWordFrafment extends BaseMvcFragment {
    @BindView(R.id.shoquan_ver_password)
    VerificationCodeView shoquanVerPassword;
    @BindView(R.id.tv_pass_show)
    TextView tvPassShow;
    Unbinder unbinder;

    /**
     * Read from extras in onChildCreateView and null if absent; sent only by the request made when
     * is_setting_pwd is true.
     */
    private String is_bmid;
    private String is_ucId;
    private boolean isFirstEntry = true;
    /**
     * Both start empty and are reset to empty after a mismatch, so a stale first entry never
     * carries into a new attempt.
     */
    private String first_sms = "";
    private String second_sms = "";
    private boolean is_setting_pwd;

    @Override
    public void setTitleBar(View view) {
        tvTitle.setText("修改授权密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.authorize_password_fragment_layout;
    }

    @Override
    public void onChildCreateView(View view) {
        // Extras are read before the listener is set, so every later submit uses the values this
        // screen was opened with.
        is_setting_pwd = getBooleanExtra("is_settingPwd", false);
        is_bmid = getStringExtra("is_bmid", null);
        is_ucId = getStringExtra("is_ucId", null);

        shoquanVerPassword.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // isFirstEntry true means this entry is the first; false means it is the confirmation.
                if (isFirstEntry) {
                    first_sms = content;
                    tvPassShow.setText("请输入相同的六位数字");
                    // Clearing the view lets the same widget take the confirmation entry.
                    shoquanVerPassword.clear();
                    isFirstEntry = false;
                } else {
                    second_sms = content;

                    // Example: a first entry of 123456 and a second of 123465 differ, so both
                    // values are dropped and the prompt returns to the first-entry state.
                    if (!first_sms.equals(second_sms)) {
                        ToastUtil.showShort(getActivity(), "两次输入授权码不一致，请重新输入");
                        isFirstEntry = true;

                        shoquanVerPassword.clear();
                        tvPassShow.setText("请输入六位数字");
                        first_sms = "";
                        second_sms = "";

                    } else {
                        AuthorizeSettingPwdFun(is_setting_pwd, second_sms);

                    }
                }
            }

        });
    }

    /**
     * Shared error handler for both chained requests, turning any failure into a toast.
     */
    private final Action1<Throwable> failed = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            ToastUtil.showRequestFailed(getActivity(), throwable);
        }
    };

    /**
     * The second request starts only after setting_Pwd emits. isSettingPwd true (is_settingPwd extra)
     * also sends is_ucId and is_bmid, sets TAG_JUMP and opens MainActivity; false just closes with
     * a toast. A failure of either request shows a toast; leaving the screen drops their replies.
     */
    public void AuthorizeSettingPwdFun(boolean isSettingPwd, String smsCode) {

        subscriptions.add(All_api.setting_Pwd(smsCode).subscribe(s -> {
            if (isSettingPwd) {
                // Nested inside the first success handler, so it runs only after setting_Pwd
                // succeeds, and it sends the same code.
                subscriptions.add(All_api.apply_for_And_update_authorize("1", is_ucId, is_bmid, smsCode).subscribe(s1 -> {
                    // Stores TAG_JUMP as true in shared preferences before opening MainActivity;
                    // this branch does not finish the current screen.
                    SPUtils.put(getActivity(), "TAG_JUMP", true);
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }, failed));
            } else {
                finish();
                ToastUtil.showShort(getActivity(), "修改授权码成功");


            }
        }, failed));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, because the inflated view exists only after it
        // returns; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
