/*
 * Drives the phone-binding screen for a WeChat-logged-in user, checking its toasts, its send-code
 * countdown, and where the bound phone ends up: on the stub server and in local storage. The first
 * test opens the screen with openScreen and works through missing input, a wrong code and then the
 * right one. The second builds the activity through an ActivityController so it can be destroyed
 * mid-countdown. Both move the countdown by idling the main Looper's shadow for set durations.
 */
package com.cyrenix.axc;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.sp.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding a phone to a user who logged in with WeChat (BindingPhoneFragment). */
public class BindPhoneTest extends ProfileTestCase {

    @Test
    public void theRightCodeBindsThePhoneAndAWrongOneDoesNot() {
        Account user = wxUser(3);
        login(user);
        String phone = newPhone();
        DispatcherActivity screen = openScreen(R.layout.bingding_phone_fragment_layout, null);
        assertEquals("绑定手机", title(screen));

        done(screen);
        assertEquals("请输入手机号", toast());
        tap(screen.findViewById(R.id.bingdiing_send_yzm_code));
        assertEquals("请输入手机号", toast());

        type(screen, R.id.bingdiing_phone_edittext, phone);
        done(screen);
        assertEquals("请输入验证码", toast());

        click(screen.findViewById(R.id.bingdiing_send_yzm_code));
        idleUntil(() -> "发送成功".equals(toast()));
        // Idling one second of main-looper time lets the countdown tick once, which is why the
        // label then reads 59s. A send tapped during that time is refused with the remaining
        // seconds in the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("59s", text(screen, R.id.bingdiing_send_yzm_code));
        tap(screen.findViewById(R.id.bingdiing_send_yzm_code));
        assertEquals("请59s后再重新发送", toast());

        String code = server.latestSmsCode(phone);
        // Builds a code that differs from the sent one only in its sixth character: for 123456 it
        // types 123450, for 123450 it types 123451. The code needs at least six characters, or
        // substring and charAt throw.
        type(screen, R.id.bingdiing_yzm_code_edittext, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        done(screen);
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
        // A null userName from the server shows that the wrong code bound nothing.
        assertTrue(call(user.session, "/nannyHome/getUser").getAsJsonObject("data").get("userName") == null);

        type(screen, R.id.bingdiing_yzm_code_edittext, code);
        done(screen);
        idleUntil(screen::isFinishing);
        // The bound phone is also written locally, as the userName of the object stored under
        // user_info.
        UserInfoRealName stored = (UserInfoRealName) SPUtils.getObjectFromShare(RuntimeEnvironment.getApplication(), "user_info");
        assertEquals(phone, stored.userName);
        assertEquals(phone, call(user.session, "/nannyHome/getUser").getAsJsonObject("data").get("userName").getAsString());
    }

    /** A second tap before the code's reply starts no second countdown; a failed bind is told; leaving stops the countdown. */
    @Test
    public void oneCountdownAFailedBindToldAndNoTicksAfterLeaving() {
        login(wxUser(3));
        // Built through a controller rather than openScreen so the test can later run the activity
        // through pause, stop and destroy.
        ActivityController<DispatcherActivity> controller = Robolectric.buildActivity(DispatcherActivity.class,
                new Intent().putExtra(LaunchBuild.FRAGMENTID, R.layout.bingding_phone_fragment_layout)).setup();
        DispatcherActivity screen = controller.get();
        TextView send = screen.findViewById(R.id.bingdiing_send_yzm_code);
        type(screen, R.id.bingdiing_phone_edittext, newPhone());
        withRepliesHeld(() -> {
            click(send);
            click(send);
        });
        idleUntil(() -> "发送成功".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After one second of looper time the label reads 59s, the same as after a single tap.
        assertEquals("59s", send.getText().toString());

        goOffline();
        type(screen, R.id.bingdiing_yzm_code_edittext, "123456");
        done(screen);
        assertEquals("请求失败，请稍后重试", toast());
        assertFalse(screen.isFinishing());

        // After the activity is destroyed, two more seconds of looper time leave the label at 59s,
        // so no further tick reaches the view.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("59s", send.getText().toString());
    }
}
