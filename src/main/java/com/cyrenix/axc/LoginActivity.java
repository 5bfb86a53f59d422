/*
 * Runs the login screen, where the user signs in with a phone number and an SMS code or through
 * WeChat authorization. onCreate clears the stored session and user data, then asks the server for
 * a fresh session id and keeps it both in SPUtils and in BC_UserInfo. After a successful send, the
 * SMS button starts a countdown that the handler drives once a second, and resends are refused
 * until it ends. A phone login reply goes to handleLoginReply, which saves the user, picks the
 * next screen from the ID card and role, and closes this screen through the "loginactivity" key it
 * was registered under.
 */
package com.cyrenix.axc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhixin.Http;
import com.cyrenix.axc.Entry.Cao;
import com.cyrenix.axc.Entry.SessionBean;
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.user.BC_UserInfo;
import com.cyrenix.axc.utils.DestroyActivityUtil;
import com.cyrenix.axc.utils.JsonAnalysisUtils;
import com.cyrenix.axc.utils.ToastUtil;

import java.io.IOException;

import rx.functions.Action1;

/**
 * 手机号/微信登录注册页面
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.axc_phone_login_btn)
    RelativeLayout axcPhoneLoginBtn;
    @BindView(R.id.axc_wx_login_btn)
    RelativeLayout axcWxLoginBtn;
    @BindView(R.id.login_phone_edittext)
    EditText loginPhoneEdittext;
    @BindView(R.id.login_yzm_edittext)
    EditText loginYzmEdittext;
    @BindView(R.id.yzm)
    TextView yzm;

    /**
     * Seconds left before another SMS code may be requested; the handler counts it down and sets
     * it back to MAX_WAIT_TIME when the countdown ends.
     */
    int currWaitTime = 60;
    int MAX_WAIT_TIME = 60;
    /**
     * Set to true only after a send that returned code 200, and cleared by the handler when the
     * countdown ends; while it is true the yzm button shows the remaining time instead of sending.
     */
    boolean isWaitSmsCode = false;
    /**
     * Replaced with a newly created API object on every click of the WeChat button.
     */
    public static IWXAPI mWxApi;
    private static IWXAPI WXapi;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks once a second from 60: each message lowers the count and reposts, so the label
            // goes 59s … 0s; the message that arrives at 0 takes the else branch, re-enables
            // sending and shows the resend label.
            if (msg.what == 1 && currWaitTime > 0) {
                currWaitTime = currWaitTime - 1;
                yzm.setText(String.format("%ss", currWaitTime));
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                isWaitSmsCode = false;
                currWaitTime = MAX_WAIT_TIME;
                yzm.setText("重新发送");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registerlogin_fragment_layout);
        //用户没有登录,需要清除sessionId以及用户的数据信息
        SPUtils.remove(LoginActivity.this, "sessionid");
        SPUtils.remove(LoginActivity.this, "home_view_show");
        SPUtils.remove(LoginActivity.this, "user_info");
        //把登录界面添加到界面栈管理内容中
        DestroyActivityUtil.addDestoryActivityToMap(LoginActivity.this, "loginactivity");
        // Must come after setContentView, because binding looks the views up in the layout that is
        // already set; the annotated fields stay null until it runs.
        ButterKnife.bind(this);
        /**
         * 初始化sessionId
         */
        All_api.requestBaseInfo().subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                SessionBean sb = Http.getInstance().gson.fromJson(s, SessionBean.class);
                // Only a 200 reply stores a session id; any other code, and the empty error
                // handler, leave the session cleared by the removes above.
                if (sb.stateCode == 200) {
                    SPUtils.put(getApplicationContext(), "sessionid", sb.data);
                    // Keeps the id in memory on the BC_UserInfo instance as well as in
                    // preferences, so code that reads either one sees the same session.
                    BC_UserInfo.getInstance().setSessionId("" + sb.data);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        //第一个参数面板全屏幕，第二个参数保持布局稳定，状态栏透明沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor and these layout flags need API 21, so older devices keep the
            // default status bar.
            Window window = getWindow();
            View decorView = window.getDecorView();
            // ORs the new flags into the current ones so the flags already set stay on; the layout
            // then draws under the transparent status bar.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, true);
    }

    @OnClick({R.id.axc_phone_login_btn, R.id.axc_wx_login_btn, R.id.yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.axc_phone_login_btn:
                //输入账号和密码登录，全部都是不可以为空
                final String phone = loginPhoneEdittext.getText().toString().trim();
                final String code = loginYzmEdittext.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty and
                // gets the toast instead of a request.
                if (!phone.equals("") && !TextUtils.isEmpty(phone)) {
                    if (!code.equals("") && !TextUtils.isEmpty(phone)) {
                        //调用接口，登录成功后，把返回的用户信息放到SP中
                        All_api.phoneLogin(phone, code).subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                // The reply is handled by the shared static method, with this
                                // screen as the one that starts the next screen and is then
                                // closed.
                                handleLoginReply(LoginActivity.this, s);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A refusal such as a wrong code is already toasted by TokenHandler;
                                // a network failure is not.
                                if (throwable instanceof IOException) {
                                    ToastUtil.showShort(LoginActivity.this, "请求失败，请稍后重试");
                                }
                            }
                        });
                    } else {
                        ToastUtil.showShort(this, "密码不能为空");
                    }
                } else {
                    ToastUtil.showShort(this, "手机号不能为空");
                }
                break;
            case R.id.axc_wx_login_btn:
                // A new API object is created and registered with the app id on every click,
                // before the installed check and the auth request use it.
                mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                // Returning here skips the request and leaves the "wx" preference unchanged.
                if (!mWxApi.isWXAppInstalled()) {
                    Toast.makeText(LoginActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                //授权，这一步返回的是code
                final SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks for permission to read the user's profile; the state string
                // is sent with the request and returned with the authorization result.
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                mWxApi.sendReq(req);
                // Written only after the request has been handed to the client, never when the
                // client is missing.
                SPUtils.put(this, "wx", true);
                break;
            case R.id.yzm:
                /**
                 * 发送验证码
                 */
                if (!loginPhoneEdittext.getText().toString().trim().equals("")) {
                    if (!isWaitSmsCode) {
                        All_api.send_yzm_code(loginPhoneEdittext.getText().toString(), "0").subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                // 200 starts the countdown and 600 means a bad phone format. Other
                                // codes change nothing, and an error only toasts, so a failed send
                                // can be retried at once.
                                int code = JsonAnalysisUtils.jsoncode(s);
                                if (code == 200) {
                                    isWaitSmsCode = true;
                                    // Posting the first tick starts the countdown; each later tick
                                    // is posted by handleMessage itself.
                                    if (handler != null) {
                                        handler.sendEmptyMessageDelayed(1, 1000);
                                    }
                                    Toast.makeText(LoginActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                } else if (code == 600) {
                                    Toast.makeText(LoginActivity.this, "手机格式不正确", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showShort(LoginActivity.this, "请求失败，请稍后重试");
                            }
                        });
                    } else {
                        // While waiting, the toast shows the current count, e.g. "请45s后再重新发送" when
                        // 45 seconds remain.
                        ToastUtil.showShort(this, String.format("请%ss后再重新发送", "" + currWaitTime));
                    }

                } else {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 登录接口返回后的处理: 手机号登录和微信登录(WXEntryActivity)共用.
     * activity is the screen the reply arrived on; it starts the next screen and its transition.
     */
    public static void handleLoginReply(Activity activity, String s) {
        //解析数据存入
        Cao log = Http.getInstance().gson.fromJson(s, Cao.class);
        // The reply must hold data.user; the fields below are all read from that nested object.
        Cao.DataBean.UserInfoRealName user = log.data.user;

        //给所有数据付一次值,这里直接创建了一个新的bean
        UserInfoRealName userInfoRealName = new UserInfoRealName();
        // Copies each field into a standalone UserInfoRealName so the object saved under
        // "user_info", the key onCreate removed, has that type.
        userInfoRealName.userName = user.userName;
        userInfoRealName.trueName = user.trueName;
        userInfoRealName.userPwd = user.userPwd;
        userInfoRealName.trueIdcard = user.trueIdcard;
        userInfoRealName.roleId = user.roleId;
        userInfoRealName.status = user.status;
        userInfoRealName.createtime = user.createtime;
        userInfoRealName.updatetime = user.updatetime;
        userInfoRealName.weChatHead = user.weChatHead;
        userInfoRealName.openId = user.openId;
        userInfoRealName.weChatToken = user.weChatToken;
        userInfoRealName.weChatCode = user.weChatCode;

        SPUtils.setObjectToShare(activity.getApplicationContext(), userInfoRealName, "user_info");
        ToastUtil.showShort(activity, "登录成功");
        //判断此用户是否已经填写了身份证,填写了就等于注册完成,进入到主界面
        /**
         * 身份证为空或者为空字符串,直接进入到注册选择页面
         */
        if (null == user.trueIdcard || user.trueIdcard.equals("")) {
            //跳转注册选择页面
            DispatcherActivity.build(activity, R.layout.choice_identity_fragment_layout).navigation();
        } else {
            // Role 2 stores true, so MainActivity builds the family tabs; role 3 stores false,
            // giving the nanny tabs. Other roles leave the flag as stored, and MainActivity reads
            // false when it is missing.
            if (user.roleId.equals(2)) {//普通家庭用户进入普通家庭用户可见页面
                SPUtils.put(activity, "home_view_show", true);
            } else if (user.roleId.equals(3)) {//保姆用户
                SPUtils.put(activity, "home_view_show", false);
            }
            /**
             * 调到MainActivity主界面
             */
            MainActivity.build(activity, MainActivity.class).navigation();
            // The slide transition is applied only on this path, to the activity passed in, right
            // after it starts MainActivity.
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }
        //界面失效,  以后按返回键,当前activity就不存在了
        DestroyActivityUtil.destoryActivity("loginactivity");
    }
}
