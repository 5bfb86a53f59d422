package com.cyrenix.axc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the start command (mvn -B -Pstart test [-Dphone=...], see README). Robolectric is the
 * app's host here: it launches LauncherActivity as a phone's launcher does, follows each activity the
 * app starts, prints every screen shown with its visible texts and saves its picture under
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends AppTestCase {
    private int screens;

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server at " + server.getBaseUrl());
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        // the user's "allow" for what LauncherActivity asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
        // 1 s, the start image request, then 3 s: the main looper keeps pace with the clock
        Activity activity = follow(launcher);

        String phone = System.getProperty("phone");
        if (phone == null || phone.isEmpty()) return;
        System.out.println("As the user, with phone " + phone + ":");
        final LoginActivity login = (LoginActivity) activity;
        login.loginPhoneEdittext.setText(phone);
        click(login.yzm);
        run(() -> toast() != null);
        System.out.println("  tapped 获取验证码, toast: " + toast());
        // the code the server printed ("SMS to <phone>: <code>")
        String code = server.latestSmsCode(phone);
        assertNotNull("no SMS code for " + phone, code);
        login.loginYzmEdittext.setText(code);
        System.out.println("  typed the code " + code + " and tapped 登录");
        click(login.axcPhoneLoginBtn);
        follow(login);
    }

    /** Runs the app until the activity starts another one, shows that one as the system would and returns it. */
    private Activity follow(final Activity activity) throws Exception {
        run(() -> shadowOf(activity).peekNextStartedActivity() != null);
        show(activity);
        Activity next = launch(nextStarted(activity));
        show(next);
        return next;
    }

    /** Lets the main looper run in step with real time (the HTTP replies come in between) until cond holds, 15 s at most. */
    private static void run(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 750 && !cond.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        if (!cond.call()) throw new AssertionError("the app stopped here");
    }

    /** Prints the screen with its visible texts and saves its picture. */
    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        Fragment fragment = null;
        if (activity instanceof DispatcherActivity || activity instanceof MainActivity) {
            fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(activity instanceof MainActivity ? R.id.content : R.id.base);
        }
        if (fragment != null) name += "-" + fragment.getClass().getSimpleName();
        System.out.println("Screen " + ++screens + ": " + name);
        View decor = activity.getWindow().getDecorView();
        texts(decor);

        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screens + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + (view instanceof EditText ? "[" + text.getText() + "]" : text.getText()));
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
