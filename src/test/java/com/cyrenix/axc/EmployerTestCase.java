package com.cyrenix.axc;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the employer's tests: workers set up through the server as their phones would,
 * requests and answers, and the employer's MainActivity.
 */
public abstract class EmployerTestCase extends AppTestCase {

    /** A worker with her ID number; full adds a whole profile, four specialities, a company and two certificates. */
    protected static Account worker(String name, boolean full) {
        Account w = signUp(3, name, newIdCard(false));
        if (full) {
            call(w.session, "/nanny/addCategory", "bqZhiYeFenLei", "101,102", "bqXinShui", "202",
                    "bqJiaoYuShuiPing", "302", "bqJianKang", "401", "bqMinZu", "501", "gongZuoShiJian", "1,3",
                    "gongZuoNianXian", "5", "gongZuoLeiXing", "住家", "pingJia", "做事认真");
            call(w.session, "/nanny/updateSpeciality", "tcName", "1,2,3,4");
            call(w.session, "/nannyHome/setCompany", "companyName", "幸福家政");
            upload(w.session, "/nanny/addQualifications", "育婴师证");
            upload(w.session, "/nanny/addHonor", "优秀家政员");
        }
        return w;
    }

    protected static String idCard(Account account) {
        return account.user.get("trueIdcard").getAsString();
    }

    protected static String uid(Account account) {
        return account.user.get("uid").getAsString();
    }

    /** The employer asks the worker for her report, as the 申请 button does; returns the request's ucId. */
    protected static String request(Account employer, Account worker) {
        return call(employer.session, "/nannyHome/addGrant", "status", "0", "ucId", "", "uidBm", uid(worker),
                "checkAuthorizationPwd", "").get("data").getAsString();
    }

    /** The worker grants (with her authorization code) or refuses the request. */
    protected static void answer(Account worker, String ucId, boolean grant) {
        call(worker.session, "/nannyHome/updateAuthorizationPwd", "AuthorizationPwd", "135790");
        call(worker.session, "/nannyHome/addGrant", "status", grant ? "1" : "2", "ucId", ucId, "uidBm", "",
                "checkAuthorizationPwd", "135790");
    }

    /** MainActivity as it opens for the logged-in employer. */
    protected static MainActivity employerMain(Account employer) {
        login(employer);
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The fragment shown in the container (a MainActivity tab in R.id.content, a screen in R.id.base). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(Activity activity, int container) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container);
    }

    /** Waits for the activity to start another one and returns its Intent. */
    protected static Intent started(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return nextStarted(activity);
    }

    /** Types the ID number on the employer's 首页 and taps 查询; returns the screen it opens. */
    protected static DispatcherActivity search(MainActivity main, String idCard) {
        View home = shown(main, R.id.content).getView();
        ((EditText) home.findViewById(R.id.guzhu_editetx)).setText(idCard);
        click(home.findViewById(R.id.find));
        return launch(started(main));
    }

    /** The texts of the view and of all the views inside it, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void upload(String session, String path, String zsName) {
        try (InputStream in = StubServer.class.getResourceAsStream("placeholder.png")) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) out.write(b);
            byte[] png = out.toByteArray();
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("zsType", "证书").addFormDataPart("zsName", zsName)
                    .addFormDataPart("file", "c.png", RequestBody.create(MediaType.parse("image/png"), png)).build();
            Request request = new Request.Builder().url(server.getBaseUrl() + path)
                    .header("Cookie", "SESSION=" + session).post(body).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                response.body().string();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
