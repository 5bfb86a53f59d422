/*
 * Checks the certificate upload flow end to end against the stub server. A newly signed-up worker
 * opens the qualification screen from her home page's upload prompt and the honor screen from
 * MainActivity's 我的 tab. Back on the home page, she then sees both lists filled. Validation is
 * checked by submitting with the picture or the name missing and confirming that the server's list
 * stays empty. pickPicture stands in for the system picker by writing PNG to the cache and handing
 * its file Uri back as the picker's result. download fetches the stored file so its bytes can be
 * compared with PNG.
 */
package com.cyrenix.axc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrenix.axc.adapter.RongyuZhengShuAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CertificateRenzhengFragment uploads a qualification and an honor certificate,
 * and the worker's home page lists them on resume.
 */
public class CertificateTest extends AppTestCase {

    /** A 1x1 PNG. */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6, 0, 0, 0, 0x1f, 0x15, (byte) 0xc4, (byte) 0x89, 0, 0, 0, 13, 'I', 'D', 'A', 'T',
            0x78, (byte) 0x9c, 0x63, (byte) 0xf8, (byte) 0xcf, (byte) 0xc0, (byte) 0xf0, 0x1f, 0, 5, 0, 1, (byte) 0xff,
            0x56, (byte) 0xc5, 0x2e, (byte) 0xf4, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 'B', 0x60, (byte) 0x82};

    private static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void submit(Activity activity) {
        // tvRight is the title bar's right button, which the test confirms reads 提交.
        click(view(activity, R.id.tvRight));
    }

    /** Taps the picture area and answers the system picker with a picture file of the test's. */
    private static void pickPicture(Activity activity) throws IOException {
        click(view(activity, R.id.updown_pic_rela_iamge));
        Intent picker = nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PNG);
        }
        // Delivers RESULT_OK with the file's Uri as the picker's reply. The preview is set
        // afterwards, hence the wait for its drawable.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView shown = (ImageView) view(activity, R.id.ccc);
        idleUntil(() -> shown.getDrawable() != null);
    }

    private static JsonArray list(Account worker, String path) {
        // Reads the data array the server returns for the worker's own session, so it shows what
        // was really stored.
        return call(worker.session, path).getAsJsonArray("data");
    }

    @Test
    public void addQualificationAndHonorAndTheHomePageListsThem() throws IOException {
        Account worker = signUp(3, "王芳", newIdCard(false));
        login(worker);
        Intent pageIntent = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class)
                .putExtra(LaunchBuild.FRAGMENTID, R.layout.nanny_home_pafe_fragment_layout);
        ActivityController<DispatcherActivity> page = Robolectric.buildActivity(DispatcherActivity.class, pageIntent).setup();
        settle();
        assertEquals(View.VISIBLE, view(page.get(), R.id.updown_pic_rela).getVisibility());

        // the upload prompt opens the screen for a qualification certificate
        click(view(page.get(), R.id.updown_pic_rela));
        Activity qualification = launch(nextStarted(page.get()));
        assertEquals("添加资质证书", ((TextView) view(qualification, R.id.tvTitle)).getText().toString());
        assertEquals("提交", ((TextView) view(qualification, R.id.tvRight)).getText().toString());

        // each thing missing is named and nothing is sent
        ((EditText) view(qualification, R.id.rongyu_search_view)).setText("职业资格");
        // The checks come in order: the picture is asked for first even though the type field is
        // already filled, and then the name.
        submit(qualification);
        assertEquals("请选择证书图片", toast());
        pickPicture(qualification);
        submit(qualification);
        assertEquals("请输入证书名称", toast());
        // An empty server list and an unfinished screen show that the failed submits sent nothing.
        assertEquals(0, list(worker, "/nanny/getQualifications").size());
        assertFalse(qualification.isFinishing());

        ((EditText) view(qualification, R.id.zhengshu_ediittext_name)).setText("育婴师证");
        submit(qualification);
        idleUntil(qualification::isFinishing);
        assertEquals("上传成功", toast());
        JsonObject added = list(worker, "/nanny/getQualifications").get(0).getAsJsonObject();
        assertEquals("育婴师证", added.get("zsName").getAsString());
        assertEquals("职业资格", added.get("zsType").getAsString());
        // The stored file's bytes must equal PNG, so the upload carries the picked file unchanged.
        assertArrayEquals(PNG, download(added.get("zzUrl").getAsString()));

        // an honor certificate, from the 我的 tab; its sample panel shows the honors uploaded so far (none)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tabHost is static on MainActivity; index 2 is the 我的 tab.
        MainActivity.tabHost.setCurrentTab(2);
        settle();
        click(view(main, R.id.jz_rongyu_liner));
        Activity honor = launch(nextStarted(main));
        assertEquals("添加荣誉证书", ((TextView) view(honor, R.id.tvTitle)).getText().toString());
        // asdasd toggles the sample panel: the first tap shows it, and the second hides it again.
        click(view(honor, R.id.asdasd));
        assertEquals(View.VISIBLE, view(honor, R.id.zhengshu_yangli_liner).getVisibility());
        RecyclerView samples = (RecyclerView) view(honor, R.id.zhengshu_yangli_recycle);
        idleUntil(() -> samples.getAdapter() != null);
        assertTrue(samples.getAdapter() instanceof RongyuZhengShuAdapter);
        // The adapter appears only after a load, hence the wait; with no honor uploaded yet, it
        // has zero items.
        assertEquals(0, samples.getAdapter().getItemCount());
        click(view(honor, R.id.asdasd));
        assertEquals(View.GONE, view(honor, R.id.zhengshu_yangli_liner).getVisibility());
        pickPicture(honor);
        ((EditText) view(honor, R.id.zhengshu_ediittext_name)).setText("优秀家政员");
        ((EditText) view(honor, R.id.rongyu_search_view)).setText("市级");
        submit(honor);
        idleUntil(honor::isFinishing);
        assertEquals("优秀家政员", list(worker, "/nanny/getHonor").get(0).getAsJsonObject().get("zsName").getAsString());

        // back on the home page both lists show them, and the upload prompt is gone
        page.pause().resume();
        RecyclerView qualifications = (RecyclerView) view(page.get(), R.id.all_zizi_recycleview);
        RecyclerView honors = (RecyclerView) view(page.get(), R.id.all_rongyu_recycleview);
        // Waits for both fetches to land: the honor list must turn visible, and each list must
        // hold one row.
        idleUntil(() -> honors.getVisibility() == View.VISIBLE && honors.getChildCount() == 1
                && qualifications.getChildCount() == 1);
        assertEquals(View.VISIBLE, qualifications.getVisibility());
        assertEquals("育婴师证", ((TextView) qualifications.getChildAt(0).findViewById(R.id.zz_name)).getText().toString());
        assertEquals("职业资格", ((TextView) qualifications.getChildAt(0).findViewById(R.id.zz_type)).getText().toString());
        assertEquals("优秀家政员", ((TextView) honors.getChildAt(0).findViewById(R.id.zz_trongyu_name)).getText().toString());
        // With certificates on file, the upload prompt that was visible at the start is hidden.
        assertEquals(View.GONE, view(page.get(), R.id.updown_pic_rela).getVisibility());
    }

    private static byte[] download(String url) throws IOException {
        // Fetches with a fresh client and no session cookie; try-with-resources closes the
        // response once the body has been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }
}
