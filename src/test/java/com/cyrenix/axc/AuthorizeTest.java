/*
 * Plays the worker's side of answering requests on the 授权 tab and checks the employer's side on
 * the server and, in the first test, on the employer's own report tab. Employers file requests
 * straight on the server, then the worker's list is made to load them; rows are found by the
 * employer's name and sex through WorkerScreens.requestRow. Granting goes through ShouquanDialog
 * and the worker's code, refusing is one button; answers are confirmed by the row's picture and by
 * grantStatus. The failure tests use goOffline and check that the loading dialog closes and the
 * request-failed toast appears.
 */
package com.cyrenix.axc;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrenix.axc.custom.VerificationCodeView;
import com.cyrenix.axc.dialog.ShouquanDialog;
import com.cyrenix.axc.fragment.authorize.AuthorizeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cyrenix.axc.WorkerScreens.requestRow;
import static com.cyrenix.axc.WorkerScreens.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The worker answers employers' requests on the 授权 tab; the employer's report list shows the answer. */
public class AuthorizeTest extends AppTestCase {

    /**
     * Text of a TextView inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The answer's picture on a row whose buttons are gone, 0 while they show. */
    private static int answer(View root, String title) {
        // A missing row and a row still showing its buttons both give 0, so a wait on a picture id
        // keeps polling until the answer is drawn.
        View row = requestRow(root, title);
        if (row == null || row.findViewById(R.id._authroize_shouquan_btn).getVisibility() != View.GONE) return 0;
        // The resource the drawable was made from, compared with R.mipmap.sq_yes or sq_no.
        return shadowOf(((ImageView) row.findViewById(R.id.souquan_pic_imageivew)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Status of the first entry in the employer's first report group; every employer here files
     * one request, so that entry is this worker's.
     */
    private static String grantStatus(Account employer) {
        return call(employer.session, "/nannyHome/getPresentationList").getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("nextList").get(0).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void grantWithTheCodeRefuseAndTheEmployerSeesTheAnswers() {
        Account worker = signUp(3, "王芳", newIdCard(false));
        // A code already stored makes 去授权 open the code dialog instead of the setting screen.
        call(worker.session, "/nannyHome/updateAuthorizationPwd", "AuthorizationPwd", "246810");
        Account li = signUp(2, "李雷", newIdCard(true));
        Account han = signUp(2, "韩梅", newIdCard(false));
        login(worker);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.tabHost.setCurrentTab(1);
        // The empty page shows once the first load has finished, before any request exists.
        idleUntil(() -> main.findViewById(R.id.empty_page_relative).getVisibility() == View.VISIBLE);

        String uid = worker.user.get("uid").getAsString();
        // The requests come after that load, so the tab is switched away and back to load the list
        // again.
        call(li.session, "/nannyHome/addGrant", "status", "0", "uidBm", uid);
        call(han.session, "/nannyHome/addGrant", "status", "0", "uidBm", uid);
        MainActivity.tabHost.setCurrentTab(0);
        MainActivity.tabHost.setCurrentTab(1);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> requestRow(root, "雇主李雷男") != null);
        assertEquals(View.GONE, main.findViewById(R.id.empty_page_relative).getVisibility());
        View liRow = requestRow(root, "雇主李雷男");
        assertEquals(View.VISIBLE, liRow.findViewById(R.id._authroize_shouquan_btn).getVisibility());
        assertEquals("去授权", text(liRow, R.id.go_shouquan_btn));
        assertEquals("拒绝", text(liRow, R.id.no_shouquan_btn));
        assertNotNull(requestRow(root, "雇主韩梅女"));

        // 去授权 with a code set opens the dialog; a wrong code is refused and the request stays pending
        click(liRow.findViewById(R.id.go_shouquan_btn));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShouquanDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's text is built from the row's title.
        assertEquals("授权给的雇主李雷男查验我的基础报告", ((TextView) dialog.findViewById(R.id.report_info_tv)).getText().toString());
        VerificationCodeView code = dialog.findViewById(R.id.shouquan_password);
        // Differs from the stored code in its last digit: the server refuses, status stays 0, the
        // dialog stays for another try and the row keeps its buttons.
        typeCode(code, "135791");
        idleUntil(() -> toast() != null && toast().contains("授权码错误"));
        assertTrue(dialog.isShowing());
        assertEquals("0", grantStatus(li));
        assertEquals(View.VISIBLE, requestRow(root, "雇主李雷男").findViewById(R.id._authroize_shouquan_btn).getVisibility());

        // the right code grants it: the dialog closes and the list shows it granted
        typeCode(code, "246810");
        // Closing the dialog and redrawing the row are separate steps, hence two waits.
        idleUntil(() -> !dialog.isShowing());
        idleUntil(() -> answer(root, "雇主李雷男") == R.mipmap.sq_yes);
        assertEquals("1", grantStatus(li));
        // the pending row's view, recycled for the granted request, shows its answer
        View hanRow = requestRow(root, "雇主韩梅女");
        // Binding the pending row's holder to the granted position must show the picture, so a
        // reused view gets the answer's visibility; binding it back restores 韩梅's row for the
        // refusal below.
        RecyclerView rows = (RecyclerView) hanRow.getParent();
        int hanPosition = rows.getChildAdapterPosition(hanRow);
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(hanRow), rows.getChildAdapterPosition(requestRow(root, "雇主李雷男")));
        assertEquals(View.VISIBLE, hanRow.findViewById(R.id.souquan_pic_imageivew).getVisibility());
        rows.getAdapter().bindViewHolder(rows.getChildViewHolder(hanRow), hanPosition);

        // 拒绝 refuses the other one
        click(requestRow(root, "雇主韩梅女").findViewById(R.id.no_shouquan_btn));
        assertEquals("拒绝", toast());
        idleUntil(() -> answer(root, "雇主韩梅女") == R.mipmap.sq_no);
        // Status 2 after a refusal, 1 after a grant.
        assertEquals("2", grantStatus(han));

        // each employer's report list (报告 tab) shows the answer
        assertEquals("已授权", reportState(li));
        assertEquals("已拒绝", reportState(han));
    }

    private static boolean loadingClosed() {
        // False when a newer dialog of another kind, such as ShouquanDialog, is the latest, or
        // while the loading still shows.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof ProgressDialog && !latest.isShowing();
    }

    @Test
    public void failedAnswersAndReloadsCloseTheLoadingAndSaySo() {
        Account worker = signUp(3, "王芳", newIdCard(false));
        call(worker.session, "/nannyHome/updateAuthorizationPwd", "AuthorizationPwd", "246810");
        call(signUp(2, "李雷", newIdCard(true)).session, "/nannyHome/addGrant", "status", "0",
                "uidBm", worker.user.get("uid").getAsString());
        login(worker);
        // The fragment sits straight in DispatcherActivity's R.id.base container, so the
        // controller can pause and resume its host to drive the reload on resume.
        ActivityController<DispatcherActivity> host = Robolectric.buildActivity(DispatcherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class)).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(R.id.base, new AuthorizeFragment()).commitNow();
        View root = host.get().getWindow().getDecorView();
        idleUntil(() -> requestRow(root, "雇主李雷男") != null);

        // a refused code closes the loading; the code dialog stays for another try
        click(requestRow(root, "雇主李雷男").findViewById(R.id.go_shouquan_btn));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShouquanDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        typeCode(dialog.findViewById(R.id.shouquan_password), "135791");
        // The refused code still opened a loading dialog after the code dialog, and that loading
        // must close.
        idleUntil(AuthorizeTest::loadingClosed);
        assertTrue(dialog.isShowing());

        // with no network, refusing and the reload on resume say so and close the loading
        goOffline();
        click(requestRow(root, "雇主李雷男").findViewById(R.id.no_shouquan_btn));
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertTrue(loadingClosed());
        // Clears the earlier identical toast, so the text checked below can only come from the
        // reload.
        ShadowToast.reset();
        // Resuming starts a reload that shows a new loading at once, so it is not closed yet.
        host.pause().resume();
        assertFalse(loadingClosed());
        idleUntil(AuthorizeTest::loadingClosed);
        assertEquals("请求失败，请稍后重试", toast());
    }

    private String reportState(Account employer) {
        login(employer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.tabHost.setCurrentTab(1);
        // _tv_style exists only once the report list has loaded.
        idleUntil(() -> main.findViewById(R.id._tv_style) != null);
        return ((TextView) main.findViewById(R.id._tv_style)).getText().toString();
    }

    /** With no network, 去授权 and the code check each tell the user, and nothing is granted. */
    @Test
    public void grantWithoutNetworkTellsTheUser() {
        Account worker = signUp(3, "赵芳", newIdCard(false));
        call(worker.session, "/nannyHome/updateAuthorizationPwd", "AuthorizationPwd", "246810");
        Account li = signUp(2, "李雷", newIdCard(true));
        call(li.session, "/nannyHome/addGrant", "status", "0", "uidBm", worker.user.get("uid").getAsString());
        login(worker);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.tabHost.setCurrentTab(1);
        View root = main.getWindow().getDecorView();
        idleUntil(() -> requestRow(root, "雇主李雷男") != null);
        click(requestRow(root, "雇主李雷男").findViewById(R.id.go_shouquan_btn));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShouquanDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        goOffline();
        // Counts toasts instead of reading the latest text, because both failures show the same
        // words.
        int shown = ShadowToast.shownToastCount();
        typeCode(dialog.findViewById(R.id.shouquan_password), "246810");
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("请求失败，请稍后重试", toast());
        dialog.dismiss();
        // 去授权 also needs a server reply, so offline it shows the failure toast a second time.
        click(requestRow(root, "雇主李雷男").findViewById(R.id.go_shouquan_btn));
        idleUntil(() -> ShadowToast.shownToastCount() > shown + 1);
        assertEquals("请求失败，请稍后重试", toast());
        // Neither failed step changed the request on the server.
        assertEquals("0", grantStatus(li));
    }
}
