/*
 * Drives the worker's authorization-code screens through Robolectric against the test server from
 * AppTestCase, checking each result both on screen and by asking the server directly. Accounts are
 * made with signUp and written into the app with login before any activity is built, because the
 * screens read the saved session when they start. Each step follows the Intent a screen started,
 * with shadowNext or nextStarted, and opens it with launch, so one screen's extras become the next
 * screen's input. codeWorks and direct server calls confirm what was stored, apart from what the
 * UI shows.
 */
package com.cyrenix.axc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrenix.axc.custom.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static com.cyrenix.axc.WorkerScreens.requestRow;
import static com.cyrenix.axc.WorkerScreens.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The worker's authorization code, set while answering a request and changed from the settings. */
public class AuthorizationCodeTest extends AppTestCase {

    /**
     * Text of a TextView on the activity; an id missing from the layout gives null and the cast
     * call throws.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Asks the server whether the code is the worker's current authorization code; the tests
     * expect 1 for the stored code and 0 for any other, including before any code is set.
     */
    private static int codeWorks(Account worker, String code) {
        return call(worker.session, "/nannyHome/checkAuthorizationPwd", "AuthorizationPwd", code).get("data").getAsInt();
    }

    @Test
    public void codeSetWhileAnsweringGrantsTheRequest() {
        // Both accounts get real names, because rows are found by the employer's name and sex: 李雷
        // with a male ID card gives the title 雇主李雷男.
        Account worker = signUp(3, "王芳", newIdCard(false));
        Account employer = signUp(2, "李雷", newIdCard(true));
        // The employer files a pending request (status 0) for the worker; the data returned is its
        // id, which must reach the code screen as is_ucId.
        int ucId = call(employer.session, "/nannyHome/addGrant", "status", "0",
                "uidBm", worker.user.get("uid").getAsString()).get("data").getAsInt();
        login(worker);
        // tabHost is static, so it points at the activity just built; the rows come from a server
        // reply, hence the wait instead of a check at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.tabHost.setCurrentTab(1);
        idleUntil(() -> requestRow(main.getWindow().getDecorView(), "雇主李雷男") != null);

        // no code yet: 去授权 opens the code screen in setting mode for this request
        click(requestRow(main.getWindow().getDecorView(), "雇主李雷男").findViewById(R.id.go_shouquan_btn));
        // peek leaves the intent queued, so the wait does not use it up before nextStarted reads
        // it.
        idleUntil(() -> shadowNext(main) != null);
        Intent intent = nextStarted(main);
        assertEquals(R.layout.authorize_password_fragment_layout, intent.getIntExtra(LaunchBuild.FRAGMENTID, 0));
        assertTrue(intent.getBooleanExtra("is_settingPwd", false));
        assertEquals(worker.user.get("uid").getAsString(), intent.getStringExtra("is_bmid"));
        assertEquals("" + ucId, intent.getStringExtra("is_ucId"));
        DispatcherActivity screen = launch(intent);
        VerificationCodeView code = screen.findViewById(R.id.shoquan_ver_password);

        // different digits the second time: told so, and it starts over
        typeCode(code, "111111");
        assertEquals("请输入相同的六位数字", shown(screen, R.id.tv_pass_show));
        typeCode(code, "222222");
        assertEquals("两次输入授权码不一致，请重新输入", toast());
        assertEquals("请输入六位数字", shown(screen, R.id.tv_pass_show));
        assertEquals(0, codeWorks(worker, "111111"));

        // the same digits twice set the code, grant the request and open MainActivity on 授权
        typeCode(code, "135790");
        typeCode(code, "135790");
        idleUntil(() -> shadowNext(screen) != null);
        Intent next = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, codeWorks(worker, "135790"));
        // The employer's report list now carries status 1 for the request, the value the tests
        // expect after a grant.
        assertEquals("1", call(employer.session, "/nannyHome/getPresentationList").getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("nextList").get(0).getAsJsonObject().get("status").getAsString());
        launch(next);
        assertEquals(1, MainActivity.tabHost.getCurrentTab());
    }

    @Test
    public void changeTheCodeAfterAnSmsCheck() {
        Account worker = signUp(3, "王芳", newIdCard(false));
        // A code is already stored on the server, so this path changes a code instead of setting
        // one.
        call(worker.session, "/nannyHome/updateAuthorizationPwd", "AuthorizationPwd", "111111");
        login(worker);
        DispatcherActivity settings = openScreen(R.layout.setting_fragment_layout, null);
        click(settings.findViewById(R.id.shouqu_xiugai_password_liner));
        Intent intent = nextStarted(settings);
        assertEquals(R.layout.chage_password_fragment_layout, intent.getIntExtra(LaunchBuild.FRAGMENTID, 0));

        // the phone is shown masked, and a code goes to it at once
        DispatcherActivity check = launch(intent);
        // Keeps the first three and last four of the eleven digits: 13900012345 shows as
        // 139****2345.
        String masked = worker.phone.substring(0, 3) + "****" + worker.phone.substring(7);
        assertTrue(shown(check, R.id._authorize_phone).contains("验证码已发送至手机：" + masked + "，"));
        // Opening the screen asks for the SMS by itself, so the code appears on the server without
        // any click.
        idleUntil(() -> server.latestSmsCode(worker.phone) != null);
        String sms = server.latestSmsCode(worker.phone);

        EditText input = check.findViewById(R.id._authorize_edittext);
        // An empty field is refused with a toast before anything is sent.
        click(check.findViewById(R.id._authorize_next_btn));
        assertEquals("请输入验证码", toast());
        // A wrong code is answered with 验证码错误; the check screen stays open and starts nothing.
        input.setText("12345");
        click(check.findViewById(R.id._authorize_next_btn));
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(check.isFinishing());
        assertNull(nextStarted(check));

        // the right code opens the code screen in change mode
        input.setText(sms);
        click(check.findViewById(R.id._authorize_next_btn));
        // The check screen finishes itself after starting the next one.
        idleUntil(check::isFinishing);
        Intent next = nextStarted(check);
        assertEquals(R.layout.authorize_password_fragment_layout, next.getIntExtra(LaunchBuild.FRAGMENTID, 0));
        // Default true makes the assertion fail when the extra is missing, not just when it is
        // true.
        assertFalse(next.getBooleanExtra("is_settingPwd", true));
        DispatcherActivity screen = launch(next);
        VerificationCodeView code = screen.findViewById(R.id.shoquan_ver_password);
        typeCode(code, "975310");
        typeCode(code, "975310");
        idleUntil(screen::isFinishing);
        assertEquals("修改授权码成功", toast());

        // the next grant needs the new code
        assertEquals(1, codeWorks(worker, "975310"));
        // The change replaced the code: the old digits no longer work.
        assertEquals(0, codeWorks(worker, "111111"));
    }

    @Test
    public void codeNotSetWithNoNetworkSaysSo() {
        Account worker = signUp(3, "王芳", newIdCard(false));
        login(worker);
        DispatcherActivity screen = openScreen(R.layout.authorize_password_fragment_layout,
                new Intent().putExtra("is_settingPwd", true).putExtra("is_ucId", "1").putExtra("is_bmid", "1"));
        VerificationCodeView code = screen.findViewById(R.id.shoquan_ver_password);
        // Going offline only after the screen opened makes the save request fail, not anything
        // loaded at start.
        goOffline();
        typeCode(code, "135790");
        typeCode(code, "135790");
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertNull(nextStarted(screen));
        // call uses the server's own address, so it still gets through after goOffline changed
        // only axc.base_url.
        assertEquals(0, codeWorks(worker, "135790"));
    }

    @Test
    public void resendDuringTheCountdownSendsNothing() {
        login(signUp(3, "王芳", newIdCard(false)));
        DispatcherActivity check = openScreen(R.layout.chage_password_fragment_layout, null);
        TextView resend = check.findViewById(R.id._authorize_yzm);
        // Each pass moves the looper clock one second until the resend view shows the 59s
        // countdown.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "59s".equals(resend.getText().toString());
        });
        // Clicking resend mid-countdown must not restart it: one more second shows 58s.
        click(resend);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58s", resend.getText().toString());
    }

    /**
     * Like nextStarted but leaves the intent in the queue.
     */
    private static Intent shadowNext(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }
}
