package com.cyrenix.axc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.cyrenix.axc.AnXinChaApplication;
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.ExtrasKey;
import com.cyrenix.axc.LoginActivity;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;

import rx.functions.Action1;

/**
 * 微信回调页面: WeChat answers the SendAuth.Req of LoginActivity and MySelfFragment here. It has
 * no layout and closes itself once the answer is handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses WeChat's Intent and calls onReq or onResp.
        AnXinChaApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        AnXinChaApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a granted auth carries a code; a cancel, a denial or the answer to a share just
        // closes this page.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            // "wx" is true when the request came from the login page, false when it came from
            // binding in MySelfFragment.
            boolean isLogin = (boolean) SPUtils.get(this, ExtrasKey.BANG_DING_WX, true);
            if (isLogin) {
                //微信登录
                All_api.wx_login(code).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        LoginActivity.handleLoginReply(WXEntryActivity.this, s);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finish();
                    }
                });
            } else {
                //绑定微信
                All_api.bangding_wx(code).subscribe(new Action1<UserInfoRealName>() {
                    @Override
                    public void call(UserInfoRealName userInfoRealName) {
                        // MySelfFragment reads the bound state again on resume.
                        SPUtils.setObjectToShare(getApplicationContext(), userInfoRealName, ExtrasKey.USER_INFO_KEY);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finish();
                    }
                });
            }
        } else {
            finish();
        }
    }
}
