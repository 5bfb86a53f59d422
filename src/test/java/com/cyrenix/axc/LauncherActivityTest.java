package com.cyrenix.axc;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LauncherActivityTest extends AppTestCase {

    @Test
    public void startsWithTheAppThemeAndLayout() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(R.style.AppTheme, activity.getApplicationInfo().theme);
        assertNotNull(activity.findViewById(R.id.start_page_liner));
        assertNotNull((TextView) activity.findViewById(R.id.jump));
    }
}
