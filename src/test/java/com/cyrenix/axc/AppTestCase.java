package com.cyrenix.axc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.sp.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stand-in server runs in this JVM on a free port of 127.0.0.1 and
 * axc.base_url points the app at it; the main looper is run until a reply has been handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;
    private static final AtomicInteger counter = new AtomicInteger((int) (System.nanoTime() % 100000));
    private static final OkHttpClient http = new OkHttpClient();
    /** What the main thread threw outside a test's own call, as a reply handled with no error action. */
    private static Throwable crash;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("axc.base_url", server.getBaseUrl());
        crash = null;
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    @After
    public void drainLooper() {
        settle();
    }

    /** Runs the main looper (and what the HTTP threads post to it) until cond holds, 10 s at most. */
    protected static void idleUntil(Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (cond.call()) return;
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the requests under way finish and their replies be handled. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        idle();
    }

    /** Runs the main looper once; the app crashing in it fails the test. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /** Points the app at a port of 127.0.0.1 where nothing listens: requests fail as with no network. */
    protected static void goOffline() {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("axc.base_url", "http://127.0.0.1:" + socket.getLocalPort());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Points the app at a folder of the server whose replies are a plain-text "not found", not JSON. */
    protected static void serveNonJson() {
        System.setProperty("axc.base_url", server.getBaseUrl() + "/files/none");
    }

    /** Runs steps while the server holds back its replies; they are sent once steps end. */
    protected static void withRepliesHeld(Runnable steps) {
        synchronized (server) {
            steps.run();
        }
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a screen through DispatcherActivity with its layout id, as LaunchBuild does. */
    protected static DispatcherActivity openScreen(int layoutId, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class);
        if (extras != null) intent.putExtras(extras);
        intent.putExtra(LaunchBuild.FRAGMENTID, layoutId);
        return launch(intent);
    }

    protected static String newPhone() {
        return String.format("139%08d", counter.incrementAndGet());
    }

    /** A new 18-digit ID number born 1990-05-17 (area digits unique); digit 17 odd for a man, even for a woman. */
    protected static String newIdCard(boolean male) {
        return String.format("%06d1990051735%dX", counter.incrementAndGet() % 1000000, male ? 3 : 4);
    }

    /** One request to the stand-in server for the session, as another phone would send it. */
    protected static JsonObject call(String session, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.getBaseUrl() + path)
                .header("Cookie", "SESSION=" + session).post(form.build()).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A user signed up on the server: its session and the user the server last returned. */
    protected static class Account {
        public String phone;
        public String session;
        public JsonObject user;
    }

    /** Signs a user up through the server (code, login, role, real name when idCard is given). */
    protected static Account signUp(int role, String name, String idCard) {
        Account account = new Account();
        account.phone = newPhone();
        account.session = call("", "/user/getSession").get("data").getAsString();
        call(account.session, "/user/smsCode", "userName", account.phone, "codeType", "0");
        call(account.session, "/user/smsLogin", "userName", account.phone, "smsCode", server.latestSmsCode(account.phone));
        account.user = call(account.session, "/role/addUserRole", "roleId", "" + role).getAsJsonObject("data");
        if (idCard != null) {
            account.user = call(account.session, "/role/addUserCard", "trueName", name, "trueIdCard", idCard,
                    "role", "" + role).getAsJsonObject("data");
        }
        return account;
    }

    /** Leaves the app logged in as the account, as a phone login does. */
    protected static UserInfoRealName login(Account account) {
        UserInfoRealName info = new Gson().fromJson(account.user, UserInfoRealName.class);
        android.content.Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, ExtrasKey.USER_SESSIONID_KEY, account.session);
        SPUtils.setObjectToShare(context, info, ExtrasKey.USER_INFO_KEY);
        SPUtils.put(context, ExtrasKey.HOME_VIEW_SHOW, account.user.get("roleId").getAsInt() == 2);
        return info;
    }
}
