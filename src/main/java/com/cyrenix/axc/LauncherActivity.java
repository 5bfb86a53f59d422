/*
 * Runs the launch sequence: on API 23+ it first requests five runtime permissions and continues
 * only on a true result; otherwise it opens the app's system settings page and closes. After a
 * 1000 ms delay it fetches a start image, shows the plain start page or the image panel by the
 * returned status, loads the image and schedules routing 3000 ms later. Routing reads the saved
 * user from SPUtils: no user or an empty ID-card field leads to LoginActivity, otherwise the role
 * goes under HOME_VIEW_SHOW and MainActivity opens. The skip text runs the same routing at once.
 */
package com.cyrenix.axc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.cyrenix.axc.Entry.IndexImageEntry;
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.ToastUtil;
import com.cyrenix.axc.utils.permission.RxPermissions;

import rx.Subscription;
import rx.functions.Action1;

public class LauncherActivity extends AppCompatActivity {


    @BindView(R.id.start_page_liner)
    LinearLayout startPageLiner;
    @BindView(R.id.guonggao_pic_img)
    ImageView guonggaoPicImg;
    @BindView(R.id.guanggaowei_liner)
    RelativeLayout guanggaoweiLiner;
    @BindView(R.id.jump)
    TextView jump;
    /**
     * Runs the delayed start-image request and routing; both are cancelled in onDestroy, so a skip
     * that already routed is not followed by a second route.
     */
    private Handler handler = new Handler();
    /**
     * The start-image request, cancelled in onDestroy so its reply cannot reach a destroyed screen.
     */
    private Subscription indexImageSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);

        // On API 21+ the layout extends under a transparent status bar; BarUtils then switches the
        // bar icons to their dark variant for the light background.
        if(Build.VERSION.SDK_INT>=21){
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        BarUtils.setStatusBarLightMode(LauncherActivity.this, true);
        isQuanxian();
        // Clears the role flag from an earlier session; routing writes it again only for roles 2
        // and 3, so any other role reaches home with the key absent.
        SPUtils.remove(this, ExtrasKey.HOME_VIEW_SHOW);


    }

    /**
     * 是否有权限
     */
    @SuppressLint("CheckResult")
    private void isQuanxian() {
        // Below API 23 permissions are granted at install, so the flow goes straight on.
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(LauncherActivity.this).request(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,//读取手机状态
                    Manifest.permission.CAMERA,//拍照权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,//读取外部存储
                    Manifest.permission.WRITE_EXTERNAL_STORAGE//写入外部存储
            ).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        loginUserAccount();
                    } else {
                        ToastUtil.showShort(LauncherActivity.this, "请到设置开启权限");
                        //跳转到设置界面设置
                        Uri uri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        } else {
            loginUserAccount();
        }
    }

    /**
     * 加载启动页
     */
    private void loginUserAccount() {
        // Passes false, so routing later waits 3000 ms instead of 1000 ms.
        qidong(false);
    }


    /**
     * 跳转的判断都在这里
     *
     * @param isLoginSuccessd 是否是登陆成功的
     */
    public void skipMainTabActivity(boolean isLoginSuccessd) {
        // Delay example: false gives 3000 ms after the start image reply, true would give 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The saved user is read when the runnable fires, not when it is posted, so a user
                // saved meanwhile counts.
                UserInfoRealName objectFromShare = (UserInfoRealName) SPUtils.getObjectFromShare(getApplicationContext(), ExtrasKey.USER_INFO_KEY);
                if (objectFromShare == null) {
                    startLogin();
                } else {
                    // A saved user without an ID card number is treated as not logged in and sent
                    // to login again.
                    if (objectFromShare.trueIdcard == null || objectFromShare.trueIdcard.equals("")) {
                        startLogin();
                    }else{
                        Log.i("asasdasd", "" + objectFromShare.toString());
                        // Both Integer 3 and Double 3.0 are tested because equals on boxed numbers
                        // also compares their type; a role other than 2 or 3 writes nothing.
                        if (objectFromShare.roleId.equals(3) || objectFromShare.roleId.equals(3D)) {
                            // Role 3 stores false and role 2 stores true under HOME_VIEW_SHOW,
                            // always before MainActivity starts.
                            SPUtils.put(LauncherActivity.this, ExtrasKey.HOME_VIEW_SHOW, false);
                        } else if (objectFromShare.roleId.equals(2) || objectFromShare.roleId.equals(2D)) {
                            SPUtils.put(LauncherActivity.this, ExtrasKey.HOME_VIEW_SHOW, true);
                        }
                        startHomeAct();
                    }
                }
            }
        }, isLoginSuccessd ? 1000 : 3000);
    }

    public void qidong(boolean isLoginSuccessd) {
        // The image request starts 1000 ms after permissions pass and routing is scheduled only
        // from its reply, success or error, so routing comes at least about 4000 ms after that
        // point.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                indexImageSubscription = All_api.indexImage().subscribe(new Action1<IndexImageEntry>() {
                    @Override
                    public void call(IndexImageEntry s) {
                        // Status "0" shows the plain start page and "1" the image panel; any other
                        // value leaves the layout's default visibility.
                        if (s.status.equals("0")) {
                            startPageLiner.setVisibility(View.VISIBLE);
                            guanggaoweiLiner.setVisibility(View.GONE);
                        } else if (s.status.equals("1")) {
                            startPageLiner.setVisibility(View.GONE);
                            guanggaoweiLiner.setVisibility(View.VISIBLE);

                        }
                        // Routing is scheduled before the image load begins, so the load does not
                        // affect when routing happens.
                        skipMainTabActivity(false);
                        Glide.with(LauncherActivity.this).load(s.imgFtp).into(guonggaoPicImg);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Without the start image the layout's default page stays, and routing
                        // still goes ahead.
                        skipMainTabActivity(false);
                    }
                });
            }
        }, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback posted to this handler, both the pending image
        // request and the pending routing.
        handler.removeCallbacksAndMessages(null);
        if (indexImageSubscription != null) {
            indexImageSubscription.unsubscribe();
        }
    }

    /**
     * 跳转的主页
     */
    private void startHomeAct() {
        MainActivity.build(this, MainActivity.class).navigation();
        // The transition call sits between starting the next screen and finish so the slide
        // animation applies to this switch.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        finish();
    }

    private void startLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        finish();
    }


    /**
     * Bound through LauncherActivity_ViewBinding; only the skip text acts, while taps on the start
     * page or the image change nothing.
     */
    @OnClick({R.id.start_page_liner, R.id.jump, R.id.guonggao_pic_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guonggao_pic_img:

                break;
            case R.id.jump:
                // Same checks as the delayed routing, run at once; finish() in either route
                // destroys the activity, and onDestroy then cancels the delayed routing still
                // pending.
                UserInfoRealName objectFromShare = (UserInfoRealName) SPUtils.getObjectFromShare(getApplicationContext(), ExtrasKey.USER_INFO_KEY);
                if (objectFromShare == null) {
                    startLogin();
                } else {
                    if (objectFromShare.trueIdcard == null || objectFromShare.trueIdcard.equals("")) {
                        startLogin();
                    }else{
                        Log.i("asasdasd", "" + objectFromShare.toString());
                        if (objectFromShare.roleId.equals(3) || objectFromShare.roleId.equals(3D)) {
                            SPUtils.put(LauncherActivity.this, ExtrasKey.HOME_VIEW_SHOW, false);
                        } else if (objectFromShare.roleId.equals(2) || objectFromShare.roleId.equals(2D)) {
                            SPUtils.put(LauncherActivity.this, ExtrasKey.HOME_VIEW_SHOW, true);
                        }
                        startHomeAct();
                    }
                }
                break;
        }
    }
}
