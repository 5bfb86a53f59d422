/*
 * Opens the settings screen from the "我的" tab of MainActivity and checks that each row starts its
 * screen with the expected title. Opening the change-code screen sends an SMS code to the worker's
 * phone. In the logout dialog, cancel only closes it, while confirm finishes both settings and
 * MainActivity, starts LoginActivity, and leaves the old session answering state code 600.
 */
package com.cyrenix.axc;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.cyrenix.axc.dialog.ExitLoginDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (SettingFragment), opened from the "我的" tab. */
public class SettingsTest extends ProfileTestCase {

    @Test
    public void itsRowsOpenTheirScreensAndLogoutSignsOut() {
        Account worker = signUp(3, "吴阿姨", newIdCard(false));
        login(worker);
        MainActivity main = openMainOnMyPage();
        tap(main.findViewById(R.id.setting_liner));
        // nextScreen checks the started intent's class and layout, then launch actually creates
        // that screen.
        DispatcherActivity settings = launch(nextScreen(main, R.layout.setting_fragment_layout));
        assertEquals("设置", title(settings));

        tap(settings.findViewById(R.id.setting_btn_more_servicepro));
        DispatcherActivity agreement = launch(nextScreen(settings, R.layout.fragment_user_agreement));
        assertEquals("用户协议", title(agreement));
        WebView page = agreement.findViewById(R.id.wv_protocal);
        assertEquals("http://www.service.example/docs/userrule.html", shadowOf(page).getLastLoadedUrl());
        tap(settings.findViewById(R.id.setting_btn_more_aboutzx));
        assertEquals("联系我们", title(launch(nextScreen(settings, R.layout.contact_us_fragment_layout))));
        tap(settings.findViewById(R.id.shouqu_xiugai_password_liner));
        assertEquals("修改授权密码", title(launch(nextScreen(settings, R.layout.chage_password_fragment_layout))));
        // Just opening the change-code screen makes the server hold a code for the worker's phone.
        assertNotNull("the change-code screen texts a code", server.latestSmsCode(worker.phone));

        // First round cancels: the dialog closes and settings stays open.
        tap(settings.findViewById(R.id.setting_btn_unload));
        Dialog cancelled = ShadowDialog.getLatestDialog();
        assertTrue(cancelled instanceof ExitLoginDialog && cancelled.isShowing());
        tap(cancelled.findViewById(R.id.quxiao));
        assertFalse(cancelled.isShowing());
        assertFalse(settings.isFinishing());

        tap(settings.findViewById(R.id.setting_btn_unload));
        Dialog exit = ShadowDialog.getLatestDialog();
        // click, not tap, because confirming sends a logout request.
        click(exit.findViewById(R.id.queren));
        idleUntil(settings::isFinishing);
        Intent login = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(exit.isShowing());
        // After logout, the server answers 600 for the session the worker held.
        assertEquals(600, call(worker.session, "/nannyHome/getUser").get("stateCode").getAsInt());
    }
}
