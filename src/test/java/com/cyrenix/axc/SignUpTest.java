/*
 * Tests the screens a new user goes through after first login: the entry page, identity choice,
 * real-name certification with its ethnicity picker, and employer needs. Server state is set up by
 * direct calls and read back through profile(), which merges the first profile entry with
 * getUser's trueIdCard. State kept on the app side is read from SPUtils. Each screen opens in
 * DispatcherActivity, and what it does next is judged by the intent it started, checked by target
 * class or fragment layout id.
 */
package com.cyrenix.axc;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.sp.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The sign-up screens after a first login. */
public class SignUpTest extends AppTestCase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UserInfoRealName storedUser() {
        return (UserInfoRealName) SPUtils.getObjectFromShare(app(), ExtrasKey.USER_INFO_KEY);
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static int screen(Intent intent) {
        return intent.getIntExtra(LaunchBuild.FRAGMENTID, -1);
    }

    /** What the server keeps for the session's user (nannyHome/getUser and the profile list). */
    private static JsonObject profile(String session) {
        // The profile list has no trueIdCard, so it is copied in from getUser to check the
        // real-name step in one place.
        JsonObject profile = call(session, "/nanny/getCategoryList").getAsJsonArray("data").get(0).getAsJsonObject();
        profile.add("trueIdCard", call(session, "/nannyHome/getUser").getAsJsonObject("data").get("trueIdCard"));
        return profile;
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A missing key and a JSON null both give null, so assertNull covers a field never sent.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    @Test
    public void registerEntryPage() {
        DispatcherActivity entry = openScreen(R.layout.registerlogin_fragment_layout, null);
        click(entry.findViewById(R.id.axc_phone_login_btn));
        assertEquals(R.layout.choice_identity_fragment_layout, screen(nextStarted(entry)));
        click(entry.findViewById(R.id.axc_wx_login_btn));
        assertEquals(R.layout.person_infomation_fragment_layout, screen(nextStarted(entry)));
    }

    /** Taps a role on a new identity choice screen; the real-name screen it opened. */
    private static Intent chooseRole(int button) {
        DispatcherActivity choice = openScreen(R.layout.choice_identity_fragment_layout, null);
        // Back is pressed first to prove the screen swallows it; it must still be open for the
        // role tap.
        choice.onBackPressed();
        assertFalse("back is consumed", choice.isFinishing());
        click(choice.findViewById(button));
        idleUntil(choice::isFinishing);
        Intent next = nextStarted(choice);
        assertEquals(R.layout.employercertification_fragment_layout, screen(next));
        return next;
    }

    @Test
    public void identityChoice() {
        // a new phone logged in, before any role
        String phone = newPhone();
        // A phone logged in by SMS code with no role yet. The session is stored where the app
        // reads it, so the screens act as this user.
        String session = call("", "/user/getSession").get("data").getAsString();
        call(session, "/user/smsCode", "userName", phone, "codeType", "0");
        call(session, "/user/smsLogin", "userName", phone, "smsCode", server.latestSmsCode(phone));
        SPUtils.put(app(), ExtrasKey.USER_SESSIONID_KEY, session);

        Intent next = chooseRole(R.id.jiazheng_btn);
        // The worker button passes role "3" with baomu_is_guzhu false and stores roleId 3; the
        // employer button below gives "2", true and 2.
        assertEquals("3", next.getStringExtra("role"));
        assertFalse(next.getBooleanExtra("baomu_is_guzhu", true));
        assertEquals(Integer.valueOf(3), storedUser().roleId);

        next = chooseRole(R.id.guzhu_btn);
        assertEquals("2", next.getStringExtra("role"));
        assertTrue(next.getBooleanExtra("baomu_is_guzhu", false));
        assertEquals(Integer.valueOf(2), storedUser().roleId);
        assertEquals(phone, storedUser().userName);

        DispatcherActivity certification = launch(next);
        certification.onBackPressed();
        assertFalse("back is consumed", certification.isFinishing());
    }

    private static DispatcherActivity openCertification(boolean employer) {
        // Keeps the two extras consistent: employer means role "2", otherwise "3".
        Intent extras = new Intent().putExtra("baomu_is_guzhu", employer).putExtra("role", employer ? "2" : "3");
        return openScreen(R.layout.employercertification_fragment_layout, extras);
    }

    /** Opens the ethnicity picker from the form, picks the item at position and taps 完成. */
    private static void pickEthnicity(DispatcherActivity certification, int position) {
        click(certification.findViewById(R.id.choose_minzu_liner));
        Intent intent = nextStarted(certification);
        assertEquals(R.layout.health_education_fragment_layout, screen(intent));
        // study_health_id 3 asks for ethnicity, next to the 1 and 2 used for education and health.
        assertEquals(3, intent.getIntExtra("study_health_id", 0));
        DispatcherActivity picker = launch(intent);
        RecyclerView list = picker.findViewById(R.id.health_education_recycle);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.health_is_relata));
        click(picker.findViewById(R.id.tvRight));
        idleUntil(picker::isFinishing);
        // settle lets the picker's result reach the form before it is read.
        settle();
    }

    @Test
    public void realNameCertification() {
        // Name and id card are null, so the form starts empty and its checks can be run in order.
        Account employer = signUp(2, null, null);
        login(employer);
        DispatcherActivity form = openCertification(true);
        View next = form.findViewById(R.id.next_next);
        EditText name = form.findViewById(R.id.shiming_name_edittext);
        EditText idCard = form.findViewById(R.id.shiming_sfz_card_edittext);
        // Checks run in a fixed order (name, id card, ethnicity). Each refusal toasts at once, and
        // the null trueIdCard at the end shows nothing was sent.
        click(next);
        assertEquals("请输入姓名", toast());
        name.setText("陈红");
        click(next);
        assertEquals("请输入身份证号码", toast());
        String id = newIdCard(false);
        idCard.setText(id);
        click(next);
        assertEquals("请选择民族信息", toast());
        settle();
        assertNull("nothing sent", text(profile(employer.session), "trueIdCard"));

        // Position 1 gives "回族"; the worker below picks position 0, which is "汉族".
        pickEthnicity(form, 1);
        assertEquals("回族", ((TextView) form.findViewById(R.id.minzu_edittext)).getText().toString());

        // A 14-character id. Its toast is waited for, unlike the three above, and the form neither
        // finishes nor starts anything.
        idCard.setText("11010119900517");
        click(next);
        idleUntil(() -> "身份证号码格式不正确".equals(toast()));
        settle();
        assertFalse(form.isFinishing());
        assertNull(nextStarted(form));

        // With a valid id, an employer goes on to the needs screen, and both local storage and the
        // server now hold the id.
        idCard.setText(id);
        click(next);
        idleUntil(form::isFinishing);
        assertEquals(R.layout.employerneeds_fragment_layout, screen(nextStarted(form)));
        assertEquals(id, storedUser().trueIdcard);
        assertEquals("回族", storedUser().bqMinZu);
        assertEquals(id, text(profile(employer.session), "trueIdCard"));

        // the next start-up goes straight to MainActivity
        LauncherActivity launcher = StartupLoginTest.startLauncher();
        click(launcher.findViewById(R.id.jump));
        assertEquals(MainActivity.class.getName(), target(nextStarted(launcher)));

        // a worker goes on to MainActivity
        login(signUp(3, null, null));
        form = openCertification(false);
        ((EditText) form.findViewById(R.id.shiming_name_edittext)).setText("林娜");
        ((EditText) form.findViewById(R.id.shiming_sfz_card_edittext)).setText(newIdCard(false));
        pickEthnicity(form, 0);
        click(form.findViewById(R.id.next_next));
        // An effectively final copy, because form was reassigned and a lambda cannot capture it.
        DispatcherActivity workerForm = form;
        idleUntil(workerForm::isFinishing);
        assertEquals(MainActivity.class.getName(), target(nextStarted(form)));
        assertEquals("汉族", storedUser().bqMinZu);
    }

    @Test
    public void realNameWithNoNetworkSaysSoAndTheFormLetsGoOfEvents() {
        login(signUp(3, null, null));
        Intent intent = new Intent(app(), DispatcherActivity.class)
                .putExtra(LaunchBuild.FRAGMENTID, R.layout.employercertification_fragment_layout).putExtra("role", "3");
        ActivityController<DispatcherActivity> form = Robolectric.buildActivity(DispatcherActivity.class, intent).setup();
        Fragment fragment = form.get().getSupportFragmentManager().findFragmentById(R.id.base);
        // The form's fragment is registered with EventBus as soon as setup finishes.
        assertTrue(EventBus.getDefault().isRegistered(fragment));
        ((EditText) form.get().findViewById(R.id.shiming_name_edittext)).setText("林娜");
        ((EditText) form.get().findViewById(R.id.shiming_sfz_card_edittext)).setText(newIdCard(false));
        pickEthnicity(form.get(), 0);
        goOffline();
        click(form.get().findViewById(R.id.next_next));
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertFalse(form.get().isFinishing());

        // After the full lifecycle the fragment must be unregistered, or the default bus would
        // keep holding it.
        form.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void employerNeedsSentWithoutTheLists() {
        Account employer = signUp(2, "赵敏", newIdCard(false));
        login(employer);
        // Offline while opening, the two list loads fail with a toast.
        goOffline();
        DispatcherActivity needs = openScreen(R.layout.employerneeds_fragment_layout, null);
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        // Points the base url property at the stub server before submitting, so only the submit
        // reaches it while both lists stay empty.
        System.setProperty("axc.base_url", server.getBaseUrl());
        ((EditText) needs.findViewById(R.id.cpws_bottom_edittext)).setText("要会做饭");
        click(needs.findViewById(R.id.xuqwiu_sure_btn));
        idleUntil(needs::isFinishing);
        assertEquals(MainActivity.class.getName(), target(nextStarted(needs)));
        assertEquals("要会做饭", text(profile(employer.session), "yongGongDiZhi"));
    }

    private static CheckBox item(RecyclerView grid, int position, int checkBoxId) {
        // Returns null unless the holder at that position is laid out; employerNeeds waits for
        // position 3 before using this.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(checkBoxId);
    }

    /** Ticks the first four items of a grid: the fourth is refused. */
    private static void pickFour(RecyclerView grid, int checkBoxId) {
        // At most three items per grid: the fourth click toasts and stays unchecked, while the
        // third stays checked.
        for (int i = 0; i < 4; i++) {
            click(item(grid, i, checkBoxId));
        }
        assertEquals("最多只能选择三个", toast());
        assertTrue(item(grid, 2, checkBoxId).isChecked());
        assertFalse(item(grid, 3, checkBoxId).isChecked());
    }

    @Test
    public void employerNeeds() {
        Account employer = signUp(2, "赵敏", newIdCard(false));
        login(employer);
        // Removed first, so the true read afterwards proves this screen set it.
        SPUtils.remove(app(), ExtrasKey.HOME_VIEW_SHOW);
        DispatcherActivity needs = openScreen(R.layout.employerneeds_fragment_layout, null);
        RecyclerView kinds = needs.findViewById(R.id.want_baomu_recycleview);
        RecyclerView specialities = needs.findViewById(R.id.want_yaoqiu_recycleview);
        // Both grids hold six items, and the wait lasts until position 3 has a holder that
        // pickFour can click.
        idleUntil(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 6
                && specialities.getAdapter() != null && specialities.getAdapter().getItemCount() == 6
                && specialities.findViewHolderForAdapterPosition(3) != null);
        assertEquals("住家保姆", item(kinds, 0, R.id.is_ckeck).getText().toString());
        assertEquals("做饭", item(specialities, 0, R.id.is_ckeck_tv).getText().toString());

        View sure = needs.findViewById(R.id.xuqwiu_sure_btn);
        // An empty submit is refused with a toast and the screen stays open.
        click(sure);
        assertEquals("请输入雇主用工信息", toast());
        settle();
        assertFalse(needs.isFinishing());

        pickFour(kinds, R.id.is_ckeck);
        pickFour(specialities, R.id.is_ckeck_tv);
        ((EditText) needs.findViewById(R.id.cpws_bottom_edittext)).setText("要会做饭");
        click(sure);
        idleUntil(needs::isFinishing);
        assertEquals(MainActivity.class.getName(), target(nextStarted(needs)));
        assertEquals(true, SPUtils.get(app(), ExtrasKey.HOME_VIEW_SHOW, false));
        JsonObject stored = profile(employer.session);
        // Only the three accepted picks are sent: kinds joined with "、" and specialities with ",".
        assertEquals("住家保姆、育儿嫂、月嫂", text(stored, "bqZhiYeFenLei"));
        assertEquals("做饭,带孩子,照顾老人", text(stored, "tcName"));
        assertEquals("要会做饭", text(stored, "yongGongDiZhi"));

        // 跳过 sends nothing
        Account other = signUp(2, "孙倩", newIdCard(true));
        // A second employer exercises skipping, which must set the home flag but send no fields.
        login(other);
        SPUtils.remove(app(), ExtrasKey.HOME_VIEW_SHOW);
        needs = openScreen(R.layout.employerneeds_fragment_layout, null);
        // The finish is checked with no waiting, so skipping does not wait on any request.
        click(needs.findViewById(R.id.next_next));
        assertTrue(needs.isFinishing());
        assertEquals(MainActivity.class.getName(), target(nextStarted(needs)));
        assertEquals(true, SPUtils.get(app(), ExtrasKey.HOME_VIEW_SHOW, false));
        stored = profile(other.session);
        assertNull(text(stored, "bqZhiYeFenLei"));
        assertNull(text(stored, "tcName"));
        assertNull(text(stored, "yongGongDiZhi"));
    }
}
