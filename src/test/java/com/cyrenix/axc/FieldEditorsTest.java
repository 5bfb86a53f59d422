/*
 * Robolectric tests that drive the profile's single-field editors, each opened in
 * DispatcherActivity by its layout id and intent extras, then check what the server stored and
 * what the profile pages show. Each test signs up a worker account, may seed fields through direct
 * server calls with that account's session, logs in, and then opens an editor. It types or taps
 * rows, presses 完成, and reads the field back with field() or from a freshly opened page. Seeding
 * has to come before the screen opens so that the screen sees the seeded values. The later tests
 * cover blank input, a session signed out elsewhere, recycled rows, 完成 pressed before the list
 * loads, and a list that arrives after its screen is gone.
 */
package com.cyrenix.axc;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrenix.axc.Entry.TeChangEntry;
import com.cyrenix.axc.adapter.TeChangAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The screens that edit one field of the profile, and the pages that show it. */
public class FieldEditorsTest extends ProfileTestCase {

    /**
     * Every ClassTypeFragment case shares one layout. The "class" extra picks the field: in these
     * tests 1 is the work address, 2 the live-in type, 3 the rating, 5 a speciality or an employer
     * need, and 6 the company.
     */
    private static DispatcherActivity editor(Intent extras) {
        return openScreen(R.layout.class_type_fragment_layout, extras);
    }

    private static Intent cls(int cls) {
        return new Intent().putExtra("class", cls);
    }

    /** Clicks "完成" and waits for the screen to close. */
    private static void save(DispatcherActivity screen) {
        // Use this only where the screen is expected to close. The cases that must stay open call
        // done() directly and then assert that isFinishing() is false.
        done(screen);
        idleUntil(screen::isFinishing);
    }

    private static void save(DispatcherActivity screen, int id, String text) {
        type(screen, id, text);
        save(screen);
    }

    /**
     * The hint is the only visible difference between the two variants of case 5, so the tests
     * read it to tell which variant opened.
     */
    private static String hint(DispatcherActivity screen) {
        return ((EditText) screen.findViewById(R.id.bianji_techang_exittext)).getHint().toString();
    }

    /**
     * Queries the server directly with the account's session and collects the tcName of every row
     * under "data". It reflects what was stored, not what a screen shows.
     */
    private static List<String> specialities(Account account) {
        List<String> names = new ArrayList<>();
        for (JsonElement row : call(account.session, "/nanny/getSpeciality").getAsJsonArray("data")) {
            names.add(row.getAsJsonObject().get("tcName").getAsString());
        }
        return names;
    }

