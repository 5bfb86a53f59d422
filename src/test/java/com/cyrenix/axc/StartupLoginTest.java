/*
 * Drives LauncherActivity and LoginActivity under Robolectric against the test server, checking
 * which screen each start-up path routes to and what a login leaves in SPUtils. Start-up tests
 * grant the five PERMISSIONS, build the launcher, then move the main looper's clock on until the
 * launcher finishes, and read the intent it started. The accounts made beforehand with signUp and
 * login decide whether that route ends at LoginActivity or MainActivity. Login tests open
 * LoginActivity, wait for its session id, request an SMS code and read that code back from the
 * server. openLogin and requestCode are package-visible, and WeChatEntryTest reuses openLogin.
 */
package com.cyrenix.axc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.sp.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up and login: LauncherActivity's route and LoginActivity. */
public class StartupLoginTest extends AppTestCase {

    /**
     * The order matters: refusedPermissionsOpenTheAppSettings compares this array element by
     * element with the permissions the launcher requests.
     */
    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets time pass on the main looper (Handler delays). */
    static void advance(long ms) {
        // idleFor moves the looper's clock forward by ms and runs each task that falls due in that
        // span, so Handler.postDelayed callbacks fire without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    static LauncherActivity startLauncher() {
        // Granting before setup lets the launcher's permission check pass at creation; without it
        // the launcher requests them, and refusedPermissionsOpenTheAppSettings shows that a denial
        // then leads to the app settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** Runs the launcher's delays and its start image request until it has routed; the screen it opened. */
    private static Intent route(LauncherActivity launcher) {
        // Each poll moves the clock on by 100 ms, so the launcher's delays elapse between the
        // checks that idleUntil makes; the loop ends once the launcher has called finish.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return launcher.isFinishing();
        });
        // The intent is read only after isFinishing holds, so it is the route the launcher ended
        // with.
        return nextStarted(launcher);
    }

    private static String target(Intent intent) {
        // getComponent is null for an implicit intent and a null intent has no methods, so either
        // case throws NullPointerException here.
        return intent.getComponent().getClassName();
    }

    private static UserInfoRealName storedUser() {
        // The tests expect null when nothing has been stored, for example after a login with a
        // wrong code.
        return (UserInfoRealName) SPUtils.getObjectFromShare(app(), ExtrasKey.USER_INFO_KEY);
    }

    /** The start image status the server hands out (its admin's setting; no endpoint sets it). */
    private static void setStartImageStatus(String status) throws Exception {
        // Reflection walks server.store.indexImage.status; renaming any of these three fields
        // makes getDeclaredField throw NoSuchFieldException, and setAccessible lets the private
        // values be read and written.
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(server);
        Field image = s.getClass().getDeclaredField("indexImage");
        image.setAccessible(true);
        Object indexImage = image.get(s);
        Field field = indexImage.getClass().getDeclaredField("status");
        field.setAccessible(true);
        field.set(indexImage, status);
    }

    /**
     * With no stored user, the launcher stays on its start page and routes to LoginActivity.
     */
    @Test
    public void startUpWithoutUserShowsStartPageThenOpensLogin() {
        LauncherActivity launcher = startLauncher();
        assertEquals(R.style.AppTheme, launcher.getApplicationInfo().theme);
        // One second of clock time plus settle covers only part of the wait, so the launcher must
        // not have finished yet; route then runs the rest.
        advance(1000);
        settle();
        assertFalse("routes only after the delays", launcher.isFinishing());
        Intent next = route(launcher);
        assertEquals(LoginActivity.class.getName(), target(next));
        // The start page is visible and the ad area is gone, the reverse of the employer test,
        // which sets the status to "1".
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.start_page_liner).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.guanggaowei_liner).getVisibility());
    }

    /**
     * A registered employer and a start image status of "1" make the launcher show the ad area,
     * route to MainActivity and store HOME_VIEW_SHOW as true.
     */
    @Test
    public void startUpWithEmployerShowsAdThenOpensMain() throws Exception {
        login(signUp(2, "张丽", newIdCard(false)));
        setStartImageStatus("1");
        try {
            LauncherActivity launcher = startLauncher();
            Intent next = route(launcher);
            assertEquals(MainActivity.class.getName(), target(next));
            assertEquals(View.GONE, launcher.findViewById(R.id.start_page_liner).getVisibility());
            assertEquals(View.VISIBLE, launcher.findViewById(R.id.guanggaowei_liner).getVisibility());
            assertEquals(true, SPUtils.get(app(), ExtrasKey.HOME_VIEW_SHOW, false));
        } finally {
            // Restored in finally so the changed server state cannot reach later tests, even when
            // an assertion above fails.
            setStartImageStatus("0");
        }
    }

    @Test
    public void jumpRoutesAtOnce() {
        // a user who stopped before the real name counts as nobody
        login(signUp(2, "周敏", null));
        // 跳过 routes without any advance of the looper: isFinishing is already true straight after
        // the click.
        LauncherActivity launcher = startLauncher();
        click(launcher.findViewById(R.id.jump));
        assertTrue(launcher.isFinishing());
        assertEquals(LoginActivity.class.getName(), target(nextStarted(launcher)));

        login(signUp(3, "王芳", newIdCard(false)));
        launcher = startLauncher();
        click(launcher.findViewById(R.id.jump));
        assertTrue(launcher.isFinishing());
        assertEquals(MainActivity.class.getName(), target(nextStarted(launcher)));
        // Passing true as the default makes this assertion fail unless the jump really stored
        // false.
        assertEquals(false, SPUtils.get(app(), ExtrasKey.HOME_VIEW_SHOW, true));
    }

    @Test
    public void startUpWithoutNetworkStillRoutes() {
        // With the network down the start image request fails, yet route still reaches
        // LoginActivity.
        goOffline();
        assertEquals(LoginActivity.class.getName(), target(route(startLauncher())));
    }

    /** After 跳过 the launcher goes: neither its pending route nor a late start image follows it. */
    @Test
    public void jumpRoutesOnlyOnce() {
        // The loop runs twice: with false the start image reply may arrive before the tap; with
        // true the tap is wrapped in withRepliesHeld, and the launcher is destroyed before any
        // reply is let through.
        for (boolean replyLate : new boolean[]{false, true}) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
            ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
            LauncherActivity launcher = controller.get();
            Runnable jump = () -> {
                advance(1000);
                // with the start image come, the route waits its 3 s
                idleUntil(() -> replyLate || !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
                click(launcher.findViewById(R.id.jump));
                // The activity is torn down right after the tap, so any callback still queued runs
                // against a destroyed launcher.
                controller.pause().stop().destroy();
            };
            if (replyLate) {
                withRepliesHeld(jump);
            } else {
                jump.run();
            }
            settle();
            // Five seconds is more than the 1 s and 3 s delays together, so a leftover route would
            // have started by now. The first nextStarted takes the jump's LoginActivity intent and
            // the second must find nothing.
            advance(5000);
            assertEquals(LoginActivity.class.getName(), target(nextStarted(launcher)));
            assertNull(nextStarted(launcher));
        }
    }

    @Test
    public void refusedPermissionsOpenTheAppSettings() {
        // Built without granting anything, so setup makes the launcher request all five
        // permissions.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // A single grant among denials still counts as refused: only the first permission is
        // granted.
        results[0] = PackageManager.PERMISSION_GRANTED;
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        Intent next = nextStarted(launcher);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The settings intent points at this app's own details page through a package: URI.
        assertEquals("package:" + launcher.getPackageName(), next.getDataString());
        assertEquals("请到设置开启权限", toast());
        assertTrue(launcher.isFinishing());
    }

    /** A login screen whose session request has been answered. */
    static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // SPUtils.get with the default "" returns "" until the reply to the session request stores
        // an id.
        idleUntil(() -> !"".equals(SPUtils.get(login, ExtrasKey.USER_SESSIONID_KEY, "")));
        return login;
    }

    /** Taps 获取验证码 for the number and waits for the reply; the code the server sent. */
    static String requestCode(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.login_phone_edittext)).setText(phone);
        // Counting toasts before the tap, rather than reading toast(), keeps an older toast with
        // the same text from satisfying the wait.
        int shown = ShadowToast.shownToastCount();
        click(login.findViewById(R.id.yzm));
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("发送成功", toast());
        return server.latestSmsCode(phone);
    }

    @Test
    public void smsCodeOnTheLoginScreen() {
        LoginActivity login = openLogin();
        TextView yzm = login.findViewById(R.id.yzm);
        click(yzm);
        assertEquals("请输入手机号", toast());

        String phone = newPhone();
        String code = requestCode(login, phone);
        advance(1000);
        // One second after sending, the label reads 59s, so the countdown starts at 60; tapping
        // again only toasts the seconds left.
        assertEquals("59s", yzm.getText().toString());
        click(yzm);
        assertEquals("请59s后再重新发送", toast());
        settle();
        // The code on the server is unchanged, so the refused tap sent no request.
        assertEquals("no second code sent", code, server.latestSmsCode(phone));

        // Sixty-one seconds outlasts the 60 s countdown, after which the label reads 重新发送.
        advance(61000);
        assertEquals("重新发送", yzm.getText().toString());
        // Cut to 10 characters, the number is rejected with a format toast, and the server holds
        // no code for it.
        String shortPhone = phone.substring(0, 10);
        ((EditText) login.findViewById(R.id.login_phone_edittext)).setText(shortPhone);
        click(yzm);
        idleUntil(() -> ShadowToast.showedToast("手机格式不正确"));
        assertNull(server.latestSmsCode(shortPhone));
    }

    @Test
    public void phoneLogin() {
        LoginActivity login = openLogin();
        View loginButton = login.findViewById(R.id.axc_phone_login_btn);
        EditText codeField = login.findViewById(R.id.login_yzm_edittext);
        click(loginButton);
        assertEquals("手机号不能为空", toast());
        String phone = newPhone();
        ((EditText) login.findViewById(R.id.login_phone_edittext)).setText(phone);
        click(loginButton);
        // The empty checks run in order, phone first and then the code; the code's toast reads
        // 密码不能为空.
        assertEquals("密码不能为空", toast());

        String code = requestCode(login, phone);
        // Any wrong code will do: 000001 is used when the real code happens to be 000000,
        // otherwise 000000.
        codeField.setText(code.equals("000000") ? "000001" : "000000");
        click(loginButton);
        idleUntil(() -> "验证码错误".equals(toast()));
        settle();
        // After a wrong code, no user is stored and no screen is started.
        assertNull(storedUser());
        assertNull(nextStarted(login));

        codeField.setText(code);
        click(loginButton);
        idleUntil(login::isFinishing);
        assertEquals(phone, storedUser().userName);
        Intent next = nextStarted(login);
        assertEquals(DispatcherActivity.class.getName(), target(next));
        // A new phone user lands in DispatcherActivity, with the identity-choice layout passed as
        // its FRAGMENTID extra.
        assertEquals(R.layout.choice_identity_fragment_layout, next.getIntExtra(LaunchBuild.FRAGMENTID, -1));

        // a worker who finished sign-up
        Account worker = signUp(3, "刘霞", newIdCard(false));
        // A fresh LoginActivity is needed because the first one has finished.
        login = openLogin();
        code = requestCode(login, worker.phone);
        ((EditText) login.findViewById(R.id.login_yzm_edittext)).setText(code);
        click(login.findViewById(R.id.axc_phone_login_btn));
        idleUntil(login::isFinishing);
        // The id card stored locally matches the worker's sign-up, so the login stored the
        // server's record for that account.
        assertEquals(worker.user.get("trueIdcard").getAsString(), storedUser().trueIdcard);
        next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), target(next));
        launch(next);
        // MainActivity.tabHost is static and is filled only after launch, so the labels are read
        // afterwards.
        String[] tabs = new String[3];
        for (int i = 0; i < 3; i++) {
            tabs[i] = ((TextView) MainActivity.tabHost.getTabWidget().getChildTabViewAt(i).findViewById(R.id.tv_name)).getText().toString();
        }
        assertEquals(Arrays.asList("首页", "授权", "我的"), Arrays.asList(tabs));
        assertEquals(3, MainActivity.tabHost.getTabWidget().getTabCount());
    }

    @Test
    public void weChatLoginWithoutClientOnlyToasts() {
        LoginActivity login = openLogin();
        // No WeChat client is installed under Robolectric, so the tap only shows a toast.
        click(login.findViewById(R.id.axc_wx_login_btn));
        assertEquals("您还未安装微信客户端", toast());
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());
        // the "wx" flag is not set: each default comes back
        assertEquals(true, SPUtils.get(login, ExtrasKey.BANG_DING_WX, true));
        // Reading with two opposite defaults proves the key is absent: any stored value would make
        // one of the two assertions fail.
        assertEquals(false, SPUtils.get(login, ExtrasKey.BANG_DING_WX, false));
    }
}
