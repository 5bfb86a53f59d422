package com.cyrenix.axc;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyrenix.axc.fragment.MySelfFragment;
import com.cyrenix.axc.fragment.authorize.AuthorizeFragment;
import com.cyrenix.axc.fragment.baomu.BaoMuHomeNewPageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A worker's main tabs, and the red point on 授权 while an employer's request is unread. */
public class WorkerMainTabsTest extends AppTestCase {

    private static String label(int tab) {
        return ((TextView) MainActivity.tabHost.getTabWidget().getChildTabViewAt(tab).findViewById(R.id.tv_name))
                .getText().toString();
    }

    private static int redPoint() {
        return MainActivity.tabHost.getTabWidget().getChildTabViewAt(1).findViewById(R.id.small_spot).getVisibility();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void workerTabsAndTheRedPointOfAnUnreadRequest() {
        Account worker = signUp(3, "王芳", newIdCard(false));
        login(worker);
        Account employer = signUp(2, "李雷", newIdCard(true));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(3, MainActivity.tabHost.getTabWidget().getTabCount());
        assertEquals("首页", label(0));
        assertEquals("授权", label(1));
        assertEquals("我的", label(2));
        assertTrue(shown(activity) instanceof BaoMuHomeNewPageFragment);
        assertEquals(View.INVISIBLE, redPoint());

        // an employer asks for the worker's report: the next check of the red point shows it
        call(employer.session, "/nannyHome/addGrant", "status", "0", "uidBm", worker.user.get("uid").getAsString());
        click(activity.findViewById(R.id.baomu_details_liner));
        assertEquals(2, MainActivity.tabHost.getCurrentTab());
        idleUntil(() -> shown(activity) instanceof MySelfFragment);
        idleUntil(() -> redPoint() == View.VISIBLE);

        // opening 授权 reads the request, and the red point goes at the next check
        MainActivity.tabHost.setCurrentTab(1);
        idleUntil(() -> call(worker.session, "/nannyHome/getIsRead").get("data").getAsInt() == 0);
        assertTrue(shown(activity) instanceof AuthorizeFragment);
        MainActivity.tabHost.setCurrentTab(0);
        idleUntil(() -> redPoint() == View.INVISIBLE);

        // with no network the red point's question fails and the point stays as it is
        goOffline();
        activity.isShowRedPoint();
        settle();
        assertEquals(View.INVISIBLE, redPoint());
    }
}