    /** Each case of ClassTypeFragment saves its field, and the pages show it. */
    @Test
    public void fieldEditorSavesEachCaseAndThePagesShowIt() {
        // Role 3 is the worker role in these tests. The employer page in MyPageTest signs up with
        // role 2.
        Account worker = signUp(3, "郑阿姨", newIdCard(false));
        login(worker);

        DispatcherActivity address = editor(cls(1));
        assertEquals("用工地址", title(address));
        save(address, R.id.yonggong_address_rdittext, "上海市徐汇区");

        // The passed "不住家" must mark the not-live-in option. Tapping zaijia swaps the two markers,
        // and saving stores "住家", which the main page shows further down.
        DispatcherActivity liveIn = editor(cls(2).putExtra("gongZuoLeiXing", "不住家"));
        assertEquals("工作类型", title(liveIn));
        assertEquals(View.VISIBLE, liveIn.findViewById(R.id.is_iv_no_show).getVisibility());
        assertEquals(View.GONE, liveIn.findViewById(R.id.is_iv_show).getVisibility());
        tap(liveIn.findViewById(R.id.zaijia));
        assertEquals(View.VISIBLE, liveIn.findViewById(R.id.is_iv_show).getVisibility());
        assertEquals(View.GONE, liveIn.findViewById(R.id.is_iv_no_show).getVisibility());
        save(liveIn);

        DispatcherActivity rating = editor(cls(3));
        assertEquals("评价", title(rating));
        save(rating, R.id.yonggong_pinjia_rdittext, "认真负责");

        // With is_tc_xq true, case 5 becomes the employer's need editor. Only its title and hint
        // are checked here, and nothing is saved.
        DispatcherActivity need = editor(cls(5).putExtra("is_tc_xq", true));
        assertEquals("添加用工需求", title(need));
        assertEquals("请输入用工需求", hint(need));
        DispatcherActivity speciality = editor(cls(5));
        assertEquals("添加我的特长", title(speciality));
        assertEquals("请输入我的特长", hint(speciality));
        // The tail of a fresh phone number makes the name unlikely to match one already stored. A
        // contains() match therefore shows that this save added it.
        String name = "插花" + newPhone().substring(7);
        save(speciality, R.id.bianji_techang_exittext, name);
        assertTrue(specialities(worker).contains(name));

        DispatcherActivity company = editor(cls(6));
        assertEquals("家政公司", title(company));
        save(company, R.id.add_home_company_exittext, "安心家政");

        // Every value saved above must now appear: the address, type and company on the main and
        // personal-information pages, and the company as the first row of the company list.
        MainActivity main = openMainOnMyPage();
        assertEquals("上海市徐汇区", text(main, R.id.myself_address_tv));
        assertEquals("住家", text(main, R.id.jz_xwork_type));
        DispatcherActivity info = openScreen(R.layout.person_infomation_fragment_layout, null);
        assertEquals("认真负责", text(info, R.id.my_pinjia_edit));
        assertEquals("安心家政", rowText(info.findViewById(R.id.person_jiazheng_recycleview), 0, R.id.home_company_yv));
    }

    /** Empty input only shows the case's toast; the company case closes only on a 200. */
    @Test
    public void fieldEditorSendsNothingForEmptyInputAndClosesOnlyOnTheServers200() {
        Account worker = signUp(3, "冯阿姨", newIdCard(false));
        // The original values are seeded so the test can show that blank attempts leave them
        // unchanged.
        call(worker.session, "/nanny/addCategory", "yongGongDiZhi", "原地址", "pingJia", "原评价");
        call(worker.session, "/nannyHome/setCompany", "companyName", "原公司");
        login(worker);
        // Each row holds the class extra, the field's edit-text id and the toast expected for
        // blank input.
        Object[][] cases = {{1, R.id.yonggong_address_rdittext, "请输入用工地址"}, {3, R.id.yonggong_pinjia_rdittext, "请输入自我评价"},
                {5, R.id.bianji_techang_exittext, "请输入特长"}, {6, R.id.add_home_company_exittext, "请输入家政公司"}};
        int specialityCount = specialities(worker).size();
        for (Object[] c : cases) {
            DispatcherActivity screen = editor(cls((Integer) c[0]));
            // Two spaces count as empty, so each editor has to trim before checking.
            type(screen, (Integer) c[1], "  ");
            done(screen);
            // settle() lets any queued work run before the toast is read. A request that was sent
            // by mistake would then have had its chance to change the fields checked below.
            settle();
            assertEquals(c[2], toast());
            assertFalse(screen.isFinishing());
        }
        assertEquals("原地址", field(worker, "yongGongDiZhi"));
        assertEquals("原评价", field(worker, "pingJia"));
        assertEquals("原公司", field(worker, "companyName"));
        // The speciality count must not grow, because case 5 adds a row rather than overwriting a
        // field.
        assertEquals(specialityCount, specialities(worker).size());

        // signed out elsewhere: the server answers 600 and the company screen stays open
        call(worker.session, "/user/SignOutLogin");
        // The save is sent with a session the server has already ended. The screen must show the
        // re-login toast and stay open, so it closes only on a 200 reply.
        DispatcherActivity company = editor(cls(6));
        type(company, R.id.add_home_company_exittext, "新公司");
        done(company);
        idleUntil(() -> "登录失效，请重新登录".equals(toast()));
        assertFalse(company.isFinishing());
    }

