/*
 * Base for screens built around a bottom FragmentTabHost. onCreate sets the tab layout and adds
 * one tab per Nav returned by the subclass's createTabs. Each tab gets an inflated indicator with
 * the Nav's name and icon, and the Nav's fragment class as its content. The tag is the Nav name,
 * which onTabChanged later receives. The tab host is stored in a static field, so the static
 * helpers and every instance act on whichever one was created last. The badge helpers show or hide
 * the small_spot view inside a tab's indicator.
 */
package com.cyrenix.axc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyrenix.axc.Entry.Nav;

public abstract class TabHostActivity extends BaseActivity implements TabHost.OnTabChangeListener {
    /**
     * Static, so it is overwritten by each new instance and outlives the activity that set it.
     */
    protected static FragmentTabHost tabHost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabhost_base);
        initUI();
    }

    private void initUI() {
        tabHost = findViewById(android.R.id.tabhost);
        // setup must run before any addTab; tab fragments are placed in R.id.content.
        tabHost.setup(this, getSupportFragmentManager(), R.id.content);
        initTabs();

    }

    private void initTabs() {
        // Called from inside onCreate, so a subclass's createTabs runs before any code the
        // subclass puts after super.onCreate.
        Nav[] navs = createTabs();
        for (int i = 0; i < navs.length; i++) {
            Nav nav = navs[i];
            // The Nav name becomes the tab tag that onTabChanged is given.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(nav.name);
            View root = LayoutInflater.from(this).inflate(R.layout.view_nav_item, null);
            TextView textView = root.findViewById(R.id.tv_name);
            textView.setText(nav.name);
            Drawable drawable = ContextCompat.getDrawable(this, nav.drawableId);
            ImageView imageView = root.findViewById(R.id.imageview);
            imageView.setImageDrawable(drawable);
            tabSpec.setIndicator(root);
            tabHost.addTab(tabSpec, nav.clazz, null);
            // Clears the divider drawn between indicators.
            tabHost.getTabWidget().setDividerDrawable(null);
        }
        // Registered only after all tabs are added, so building the tabs does not reach
        // onTabChanged; later switches by user or code do.
        tabHost.setOnTabChangedListener(this);
    }

    protected abstract Nav[] createTabs();

    /**
     * 构建底部导航项
     *
     * @param clazz 导航对应的Fragment Class
     * @return Nav 对象
     */
    protected Nav createNav(Class clazz, int drawableId, String name, boolean selected) {
        return new Nav(clazz, drawableId, name, selected);
    }

    /**
     * Returns a LaunchBuild for the context and class; callers start the screen through its
     * navigation().
     */
    public static LaunchBuild build(Context context, Class<?> clazz) {
        return new LaunchBuild(context, clazz);
    }

    /**
     * Switches tabs, then adds targetFragment into the same container without a back stack entry,
     * on top of the tab's own fragment.
     */
    public void setCurrentTab(int position, Fragment targetFragment) {
        tabHost.setCurrentTab(position);
        Log.i("qweqwe", "我来到了");
        getSupportFragmentManager().beginTransaction().add(R.id.content, targetFragment).commit();
    }

    public void setTab(int position) {
        tabHost.setCurrentTab(position);
    }

    /**** 修改底部导航角标（显示） ****/
    protected void showChangSmallSpotState(int index) {
        TabWidget tabWidget = tabHost.getTabWidget();
        // index must be a valid tab position, since the indicator's small_spot is looked up on the
        // view returned here.
        View childTabView = tabWidget.getChildTabViewAt(index);
        View small_spot = childTabView.findViewById(R.id.small_spot);
        small_spot.setVisibility(View.VISIBLE);
    }

    /*** 修改底部导航角标（隐藏）  **/
    protected void dismissChangSmallSpotState(int index) {
        TabWidget tabWidget = tabHost.getTabWidget();
        View childTabView = tabWidget.getChildTabViewAt(index);
        View small_spot = childTabView.findViewById(R.id.small_spot);
        // INVISIBLE hides the dot but keeps its space, so the indicator layout does not shift.
        small_spot.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing here; subclasses override it to react to tab switches.
     */
    @Override
    public void onTabChanged(String tabId) {

    }
}
