/*
 * Robolectric tests drive the personal information screen, opened in DispatcherActivity, against
 * the stub server. Each test creates a user with direct server calls, logs in, opens the screen,
 * and checks its texts, which rows are visible, and which screens its rows start. The nested
 * Pictures provider serves one real file under the "test.pictures" authority, so an album pick
 * resolves to bytes that can be compared with what the server later serves at headUrl. Its static
 * picture field must be set before the provider is set up and queried. Failure paths are reached
 * by feeding results straight to the page fragment, by destroying the activity while replies are
 * held, and by going offline.
 */
package com.cyrenix.axc;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import okio.BufferedSource;
import okio.Okio;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal information screen (PersonalInformationFragment). */
public class PersonalInfoTest extends ProfileTestCase {

    /** Stands in for the gallery's provider: the picked picture's row with its _data path, and its bytes. */
    public static class Pictures extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The avatar test must
         * assign it before any query or openFile, which both read it.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start; all state lives in the static file, so
            // there is nothing to prepare.
            return true;
        }

        /**
         * Projection, selection, arguments and sort order are all ignored; only the uri's last
         * segment changes the answer.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // ".../nodata" has no _data column, ".../empty" no row
            String kind = uri.getLastPathSegment();
            // Only the column header varies. Even for "nodata" the row still holds the path, so
            // that case differs from a normal pick only by the missing _data name.
            MatrixCursor cursor = new MatrixCursor(new String[]{"nodata".equals(kind) ? "_display_name" : MediaStore.Images.Media.DATA});
            // For "empty" the cursor has its column but zero rows, so moving to a first row fails.
            if (!"empty".equals(kind)) cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every uri opens the same file read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        // the picker's provider is only read
        @Override
        public String getType(Uri uri) { return null; }

        /**
         * Writes do nothing: insert answers no uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void showsTheSavedInfoOpensItsEditorsAndSavesTheRatingShown() {
        String idCard = newIdCard(false);
        Account worker = signUp(3, "赵阿姨", idCard);
        // Category codes go in and screen words come out. "303" shows as "高中" and "401" as "健康",
        // and the work years "3" show as "3年".
        call(worker.session, "/nanny/addCategory", "bqJiaoYuShuiPing", "303", "bqJianKang", "401",
                "gongZuoNianXian", "3", "pingJia", "踏实肯干");
        call(worker.session, "/nannyHome/setCompany", "companyName", "好帮手家政");
        login(worker);
        // Opened with no extras intent; the screen loads everything it shows from the server for
        // the logged-in session.
        DispatcherActivity screen = openScreen(R.layout.person_infomation_fragment_layout, null);

        assertEquals("个人信息", title(screen));
        assertEquals("赵阿姨", text(screen, R.id.my_name));
        assertEquals(idCard, text(screen, R.id.my_trueid));
        assertEquals("高中", text(screen, R.id.my_study));
        assertEquals("健康", text(screen, R.id.my_boby));
        assertEquals("3年", text(screen, R.id.my_work_time));
        assertEquals("踏实肯干", text(screen, R.id.my_pinjia_edit));
        // rowText lays the list out first, because an unmeasured RecyclerView has no view holders
        // to read.
        RecyclerView companies = screen.findViewById(R.id.person_jiazheng_recycleview);
        assertEquals("好帮手家政", rowText(companies, 0, R.id.home_company_yv));

        // Each array holds a row id, the layout it must start, then key and value pairs of extras.
        // For example, tapping work_year_liner must start chage_nianxian_fragment_layout with
        // "content" equal to "3年". The "class" values 3 and 6 tell apart the rating and company
        // editors, which share one layout; "study_health_id" 1 and 2 do the same for education and
        // health.
        assertRowsOpen(screen, new Object[][]{
                {R.id.work_year_liner, R.layout.chage_nianxian_fragment_layout, "content", "3年"},
                {R.id.person_pinjia_liner, R.layout.class_type_fragment_layout, "class", 3, "content", "踏实肯干"},
                {R.id.person_add_jiazheng_company_liner, R.layout.class_type_fragment_layout, "class", 6, "content", "好帮手家政"},
                {R.id.jiaoyushuiping_liner, R.layout.health_education_fragment_layout, "study_health_id", 1},
                {R.id.jianjang_liner, R.layout.health_education_fragment_layout, "study_health_id", 2}});

        // 保存 sends the rating shown, even after the server was given another one meanwhile
        call(worker.session, "/nanny/addCategory", "pingJia", "另一台手机写的");
        // The save is a request, so the test waits for its toast rather than reading it right
        // away.
        click(screen.findViewById(R.id.tv_right1));
        idleUntil(() -> "修改成功".equals(toast()));
        // Read back from the server, this shows the save overwrote the value written in between
        // with the text on screen.
        assertEquals("踏实肯干", field(worker, "pingJia"));
    }

    @Test
    public void withNothingSavedAndForAnEmployer() {
        login(signUp(3, "钱阿姨", newIdCard(false)));
        DispatcherActivity screen = openScreen(R.layout.person_infomation_fragment_layout, null);
        // "--" is shown in place of education and work years that were never set.
        assertEquals("--", text(screen, R.id.my_study));
        assertEquals("--", text(screen, R.id.my_work_time));
        assertEquals(View.GONE, screen.findViewById(R.id.my_pinjia_edit).getVisibility());
        // The toast is read with no waiting, so the empty rating is refused before any request is
        // sent.
        click(screen.findViewById(R.id.tv_right1));
        assertEquals("请输入自我评价内容", toast());

        // Role 2 (employer): the three worker-only rows are hidden, while the education row still
        // shows.
        login(signUp(2, "孙先生", newIdCard(true)));
        screen = openScreen(R.layout.person_infomation_fragment_layout, null);
        assertEquals("孙先生", text(screen, R.id.my_name));
        for (int row : new int[]{R.id.work_year_liner, R.id.person_pinjia_liner, R.id.person_add_jiazheng_company_liner}) {
            assertEquals(View.GONE, screen.findViewById(row).getVisibility());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.jiaoyushuiping_liner).getVisibility());
    }

    @Test
    public void anAlbumOrCameraPictureIsUploadedAsTheAvatar() throws IOException {
        Account worker = signUp(3, "周阿姨", newIdCard(false));
        login(worker);
        DispatcherActivity screen = openScreen(R.layout.person_infomation_fragment_layout, null);
        // The stub server's own placeholder.png is written into the cache dir, giving the provider
        // real bytes to serve.
        byte[] png = readAll(StubServer.class.getResourceAsStream("placeholder.png"));
        Pictures.picture = new File(screen.getCacheDir(), "picked.png");
        Files.write(Pictures.picture.toPath(), png);
        Robolectric.setupContentProvider(Pictures.class, "test.pictures");

        // First round: open the chooser and cancel it, which only closes the dialog.
        tap(screen.findViewById(R.id.add_headUrl_image));
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        tap(chooser.findViewById(R.id.cancelTextView));
        assertFalse(chooser.isShowing());

        // from the album
        ImageView avatar = screen.findViewById(R.id.updata_head_pic_img);
        // Kept so the wait below can tell that Glide replaced the drawable, not just that one
        // exists.
        Drawable before = avatar.getDrawable();
        tap(screen.findViewById(R.id.add_headUrl_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.picTextView));
        // The picker is expected to ask for any image through ACTION_GET_CONTENT; its result is
        // answered with a uri that Pictures serves.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.pictures/images/1")));
        idleUntil(() -> "上传成功".equals(toast()));
        // Glide loads the uploaded picture from the server into the avatar
        idleUntil(() -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable() != before);
        String albumUrl = field(worker, "headUrl");
        // A byte-for-byte match shows the upload sent the file exactly as picked.
        assertArrayEquals(png, readAll(new URL(albumUrl).openStream()));

        // from the camera, which hands back a small bitmap
        tap(screen.findViewById(R.id.add_headUrl_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.camTextView));
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Clears the album's "上传成功" toast, so the wait below can only be satisfied by the camera
        // upload.
        ShadowToast.reset();
        // The camera result carries an 8×8 bitmap in the "data" extra instead of a uri.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Waiting for headUrl to change from the album url proves a second upload was stored.
        idleUntil(() -> !albumUrl.equals(field(worker, "headUrl")));
        idleUntil(() -> "上传成功".equals(toast()));

        // a pick with no path to read, or a capture that cannot be saved, is told and not uploaded
        String cameraUrl = field(worker, "headUrl");
        // The page fragment is given results directly. Code 100 receives uris as an album pick
        // does, and 101 receives a bitmap as a capture does.
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.base);
        // The three cases: an android.resource uri that this provider does not serve, a cursor
        // without _data, and a cursor with no row.
        for (String uri : new String[]{"android.resource://x/1", "content://test.pictures/nodata", "content://test.pictures/empty"}) {
            // Reset on each pass so showedToast sees only this pass's toast.
            ShadowToast.reset();
            page.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
            settle();
            assertTrue(uri, ShadowToast.showedToast("获取图片失败"));
        }
        // delete succeeds only if the earlier capture left zz.jpg there. Putting a directory in
        // its place makes saving the next bitmap fail.
        File saved = new File(Environment.getExternalStorageDirectory(), "zz.jpg");
        assertTrue(saved.delete() && saved.mkdir());
        page.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
        assertEquals("获取图片失败", toast());
        // An unchanged headUrl shows the failed capture sent nothing.
        assertEquals(cameraUrl, field(worker, "headUrl"));
    }

    @Test
    public void repliesAfterLeavingAndFailedLoads() {
        login(signUp(3, "周阿姨", newIdCard(false)));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class)
                .putExtra(LaunchBuild.FRAGMENTID, R.layout.person_infomation_fragment_layout);
        // The activity runs its whole lifecycle to destroy inside withRepliesHeld, and settle()
        // then runs whatever is pending. No assertion follows, so this part passes as long as
        // nothing is thrown.
        withRepliesHeld(() -> Robolectric.buildActivity(DispatcherActivity.class, open).setup().pause().stop().destroy());
        settle();
        // Offline, a fresh open of the screen reports the failed load with a toast.
        goOffline();
        openScreen(R.layout.person_infomation_fragment_layout, null);
        assertEquals("请求失败，请稍后重试", toast());
    }

    /**
     * Reads the stream to its end into one array. Try-with-resources closes the Okio source, and
     * with it the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(in))) {
            return source.readByteArray();
        }
    }
}