    /** ChageNianXianFragment, opened from the personal information screen. */
    @Test
    public void yearsPreselectsThePassedValueAndSavesThreeYears() {
        Account worker = signUp(3, "陈阿姨", newIdCard(false));
        // The seeded "2" must preselect row 1. Row 2 is labelled "3年", so tapping it moves the
        // single marker there.
        call(worker.session, "/nanny/addCategory", "gongZuoNianXian", "2");
        login(worker);
        DispatcherActivity info = openScreen(R.layout.person_infomation_fragment_layout, null);
        tap(info.findViewById(R.id.work_year_liner));
        DispatcherActivity years = launch(nextScreen(info, R.layout.chage_nianxian_fragment_layout));
        assertEquals("工作年限", title(years));
        RecyclerView list = years.findViewById(R.id.chage_nianxian_recycle);
        assertEquals(View.VISIBLE, row(list, 1, R.id.health_is_visable_img).getVisibility());
        assertEquals(View.GONE, row(list, 2, R.id.health_is_visable_img).getVisibility());
        assertEquals("3年", rowText(list, 2, R.id.health_is_ckeck));
        tap(row(list, 2, R.id.health_is_relata));
        assertEquals(View.VISIBLE, row(list, 2, R.id.health_is_visable_img).getVisibility());
        assertEquals(View.GONE, row(list, 1, R.id.health_is_visable_img).getVisibility());
        save(years);
        // The toast is read after save() has waited for the screen to close, so this is the reply
        // to the save.
        assertEquals("修改成功", toast());
        assertEquals("3年", text(openScreen(R.layout.person_infomation_fragment_layout, null), R.id.my_work_time));
        assertTrue(tags(openMainOnMyPage().findViewById(R.id.wode_techang_fl)).contains("3年"));
    }

    /** HealthAndEducationFragment for education (1) and health (2). */
    @Test
    public void educationAndHealthShowTheServersLabelsAndSaveThePickedOne() {
        Account worker = signUp(3, "褚阿姨", newIdCard(false));
        call(worker.session, "/nanny/addCategory", "bqJiaoYuShuiPing", "302", "bqJianKang", "401");
        login(worker);
        // Each row holds the study_health_id extra, the title, the expected labels, the one
        // preselected row index, the row to tap, the field key and the label expected back. For
        // education, tapping row 3 must store "大专", the fourth label, as text.
        Object[][] cases = {{1, "教育水平", Arrays.asList("小学", "初中", "高中", "大专", "本科及以上"), 1, 3, "bqJiaoYuShuiPing", "大专"},
                {2, "健康状况", Arrays.asList("健康", "良好", "一般"), 0, 2, "bqJianKang", "一般"}};
        for (Object[] c : cases) {
            DispatcherActivity screen = openScreen(R.layout.health_education_fragment_layout,
                    new Intent().putExtra("study_health_id", (Integer) c[0]));
            assertEquals(c[1], title(screen));
            RecyclerView list = screen.findViewById(R.id.health_education_recycle);
            List<String> labels = new ArrayList<>();
            List<Integer> shown = new ArrayList<>();
            // The loop walks every expected label and collects the rows whose marker is visible.
            // Exactly the seeded row must be marked.
            for (int i = 0; i < ((List<?>) c[2]).size(); i++) {
                labels.add(rowText(list, i, R.id.health_is_ckeck));
                if (row(list, i, R.id.health_is_visable_img).getVisibility() == View.VISIBLE) shown.add(i);
            }
            assertEquals(c[2], labels);
            assertEquals(Arrays.asList(c[3]), shown);
            tap(row(list, (Integer) c[4], R.id.health_is_relata));
            save(screen);
            assertEquals(c[6], field(worker, (String) c[5]));
        }
    }

    /** HopeMoneyFragment. */
    @Test
    public void salaryPickIsSavedAndShown() {
        Account worker = signUp(3, "卫阿姨", newIdCard(false));
        login(worker);
        DispatcherActivity screen = openScreen(R.layout.hope_money_fragment_layout, new Intent().putExtra("is_money", false));
        assertEquals("期望薪水", title(screen));
        RecyclerView list = screen.findViewById(R.id.hope_money_recycle);
        // Row 2 reads "5000-8000". That text is what gets stored in bqXinShui and shown on the
        // main page.
        assertEquals("5000-8000", rowText(list, 2, R.id.is_ckeck_money));
        tap(row(list, 2, R.id.hope_money_liner));
        save(screen);
        assertEquals("5000-8000", field(worker, "bqXinShui"));
        assertEquals("5000-8000", text(openMainOnMyPage(), R.id.jz_xinshuo));
    }

