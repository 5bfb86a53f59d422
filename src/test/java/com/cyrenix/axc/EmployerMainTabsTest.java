/*
 * Runs an employer's MainActivity after a worker has refused her report request. It checks the
 * three tab labels, and the red point on the 报告 tab that marks an unread answer and how it clears.
 * It also checks the back button: back from another tab returns to 首页, then one press warns and
 * the next finishes the activity.
 */
package com.cyrenix.axc;

import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyrenix.axc.fragment.HomeFragment;
import com.cyrenix.axc.fragment.MySelfFragment;
import com.cyrenix.axc.fragment.ReportInfoFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EmployerMainTabsTest extends EmployerTestCase {

    @Test
    public void employerTabsRedPointAndBack() {
        Account employer = signUp(2, "李雇主", newIdCard(true));
        Account worker = worker("张阿姨", false);
        // A refusal (grant false) is still an answer, and it is what leaves the employer with
        // something unread.
        answer(worker, request(employer, worker), false);
        MainActivity main = employerMain(employer);
        TabWidget tabs = MainActivity.tabHost.getTabWidget();
        assertEquals(3, tabs.getTabCount());
        String[] names = {"首页", "报告", "我的"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertTrue(shown(main, R.id.content) instanceof HomeFragment);

        // the worker's answer is unread: the red point shows until the 报告 tab is opened
        View spot = tabs.getChildTabViewAt(1).findViewById(R.id.small_spot);
        idleUntil(() -> spot.getVisibility() == View.VISIBLE);
        click(tabs.getChildTabViewAt(1));
        assertTrue(shown(main, R.id.content) instanceof ReportInfoFragment);
        assertEquals(0, call(employer.session, "/nannyHome/getIsRead").get("data").getAsInt());
        // opening 报告 asks "unread?" and "mark read" at once, so the next tab's question settles it
        click(tabs.getChildTabViewAt(2));
        assertTrue(shown(main, R.id.content) instanceof MySelfFragment);
        idleUntil(() -> spot.getVisibility() != View.VISIBLE);

        main.onBackPressed();
        settle();
        // The first back press from 我的 only switches to tab 0 and shows no toast.
        assertEquals(0, MainActivity.tabHost.getCurrentTab());
        assertTrue(shown(main, R.id.content) instanceof HomeFragment);
        assertNull(toast());
        main.onBackPressed();
        assertTrue(toast().startsWith("再按一次退出"));
        assertFalse(main.isFinishing());
        // The press right after the warning toast finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
