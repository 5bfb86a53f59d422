/*
 * Lets the user bind a phone number: a send button requests an SMS code for the typed number, and
 * the title bar's "完成" submits the number together with the code. After a successful send, a
 * Handler ticks once per second, counting currWaitTime down on the button label. Until the
 * countdown resets, isWaitSmsCode blocks any resend. A successful bind stores the returned user
 * info in shared preferences under "user_info" and closes the screen.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.ToastUtil;

import org.json.JSONException;

import rx.functions.Action1;

public class BindingPhoneFragment extends BaseMvcFragment {

    @BindView(R.id.bingdiing_phone_edittext)
    EditText bingdiingPhoneEdittext;
    @BindView(R.id.bingdiing_send_yzm_code)
    TextView bingdiingSendYzmCode;

    @BindView(R.id.bingdiing_yzm_code_edittext)
    EditText bingdiingYzmCodeEdittext;
    /**
     * True from the send tap until the countdown ends or the send fails; while it is true, a tap
     * only shows the remaining seconds.
     */
    boolean isWaitSmsCode = false;
    /**
     * Seconds left on the countdown; set back to MAX_WAIT_TIME when the countdown ends.
     */
    int currWaitTime = 60;
    int MAX_WAIT_TIME = 60;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick with what 1 lowers the count and schedules the next tick. Starting at 60,
            // the label runs from 59s down to 0s. The tick after 0s takes the else branch, about
            // 61 seconds after the send, and restores the flag, the count and the "重新发送" label.
            if (msg.what == 1 && currWaitTime > 0) {
                --currWaitTime;
                bingdiingSendYzmCode.setText(String.format("%ss", currWaitTime));
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                isWaitSmsCode = false;
                currWaitTime = MAX_WAIT_TIME;
                bingdiingSendYzmCode.setText("重新发送");
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.bingding_phone_fragment_layout;
    }

    @Override
    public void onChildCreateView(View view) {

    }

    @Override
    public void setTitleBar(View titleBar) {
        tvTitle.setText("绑定手机");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = bingdiingPhoneEdittext.getText().toString().trim();
                String smsCode = bingdiingYzmCodeEdittext.getText().toString().trim();
                // Both fields are trimmed, so blank or whitespace-only input counts as empty and
                // stops the request with a toast; the phone is checked first.
                if (!phone.equals("")) {
                    if (!smsCode.equals("")) {
                        All_api.bangding_phone(phone, smsCode).subscribe(new Action1<UserInfoRealName>() {
                            @Override
                            public void call(UserInfoRealName userInfoRealName) {
                                // The returned user info replaces whatever is stored under
                                // "user_info", and the screen closes only after the save. On
                                // failure the screen stays open with a request-failed toast.
                                SPUtils.setObjectToShare(getActivity(), userInfoRealName,"user_info");
                                finish();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showRequestFailed(getActivity(), throwable);
                            }
                        });
                    } else {
                        ToastUtil.showShort(getActivity(), "请输入验证码");
                    }
                } else {
                    ToastUtil.showShort(getActivity(), "请输入手机号");
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown, whose ticks write to this screen's views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    @OnClick(R.id.bingdiing_send_yzm_code)
    public void onViewClicked() {
        String phone = bingdiingPhoneEdittext.getText().toString().trim();
        // Trimmed, so a number made only of spaces is refused before any request is sent.
        if (!phone.equals("")) {
            if (!isWaitSmsCode) {
                // The wait flag is set at the tap, so a second tap before the reply sends no second
                // code. The countdown starts only after the send succeeds. A failed send leaves the
                // button usable at once.
                isWaitSmsCode = true;
                subscriptions.add(All_api.send_authoriz_smsCord(phone, "2").subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (handler != null) {
                            // The first tick fires one second after success, so the label shows
                            // 59s first.
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                        Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        isWaitSmsCode = false;
                        // A JSONException failure clears the flag without a toast; any other
                        // failure shows "发送失败".
                        if (!(throwable instanceof JSONException)) {
                            ToastUtil.showShort(getActivity(), "发送失败");
                        }
                    }
                }));

            } else {
                // Before the send reply arrives the count is still at its reset value, so this
                // toast says 60.
                ToastUtil.showShort(getActivity(), String.format("请%ss后再重新发送", currWaitTime + ""));
            }
        } else {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        }
    }
}
