package com.cyrenix.axc;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps the tabs in a list and never puts their indicator views
 * into the TabWidget, where MainActivity's red point lives. These empty shadows, named in
 * robolectric.properties, take its place so the framework's TabHost runs as on a phone.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
