/*
 * Hosts the main screen, whose bottom tabs are chosen from the "home_view_show" flag that login
 * stores. True gives the family tabs; false or missing gives the nanny tabs. Badge calls always
 * target index 1, the second tab in either set. That badge is asked for from the server on every
 * tab change and every fragment resume, and a read call clears it when the second tab is opened.
 * Back presses go first to the fragment registered through setSelectedFragment, then to the
 * fragment back stack, then back to tab 0, and finally to a two-press exit.
 */
package com.cyrenix.axc;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.cyrenix.axc.Entry.Nav;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.fragment.HomeFragment;
import com.cyrenix.axc.fragment.MySelfFragment;
import com.cyrenix.axc.fragment.ReportInfoFragment;
import com.cyrenix.axc.fragment.authorize.AuthorizeFragment;
import com.cyrenix.axc.fragment.baomu.BaoMuHomeNewPageFragment;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.DestroyActivityUtil;

import rx.functions.Action1;

public class MainActivity extends TabHostActivity implements BackHandledInterface {
    /**
     * Set by fragments through setSelectedFragment; when it is null or declines the press,
     * onBackPressed falls through to its own handling.
     */
    private BaseMvcFragment mBackHandedFragment;
    /**
     * Starts at 0, so the first press on tab 0 is always more than 2000 ms after it and only shows
     * the toast.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //把主界面放到界面栈
        DestroyActivityUtil.addDestoryActivityToMap(MainActivity.this, "mainactivity");
        //第一个参数面板全屏幕，第二个参数保持布局稳定，状态栏透明沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected Nav[] createTabs() {

        // Runs during TabHostActivity.onCreate, before the lines after super.onCreate here; a
        // later change to the flag does not rebuild the tabs.
        if ((Boolean) SPUtils.get(MainActivity.this, "home_view_show", false)) {
            return new Nav[]{
                    createNav(HomeFragment.class, R.drawable.selector_tab_main, "首页", false),
                    createNav(ReportInfoFragment.class, R.drawable.selector_tab_arch, "报告", false),
                    createNav(MySelfFragment.class, R.drawable.selector_tab_risk, "我的", false)
            };
        } else {
            return new Nav[]{
                    createNav(BaoMuHomeNewPageFragment.class, R.drawable.selector_tab_main, "首页", false),
                    createNav(AuthorizeFragment.class, R.drawable.selector_shouquan_main, "授权", false),
                    createNav(MySelfFragment.class, R.drawable.selector_tab_risk, "我的", false)
            };
        }

    }

    @Override
    public void onBackPressed() {
        /**
         * 判断当前Fragment是否处理返回键
         */
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            //判断回退栈
            int count = getSupportFragmentManager().getBackStackEntryCount();
            // With nothing on the fragment back stack the press goes to the tab logic; otherwise
            // the top entry is popped.
            if (count == 0) {
                //判断主页面是否为第一个，是：双击退出，不是：回到第一个
                if (tabHost.getCurrentTab() == 0) {
                    long secondTime = System.currentTimeMillis();
                    // Presses must be within 2000 ms: a first press at 10000 ms toasts and records
                    // it, and a second at 11500 ms (difference 1500) finishes; at 12500 ms
                    // (difference 2500) it toasts again and restarts the window.
                    if (secondTime - firstTime > 2000) {
                        Toast.makeText(MainActivity.this, "再按一次退出至信", Toast.LENGTH_SHORT).show();
                        firstTime = secondTime;
                    } else {
                        finish();
                    }
                } else {
                    tabHost.setCurrentTab(0);
                }
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void setSelectedFragment(BaseMvcFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    /**
     * Static, acting on the tab host stored by the last created TabHostActivity.
     */
    public static void setTabs(int position) {
        tabHost.setCurrentTab(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A one-shot request to open the second tab: it switches once and writes false, so later
        // resumes stay on the current tab.
        Boolean tag = (Boolean) SPUtils.get(this, "TAG_JUMP", false);
        if (tag) {
            setTabs(1);
            SPUtils.put(this, "TAG_JUMP", false);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        super.onTabChanged(tabId);
        /**
         * 这里我们需要请求后台数据,判断是否设置小红点
         */
        isShowRedPoint();
        //每次点击报告或授权的时候，判断角标消失
        if (tabId.equals("报告") || tabId.equals("授权")) {
            // tabId is the Nav name given in createTabs, so "报告" and "授权" both match the second
            // tab; only a reply of 1 hides its badge.
            All_api.updata_small_pointIsRead().subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    if (integer == 1) {
                        //把小红点设置不可见
                        dismissChangSmallSpotState(1);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        }
    }

    /**
     * Fragment恢复时也刷新小红点
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        isShowRedPoint();
    }

    /**
     * 判断是否设置小红点
     */
    public void isShowRedPoint() {
        // A reply of 0 hides the second tab's badge and 1 shows it; any other value leaves it
        // unchanged.
        All_api.isShowRed().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (integer == 0) {
                    //把小红点设置不可见
                    dismissChangSmallSpotState(1);
                } else if (integer == 1) {
                    //把小红点设置可见
                    showChangSmallSpotState(1);
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An error leaves the badge as it is; the next tab change or resume asks again.
            }
        });
    }

}
