/*
 * Tests the employer's report tab and the report details screen against the stub server. Workers
 * are created, the employer sends each a request, and some workers answer, all through server
 * calls. MainActivity's tab 1 then lists the requests grouped by day. Rows are found by walking
 * the view tree for each title view and keyed by worker name, so the checks do not depend on row
 * order. The tests check that only a granted row offers its report, what the details screen
 * derives from the id card, and that failed loads close the loading dialog and show a toast.
 */
package com.cyrenix.axc;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrenix.axc.fragment.ReportInfoFragment;
import com.cyrenix.axc.fragment.details.FindReportYesDesRecordDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReportsTest extends EmployerTestCase {

    /** The employer's 报告 tab, opened with a tap. */
    private static View reportsTab(MainActivity main) {
        // The tab is tapped rather than set, and the fragment is then taken from R.id.content.
        click(MainActivity.tabHost.getTabWidget().getChildTabViewAt(1));
        ReportInfoFragment reports = shown(main, R.id.content);
        return reports.getView();
    }

    /** The request rows shown, by the worker's name. */
    private static Map<String, View> rows(View view) {
        // Depth-first walk over the whole tree. A later title with the same name replaces an
        // earlier one.
        Map<String, View> rows = new HashMap<>();
        if (view.getId() == R.id._userName_report_tv) {
            String title = ((TextView) view).getText().toString();
            // Strips the title's suffix to get the key, e.g. "X的基础报告" maps "X" to the view two
            // levels above the title, which is taken as the row.
            rows.put(title.replace("的基础报告", ""), (View) view.getParent().getParent());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.putAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(R.id._tv_style)).getText().toString();
    }

    private static int reportButton(View row) {
        // Returns a visibility constant, compared with View.VISIBLE or View.GONE.
        return row.findViewById(R.id.shengcheng_liner).getVisibility();
    }

    @Test
    public void noRequestShowsTheEmptyPage() {
        View reports = reportsTab(employerMain(signUp(2, "吴雇主", newIdCard(true))));
        idleUntil(() -> reports.findViewById(R.id.empty_page_relative).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedListClosesTheLoadingAndSaysSo() {
        goOffline();
        // A bare FragmentActivity hosts the fragment, so the list request is the only thing that
        // can fail here.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReportInfoFragment()).commitNow();
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void requestsShowTheAnswersAndOnlyTheGrantedOneOpensItsReport() {
        Account employer = signUp(2, "吴雇主", newIdCard(true));
        Account granted = worker("孙丽", false);
        Account refused = worker("李娜", false);
        Account pending = worker("周红", false);
        // The worker's ethnicity code 502 reappears as "回族" on the details screen.
        call(granted.session, "/nanny/addCategory", "bqMinZu", "502");
        // Three requests: one will be granted, one refused, and one left unanswered.
        String grantedRequest = request(employer, granted);
        String refusedRequest = request(employer, refused);
        request(employer, pending);
        answer(granted, grantedRequest, true);
        answer(refused, refusedRequest, false);

        MainActivity main = employerMain(employer);
        View reports = reportsTab(main);
        // Waits until all three rows are bound, whatever the order of the replies.
        idleUntil(() -> rows(reports).size() == 3);
        RecyclerView days = reports.findViewById(R.id.report_recycle);
        assertEquals(View.GONE, reports.findViewById(R.id.empty_page_relative).getVisibility());
        // All three requests were made today, so they fall in one day group whose time label
        // starts with today's yyyy-MM-dd date.
        assertEquals(1, days.getAdapter().getItemCount());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(((TextView) days.getChildAt(0).findViewById(R.id.report_time)).getText().toString().startsWith(today));
        Map<String, View> rows = rows(reports);
        assertEquals("已授权", state(rows.get("孙丽")));
        assertEquals("已拒绝", state(rows.get("李娜")));
        assertEquals("待授权", state(rows.get("周红")));
        assertEquals(View.VISIBLE, reportButton(rows.get("孙丽")));
        assertEquals(View.GONE, reportButton(rows.get("李娜")));
        assertEquals(View.GONE, reportButton(rows.get("周红")));

        // Only the granted row's button starts the details screen, passing the worker's uid as
        // "bmId".
        click(rows.get("孙丽").findViewById(R.id.shengcheng_liner));
        Intent open = started(main);
        assertEquals(R.layout.find_report_yes_details_fragment_layout, open.getIntExtra(LaunchBuild.FRAGMENTID, 0));
        assertEquals(uid(granted), open.getStringExtra("bmId"));
        DispatcherActivity report = launch(open);
        assertTrue(shown(report, R.id.base) instanceof FindReportYesDesRecordDetailsFragment);
        idleUntil(() -> text(report, R.id._bm_userName_details).equals("孙丽"));
        // The birthday is cut from the id card's seventh to fourteenth characters, e.g. "19900517"
        // becomes "1990-05-17".
        String id = idCard(granted);
        assertEquals(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14),
                text(report, R.id._bm_birthday_details));
        assertEquals("女", text(report, R.id._bm_sex_details));
        assertEquals(id, text(report, R.id._bm_trueIdcard_details));
        assertEquals("回族", text(report, R.id._bm_minzu_details));
        assertEquals(View.VISIBLE, report.findViewById(R.id.is_show_fanzui_relatice).getVisibility());
        assertEquals("经过公安联网核实，该人目前无犯罪记录。", text(report, R.id.fanzui_content));

        // the granted row's view, recycled for the pending request, shows no report button but the hint
        View row = rows.get("孙丽");
        // The request rows' parent is a RecyclerView of their own. Rebinding the granted row's
        // holder at the pending row's position checks that binding resets the button and shows the
        // hint, instead of keeping the visibility left from the granted row.
        RecyclerView requests = (RecyclerView) row.getParent();
        requests.getAdapter().bindViewHolder(requests.getChildViewHolder(row), requests.getChildAdapterPosition(rows.get("周红")));
        assertEquals("待授权", state(row));
        assertEquals(View.GONE, reportButton(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.youhui_img).getVisibility());
    }

    @Test
    public void reportFailingClosesTheLoadingAndSays() {
        login(signUp(2, "吴雇主", newIdCard(true)));
        goOffline();
        // Any bmId serves here, since being offline makes the details request fail before it is
        // used.
        Intent extras = new Intent().putExtra("bmId", "1");
        openScreen(R.layout.find_report_yes_details_fragment_layout, extras);
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