    /** HopeWorkFragment, at most three categories. */
    @Test
    public void wantedWorkTakesAtMostThreeAndIsShownSplit() {
        Account worker = signUp(3, "蒋阿姨", newIdCard(false));
        login(worker);
        DispatcherActivity screen = openScreen(R.layout.hope_work_fragment_layout, new Intent().putExtra("is_hope_work", false));
        assertEquals("希望找什么工作", title(screen));
        RecyclerView list = screen.findViewById(R.id.hope_work_recycle);
        // Taps rows 0, 2 and 4 to reach the limit of three. Row 5 is the fourth tap, and it must
        // be refused with a toast and left unchecked.
        for (int position : new int[]{0, 2, 4}) {
            tap(row(list, position, R.id.is_ckeck));
        }
        CheckBox fourth = row(list, 5, R.id.is_ckeck);
        tap(fourth);
        assertEquals("最多只能选择三个", toast());
        assertFalse(fourth.isChecked());
        save(screen);
        // The names are joined with "、" in row order. The main page splits them back into separate
        // tags.
        assertEquals("住家保姆、月嫂、照顾老人", field(worker, "bqZhiYeFenLei"));
        assertEquals(Arrays.asList("住家保姆", "月嫂", "照顾老人"), tags(openMainOnMyPage().findViewById(R.id.wode_hope_work)));
    }

    /** TeChangFragment, at most three, and a speciality added through the "+" tile. */
    @Test
    public void specialitiesTakeAtMostThreeAndTheTileAddsOne() {
        Account worker = signUp(3, "沈阿姨", newIdCard(false));
        login(worker);
        // built here rather than with openScreen, to bring it back to the front after the tile's editor
        ActivityController<DispatcherActivity> controller = Robolectric.buildActivity(DispatcherActivity.class,
                new Intent().putExtra(LaunchBuild.FRAGMENTID, R.layout.tecahng_fragment_layout)).setup();
        DispatcherActivity screen = controller.get();
        settle();
        assertEquals("我的特长", title(screen));
        RecyclerView list = screen.findViewById(R.id.techang_recycle);
        // The "+" tile is always the last row, so the count minus one is its position.
        int tile = list.getAdapter().getItemCount() - 1;
        assertEquals("+", rowText(list, tile, R.id.is_ckeck_tv));

        tap(row(list, tile, R.id.is_ckeck_tv));
        Intent add = nextScreen(screen, R.layout.class_type_fragment_layout);
        // The tile must open the speciality variant of case 5, not the need variant. Hence the
        // check that is_tc_xq is false, with true as the default.
        assertEquals(5, add.getIntExtra("class", 0));
        assertFalse(add.getBooleanExtra("is_tc_xq", true));
        DispatcherActivity editor = launch(add);
        String name = "收纳" + newPhone().substring(7);
        save(editor, R.id.bianji_techang_exittext, name);
        controller.pause().resume();
        settle();
        RecyclerView fresh = screen.findViewById(R.id.techang_recycle);
        // The added speciality is expected just before the tile, at the count minus two.
        int added = fresh.getAdapter().getItemCount() - 2;
        assertEquals(name, rowText(fresh, added, R.id.is_ckeck_tv));

        // Chooses rows 0, 1 and the new one. Row 2 is then the fourth choice and must be refused.
        for (int position : new int[]{0, 1, added}) {
            tap(row(fresh, position, R.id.is_ckeck_tv));
        }
        CheckBox fourth = row(fresh, 2, R.id.is_ckeck_tv);
        tap(fourth);
        assertEquals("最多只能选择三个", toast());
        assertFalse(fourth.isChecked());
        save(screen);
        // Unlike wanted work, specialities are stored joined with ",". The order follows the rows:
        // the two first rows, then the added name.
        assertEquals("做饭,带孩子," + name, field(worker, "tcNewName"));
        assertEquals(Arrays.asList("做饭", "带孩子", name), tags(openMainOnMyPage().findViewById(R.id.wode_hope_techang)));
    }

