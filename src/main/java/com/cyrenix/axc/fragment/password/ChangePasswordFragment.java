/*
 * Verifies the user by SMS before the authorization password can be changed. On creation it reads
 * the stored user_info object, shows its userName masked, and requests a code at once; the resend
 * button reuses sendSmsCode, guarded by isWaitSmsCode. A successful send starts a Handler loop
 * that rewrites the resend button each second until the countdown ends. The next button checks the
 * entered code with the server and, on success, closes this screen and opens the authorization
 * password screen through DispatcherActivity.
 */
package com.cyrenix.axc.fragment.password;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.ToastUtil;

import rx.functions.Action1;

public class ChangePasswordFragment extends BaseMvcFragment {
    Unbinder unbinder;
    @BindView(R.id._authorize_phone)
    TextView AuthorizePhone;
    @BindView(R.id._authorize_edittext)
    EditText AuthorizeEdittext;
    @BindView(R.id._authorize_yzm)
    TextView AuthorizeYzm;
    @BindView(R.id._authorize_next_btn)
    TextView AuthorizeNextBtn;

    private String userName;

    @Override
    public void setTitleBar(View view) {
        tvTitle.setText("修改授权密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.chage_password_fragment_layout;
    }

    @Override
    public void onChildCreateView(View view) {
        UserInfoRealName userInfo = (UserInfoRealName) SPUtils.getObjectFromShare(getActivity(), "user_info");
        userName = userInfo.userName;
        // Keeps the first three and last four digits of an eleven-digit run and masks the middle
        // four, so 12345678901 becomes 123****8901; a name with no such run is shown unchanged.
        String regex = "(\\d{3})\\d{4}(\\d{4})";
        String newStr = userName.replaceAll(regex,"$1****$2");
        AuthorizePhone.setText("修改授权密码需要短信确认，验证码已发送至手机：" + newStr + "，请按提示操作");
        sendSmsCode(userName);
    }

    @OnClick({R.id._authorize_next_btn, R.id._authorize_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id._authorize_next_btn:
                String smsCode = AuthorizeEdittext.getText().toString().trim();
                // The code is trimmed first, so input of only spaces counts as empty.
                if (!smsCode.equals("")) {
                    All_api.check_authoriz_smsCord(userName, smsCode).subscribe(s -> {
                        finish();
                        // is_settingPwd false makes the next screen only set the password, then
                        // close with a toast, without the authorize request or MainActivity.
                        DispatcherActivity.build(mContext, R.layout.authorize_password_fragment_layout)
                                .putBoolean("is_settingPwd", false)
                                .navigation();

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ToastUtil.showRequestFailed(getActivity(), throwable);
                        }
                    });
                } else {
                    ToastUtil.showShort(getActivity(), "请输入验证码");
                }
                break;
            case R.id._authorize_yzm:
                // While the countdown runs, the resend button does nothing.
                if (!isWaitSmsCode)
                    sendSmsCode(userName);
                break;
        }
    }


    /**
     * currWaitTime is the number of seconds left; MAX_WAIT_TIME is the value it is reset to when
     * the countdown ends.
     */
    int currWaitTime = 60;
    int MAX_WAIT_TIME = 60;

    boolean isWaitSmsCode = false;

    public void sendSmsCode(String phoneNum) {
        All_api.send_authoriz_smsCord(phoneNum, "1").subscribe(s -> {
            // The flag is set only after the send succeeds, so the resend button still responds
            // while the request is in flight.
            isWaitSmsCode = true;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, 1 * 1000);
            }
        }, throwable -> {
            // Only a failure whose message is exactly this string shows a toast; every other send
            // failure passes silently.
            if ("10086".equals(throwable.getMessage())) {
                ToastUtil.showShort(getActivity(), "发送失败");
            }
        });

    }

    // Counts down the resend button once per second, then resets it
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: the ticks lower 60 to 59, 58 and so on, showing each value; after the tick
            // that shows 0s the next one lands in the else branch, so the button resets about 61
            // seconds after the send.
            if (msg.what == 1 && currWaitTime > 0) {
                currWaitTime--;
                AuthorizeYzm.setText(String.format("%ss", currWaitTime));
                handler.sendEmptyMessageDelayed(1, 1 * 1000);
            } else {
                isWaitSmsCode = false;
                currWaitTime = MAX_WAIT_TIME;
                AuthorizeYzm.setText("重新发送");
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping pending ticks stops the loop from touching AuthorizeYzm after its view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
