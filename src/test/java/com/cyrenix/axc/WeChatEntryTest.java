/*
 * Plays the WeChat client's part in login and binding: answer builds a SendAuth.Resp, sends it
 * through MMessageActV2 to the app's package, and launches the WXEntryActivity intent that the
 * send produced. BANG_DING_WX, set before each answer, selects the flow. With true, for login, a
 * new WeChat user is stored and sent to identity choice. With false, for binding from 我的, a cancel
 * changes nothing, while ERR_OK stores an openId that the tab then shows as 已绑定.
 */
package com.cyrenix.axc;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.fragment.MySelfFragment;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat login's answer path: the test does the WeChat client's part, sending a SendAuth.Resp
 * to the app's WXEntryActivity through the SDK's own message channel (MMessageActV2, which adds
 * the SDK version, the sender's package and the checksum), plus the token extra the client adds.
 */
public class WeChatEntryTest extends AppTestCase {

    /**
     * Appended by newCode so that two codes taken at the same nanoTime reading still differ.
     */
    private static int codes;

    private static UserInfoRealName storedUser() {
        return (UserInfoRealName) SPUtils.getObjectFromShare(RuntimeEnvironment.getApplication(), ExtrasKey.USER_INFO_KEY);
    }

    /** WeChat's answer to the app's SendAuth.Req, handled by the activity it starts. */
    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // assertTrue stops the test if the send fails; the resulting intent is then taken from the
        // shadow application and must name WXEntryActivity before launch runs it.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    private static String newCode() {
        return "code" + System.nanoTime() + "x" + (++codes);
    }

    @Test
    public void loginThroughAnswerOpensIdentityChoiceForNewUser() {
        LoginActivity login = StartupLoginTest.openLogin();
        // what tapping 微信登录 leaves when a client is installed
        SPUtils.put(login, ExtrasKey.BANG_DING_WX, true);
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, newCode());
        idleUntil(entry::isFinishing);
        UserInfoRealName user = storedUser();
        // The prefix check works because every newCode value begins with "code", so a stored
        // openId of the form wx-<code> starts with wx-code.
        assertTrue(user.openId.startsWith("wx-code"));
        assertNull(user.trueIdcard);
        Intent next = nextStarted(entry);
        assertEquals(DispatcherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.layout.choice_identity_fragment_layout, next.getIntExtra(LaunchBuild.FRAGMENTID, -1));
        // The login screen underneath finishes as well.
        assertTrue(login.isFinishing());
    }

    @Test
    public void bindingThroughAnswerShowsBoundAndCancelChangesNothing() {
        login(signUp(3, "何静", newIdCard(false)));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab 2 is 我的, whose bangding_userWx_tv shows the binding state.
        MainActivity.tabHost.setCurrentTab(2);
        settle();
        MySelfFragment mine = (MySelfFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content);
        TextView bound = mine.getView().findViewById(R.id.bangding_userWx_tv);
        idleUntil(() -> "未绑定".equals(bound.getText().toString()));
        // what the bind dialog leaves before WeChat opens over the app
        SPUtils.put(main.get(), ExtrasKey.BANG_DING_WX, false);

        // Paused and stopped as when WeChat opens over the app, then restarted and resumed below,
        // after which the label is checked again.
        main.pause().stop();
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL, newCode());
        // A cancel finishes the entry activity at once, with no looper run, and starts nothing.
        assertTrue(entry.isFinishing());
        assertNull(nextStarted(entry));
        main.restart().resume();
        settle();
        // After the cancel the stored openId is still empty, so the label stays 未绑定.
        assertEquals("", storedUser().openId);
        assertEquals("未绑定", bound.getText().toString());

        main.pause().stop();
        entry = answer(BaseResp.ErrCode.ERR_OK, newCode());
        idleUntil(entry::isFinishing);
        assertTrue(storedUser().openId.startsWith("wx-code"));
        main.restart().resume();
        idleUntil(() -> "已绑定".equals(bound.getText().toString()));
    }
}