    /** WorkTimeFragment, days preselected from gongZuoShiJianNum. */
    @Test
    public void workTimeSavesTheDayNumbersAndThePagesShowTheDays() {
        Account worker = signUp(3, "韩阿姨", newIdCard(false));
        login(worker);
        // The stored day numbers are 1-based. "2,5" must therefore check rows 1 and 4 (0-based),
        // as asserted below.
        DispatcherActivity screen = openScreen(R.layout.work_time_fragment_layout, new Intent().putExtra("gongZuoShiJianNum", "2,5"));
        assertEquals("工作时间", title(screen));
        RecyclerView list = screen.findViewById(R.id.work_time_recycle);
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (ProfileTestCase.<CheckBox>row(list, i, R.id.is_ckeck).isChecked()) checked.add(i);
        }
        assertEquals(Arrays.asList(1, 4), checked);
        // Tapping 1 and 4 unchecks the preselected days, and tapping 0 and 2 checks Monday and
        // Wednesday. That is stored as "1,3" and shown as "周一、周三".
        for (int position : new int[]{1, 4, 0, 2}) {
            tap(row(list, position, R.id.is_ckeck));
        }
        save(screen);
        assertEquals("1,3", field(worker, "gongZuoShiJianNum"));
        assertEquals("周一、周三", text(openMainOnMyPage(), R.id.jz_xwork_time));
    }

    /** Binds the view shown at row from to position to, as the list does with a recycled view. */
    @SuppressWarnings("unchecked")
    private static View rebind(RecyclerView list, int from, int to) {
        // The holder shown at position from is rebound to position to, as a scrolling list would
        // reuse it. Whatever the view shows afterwards must come from position to's state, not
        // from what from left behind.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        list.getAdapter().bindViewHolder(holder, to);
        return holder.itemView;
    }

    private static boolean checked(View row, int id) {
        return ((CheckBox) row.findViewById(id)).isChecked();
    }

    private static int marker(View row) {
        return row.findViewById(R.id.is_visable_img).getVisibility();
    }

    /** The multi-choice editors: a recycled row keeps what the user chose: a dropped preselection, a chosen row's marker. */
    @Test
    public void reboundRowsKeepTheUsersChoices() {
        Account worker = signUp(3, "杨阿姨", newIdCard(false));
        // The seeded values leave row 0 chosen in both lists before any tap.
        call(worker.session, "/nanny/addCategory", "bqZhiYeFenLei", "101");
        call(worker.session, "/nanny/updateSpeciality", "tcName", "1");
        login(worker);

        DispatcherActivity work = openScreen(R.layout.hope_work_fragment_layout, null);
        RecyclerView list = work.findViewById(R.id.hope_work_recycle);
        // The first tap drops row 0's preselection, and rows 1 to 3 become the three choices,
        // matching the stored "育儿嫂、月嫂、钟点工". Row 0's view rebound to row 1 must show the marker,
        // and row 4's view rebound to row 0 must come back unchecked.
        for (int position : new int[]{0, 1, 2, 3}) {
            tap(row(list, position, R.id.is_ckeck));
        }
        assertEquals(View.VISIBLE, marker(rebind(list, 0, 1)));
        assertFalse(checked(rebind(list, 4, 0), R.id.is_ckeck));
        save(work);
        assertEquals("育儿嫂、月嫂、钟点工", field(worker, "bqZhiYeFenLei"));

        DispatcherActivity specialities = openScreen(R.layout.tecahng_fragment_layout, null);
        list = specialities.findViewById(R.id.techang_recycle);
        for (int position : new int[]{0, 1, 2, 3}) {
            tap(row(list, position, R.id.is_ckeck_tv));
        }
        // Binding the "+" tile into a recycled view must not start the editor. Only a tap may open
        // it.
        rebind(list, 1, list.getAdapter().getItemCount() - 1);
        assertNull("the tile opens nothing unless tapped", nextStarted(specialities));
        assertEquals(View.VISIBLE, marker(rebind(list, 4, 2)));
        assertFalse(checked(rebind(list, 0, 0), R.id.is_ckeck_tv));
        save(specialities);
        assertEquals("带孩子,照顾老人,保洁", field(worker, "tcNewName"));

        // "2,5" preselects rows 1 and 4. Tapping row 1 drops it, so row 0's view rebound to row 1
        // must be unchecked, and only "5" is stored.
        DispatcherActivity days = openScreen(R.layout.work_time_fragment_layout, new Intent().putExtra("gongZuoShiJianNum", "2,5"));
        list = days.findViewById(R.id.work_time_recycle);
        tap(row(list, 1, R.id.is_ckeck));
        assertFalse(checked(rebind(list, 0, 1), R.id.is_ckeck));
        save(days);
        assertEquals("5", field(worker, "gongZuoShiJianNum"));

        // TeChangAdapter, in a list of its own
        list = new RecyclerView(days);
        list.setLayoutManager(new LinearLayoutManager(days));
        // Five rows with "+" last, so the adapter runs on its own data without a server. After
        // three rows are chosen, row 3's view rebound to row 0 must show the marker.
        TeChangEntry[] rows = new Gson().fromJson("[{tcName:a},{tcName:b},{tcName:c},{tcName:d},{tcName:'+'}]", TeChangEntry[].class);
        list.setAdapter(new TeChangAdapter(new ArrayList<>(Arrays.asList(rows))));
        for (int position : new int[]{0, 1, 2}) {
            tap(row(list, position, R.id.is_ckeck));
        }
        assertEquals(View.VISIBLE, marker(rebind(list, 3, 0)));
    }

    /** The list editors: no network while the list loads is told; 完成 before the list has come sends nothing. */
    @Test
    public void doneBeforeTheListHasComeSendsNothing() {
        login(signUp(3, "杨阿姨", newIdCard(false)));
        Object[][] cases = {{R.layout.health_education_fragment_layout, "请选择教育水平"}, {R.layout.hope_money_fragment_layout, "请选择期望薪水"},
                {R.layout.hope_work_fragment_layout, null}, {R.layout.tecahng_fragment_layout, null}};
        for (Object[] c : cases) {
            // goOffline() comes first in each iteration so that the list load fails with the
            // request-failure toast.
            goOffline();
            // study_health_id 1 picks education on the health/education layout. The test passes
            // the same intent to every layout.
            DispatcherActivity screen = openScreen((Integer) c[0], new Intent().putExtra("study_health_id", 1));
            assertEquals("请求失败，请稍后重试", toast());
            // Points axc.base_url back at the test server, so that only the list load was offline.
            System.setProperty("axc.base_url", server.getBaseUrl());
            // Resets the toasts so that the next check sees only what 完成 produced. For wanted work
            // and specialities the expected null means no toast at all.
            ShadowToast.reset();
            done(screen);
            assertEquals(c[1], toast());
            assertFalse(screen.isFinishing());
        }
    }

    /** Education, work wishes and specialities: a list that comes after the screen was closed is dropped. */
    @Test
    public void aListComingAfterTheScreenClosedIsDropped() {
        login(signUp(3, "朱阿姨", newIdCard(false)));
        for (int layout : new int[]{R.layout.health_education_fragment_layout, R.layout.hope_work_fragment_layout,
                R.layout.tecahng_fragment_layout}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class)
                    .putExtra(LaunchBuild.FRAGMENTID, layout).putExtra("study_health_id", 1);
            // Server replies are held while the screen is built, paused, stopped and destroyed.
            // settle() then delivers them to a screen that no longer exists. The test passes only
            // if that delivery throws nothing.
            withRepliesHeld(() -> Robolectric.buildActivity(DispatcherActivity.class, intent).setup().pause().stop().destroy());
            settle();
        }
    }
}
