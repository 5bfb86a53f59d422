package com.cyrenix.axc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the profile, settings and field editor tests: users made on the
 * stand-in server, the "我的" tab of MainActivity, the title bar and list rows of a screen.
 */
public abstract class ProfileTestCase extends AppTestCase {

    /** A user who logged in with WeChat, so has no phone yet; its role is set. */
    protected static Account wxUser(int role) {
        Account account = new Account();
        account.session = call("", "/user/getSession").get("data").getAsString();
        call(account.session, "/user/WxLogin", "code", newPhone());
        account.user = call(account.session, "/role/addUserRole", "roleId", "" + role).getAsJsonObject("data");
        return account;
    }

    /** A field of the profile the server sends the app (BaoMuInfoHomePageEntry). */
    protected static String field(Account account, String name) {
        JsonElement value = call(account.session, "/nanny/getCategoryList").getAsJsonArray("data").get(0)
                .getAsJsonObject().get(name);
        return value.isJsonNull() ? null : value.getAsString();
    }

    /** MainActivity for the logged-in user, on its "我的" tab with the profile loaded. */
    protected static MainActivity openMainOnMyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        MainActivity.tabHost.setCurrentTab(2);
        idleUntil(() -> main.findViewById(R.id.myself_user_name) != null);
        // the page's loading dialog goes when the profile has been shown
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        settle();
        return main;
    }

    protected static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** A click that sends no request: runs the main looper once (ButterKnife's re-enabling post). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks "完成" in the title bar. */
    protected static void done(Activity activity) {
        click(activity.findViewById(R.id.tvRight));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the tags (R.id.techang) in a FlowLayout. */
    protected static List<String> tags(ViewGroup flow) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            tags.add(((TextView) flow.getChildAt(i).findViewById(R.id.techang)).getText().toString());
        }
        return tags;
    }

    /** The child view id of the row at position, once the list has been laid out. */
    protected static <T extends View> T row(RecyclerView list, int position, int id) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ProfileTestCase.<TextView>row(list, position, id).getText().toString();
    }

    /** Each row {row id, screen layout, extra, value, ...} opens that screen with those extras. */
    protected static void assertRowsOpen(Activity activity, Object[][] rows) {
        for (Object[] row : rows) {
            tap(activity.findViewById((Integer) row[0]));
            Intent screen = nextScreen(activity, (Integer) row[1]);
            for (int i = 2; i < row.length; i += 2) {
                assertEquals(row[i + 1], screen.getExtras().get((String) row[i]));
            }
        }
    }

    /** The DispatcherActivity screen that the activity started last, and its fragment's layout id. */
    protected static Intent nextScreen(Activity activity, int layoutId) {
        Intent intent = nextStarted(activity);
        assertEquals(DispatcherActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(layoutId, intent.getIntExtra(LaunchBuild.FRAGMENTID, -1));
        return intent;
    }
}
