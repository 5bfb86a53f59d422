/*
 * Covers the employer's search by ID number and the screens it leads to, using workers set up
 * through the stub server. A found worker opens the service card, which links to her detail page;
 * the card's apply button returns to MainActivity on the 报告 tab. An unknown number opens the
 * not-found page, which can search again or share to WeChat. Failure cases switch the server to
 * non-JSON replies or take it offline, then check that the loading dialog closes and a failure
 * toast shows. ShadowToast is reset between steps so that a wait cannot match an earlier toast.
 */
package com.cyrenix.axc;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyrenix.axc.Entry.SearchBaoMuEntry;
import com.cyrenix.axc.fragment.ReportInfoFragment;
import com.cyrenix.axc.fragment.baomu.DomesticServiceCardFragment;
import com.cyrenix.axc.fragment.baomu.NullBaoMuDeatilsFragment;
import com.cyrenix.axc.fragment.baomu.SeekBaoMuDetailsInfoFragment;
import com.cyrenix.axc.sp.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EmployerSearchTest extends EmployerTestCase {

    /**
     * Reads the worker passed in the Intent as a serialized SearchBaoMuEntry.DataBean and returns
     * its uid. A missing extra gives a NullPointerException, and an extra of another type a
     * ClassCastException.
     */
    private static int worker(Intent intent, String key) {
        return ((SearchBaoMuEntry.DataBean) intent.getSerializableExtra(key)).uid;
    }

    @Test
    public void searchOpensHerCardOrTheNotFoundPage() {
        Account employer = signUp(2, "周雇主", newIdCard(true));
        Account worker = worker("王芳", false);
        MainActivity main = employerMain(employer);
        View home = shown(main, R.id.content).getView();
        EditText input = home.findViewById(R.id.guzhu_editetx);
        View find = home.findViewById(R.id.find);

        // Spaces only count as empty: the toast asks for a number, and no screen starts.
        input.setText("  ");
        click(find);
        assertEquals("请输入要查询的身份证号码", toast());
        assertNull(nextStarted(main));

        input.setText(idCard(worker));
        click(find);
        Intent card = started(main);
        assertEquals(R.layout.domestic_service_card_fragment_layout, card.getIntExtra(LaunchBuild.FRAGMENTID, 0));
        // uid is kept as a string on the account, so it is parsed to compare with the int uid in
        // the extra.
        assertEquals(Integer.parseInt(uid(worker)), worker(card, "baomu_info"));
        // A search that opens a screen also clears the input box.
        assertEquals("", input.getText().toString());
        DispatcherActivity cardScreen = launch(card);
        assertTrue(shown(cardScreen, R.id.base) instanceof DomesticServiceCardFragment);
        assertEquals("姓名：王芳", text(cardScreen, R.id.find_bm_name));

        String unknown = newIdCard(false);
        input.setText(unknown);
        click(find);
        Intent none = started(main);
        assertEquals(R.layout.null_baomu_details_fragment_layout, none.getIntExtra(LaunchBuild.FRAGMENTID, 0));
        // The not-found Intent carries a picture URL on the stub server, which the page then loads
        // into _baomu_ewrweima_pic.
        assertEquals(server.getBaseUrl() + "/files/placeholder.png", none.getStringExtra("pic"));
        DispatcherActivity page = launch(none);
        assertTrue(shown(page, R.id.base) instanceof NullBaoMuDeatilsFragment);
        // The not-found page starts with the searched number already in its own input.
        assertEquals(unknown, text(page, R.id._null_baomu_edittext));
        ImageView picture = page.findViewById(R.id._baomu_ewrweima_pic);
        idleUntil(() -> picture.getDrawable() != null);
    }

    @Test
    public void aSearchThatFailsClosesTheLoadingAndSaysSo() {
        View home = shown(employerMain(signUp(2, "周雇主", newIdCard(true))), R.id.content).getView();
        ((EditText) home.findViewById(R.id.guzhu_editetx)).setText(newIdCard(false));
        // The non-JSON failure is asserted right after the click with no wait, while the offline
        // attempt below needs idleUntil.
        serveNonJson();
        click(home.findViewById(R.id.find));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请求失败，请稍后重试", toast());
        // Clearing the toast first means the wait below can only match a toast from the offline
        // attempt.
        ShadowToast.reset();
        goOffline();
        click(home.findViewById(R.id.find));
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serviceCardShowsHerDataAndTheRequestGoesToReports() {
        Account worker = worker("王芳", true);
        MainActivity main = employerMain(signUp(2, "周雇主", newIdCard(true)));
        DispatcherActivity card = search(main, idCard(worker));
        assertEquals("姓名：王芳", text(card, R.id.find_bm_name));
        assertEquals("性别：女", text(card, R.id.find_bm_sex));
        assertEquals("工龄：5年", text(card, R.id.find_bm_work_year));
        assertEquals("教育水平：初中", text(card, R.id.find_bm_study));
        assertEquals("健康状况：健康", text(card, R.id.find_bm_health_code));
        assertEquals("身份证号：" + idCard(worker), text(card, R.id.find_bm_trueId));
        assertEquals("民族：汉族", text(card, R.id.find_bm_minzu));
        // 籍贯: the server keeps none for her (no screen sets it), and none shows as nothing
        assertEquals("", text(card, R.id.find_bm_address));
        // Values come from the codes worker() posted: bqXinShui 202 shows as 3000-5000, and
        // gongZuoShiJian 1,3 as 周一、周三.
        assertEquals("3000-5000", text(card, R.id.find_bm_money));
        assertEquals("周一、周三", text(card, R.id.find_bm_worktime));
        assertEquals("住家", text(card, R.id.find_bm_ishome));
        assertEquals(Arrays.asList("住家保姆", "育儿嫂"), texts(card.findViewById(R.id.jiazheng_card_hope_work_flow)));
        assertEquals(Arrays.asList("做饭", "带孩子", "照顾老人"), texts(card.findViewById(R.id.jiazheng_card_tecahng_flow)));
        // The report-request row shows for this full profile and is GONE for an empty one, as
        // emptyProfileHidesTheSections checks.
        assertEquals(View.VISIBLE, card.findViewById(R.id.is_shenqing_report_liner).getVisibility());
        // The company list fills in after a separate load, so the test waits for 幸福家政.
        idleUntil(() -> texts(card.findViewById(R.id._baomu_home_company_list)).equals(Collections.singletonList("幸福家政")));

        assertEquals("Ta的主页", text(card, R.id.next_next));
        click(card.findViewById(R.id.next_next));
        Intent detail = started(card);
        assertEquals(R.layout.seek_baocun_details_info_fragment_layout, detail.getIntExtra(LaunchBuild.FRAGMENTID, 0));
        assertEquals(Integer.parseInt(uid(worker)), worker(detail, "baomu_content"));

        // Apply starts MainActivity and finishes the card.
        click(card.findViewById(R.id._baomu_apply_for_btn));
        Intent back = started(card);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(card.isFinishing());
        MainActivity reports = launch(back);
        assertEquals(1, MainActivity.tabHost.getCurrentTab());
        // The default of true passed to SPUtils.get means that a false result proves TAG_JUMP was
        // written as false.
        assertFalse((Boolean) SPUtils.get(reports, "TAG_JUMP", true));
        ReportInfoFragment list = shown(reports, R.id.content);
        // The new request shows in the report list as the worker's basic report, marked 待授权.
        idleUntil(() -> texts(list.getView()).containsAll(Arrays.asList("王芳的基础报告", "待授权")));
    }

    @Test
    public void workerDetailPageShowsHerFieldsAndCertificates() {
        Account worker = worker("王芳", true);
        DispatcherActivity card = search(employerMain(signUp(2, "周雇主", newIdCard(true))), idCard(worker));
        click(card.findViewById(R.id.next_next));
        DispatcherActivity page = launch(started(card));
        assertTrue(shown(page, R.id.base) instanceof SeekBaoMuDetailsInfoFragment);
        assertEquals("王芳", text(page, R.id.nanny_detail_userName));
        assertEquals("性别：女", text(page, R.id.nanny_detail_userSex));
        assertEquals("电话：" + worker.phone, text(page, R.id.nanny_detail_userPhone));
        // An unset 籍贯 leaves only the label.
        assertEquals("籍贯：", text(page, R.id.nanny_detail_userJianguan));
        assertEquals("做事认真", text(page, R.id.nanny_detail_pingjia));
        assertEquals(Arrays.asList("住家保姆", "育儿嫂"), texts(page.findViewById(R.id.nanny_detail_hopeWork)));
        assertEquals(Arrays.asList("做饭", "带孩子", "照顾老人"), texts(page.findViewById(R.id.nanny_detail_techang)));
        assertEquals("3000-5000", text(page, R.id.nanny_detail_hopeMoney));
        assertEquals("周一、周三", text(page, R.id.nanny_detail_workTime));
        assertEquals("住家", text(page, R.id.nanny_detail_workType));
        View qualifications = page.findViewById(R.id.nanny_detail_zizhi_recycleview);
        View honors = page.findViewById(R.id.nanny_detail_rongyu_recycleview);
        // The certificates come from their own loads, so both lists are checked for visibility
        // only after their texts appear.
        idleUntil(() -> texts(qualifications).contains("育婴师证") && texts(honors).contains("优秀家政员"));
        assertEquals(View.VISIBLE, qualifications.getVisibility());
        assertEquals(View.VISIBLE, honors.getVisibility());
    }

    @Test
    public void emptyProfileHidesTheSections() {
        Account worker = worker("赵敏", false);
        DispatcherActivity card = search(employerMain(signUp(2, "周雇主", newIdCard(true))), idCard(worker));
        assertEquals(View.GONE, card.findViewById(R.id.is_shenqing_report_liner).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id._baomu_apply_for_btn).getVisibility());
        // With no specialities set, the speciality flow layout holds no text views.
        assertTrue(texts(card.findViewById(R.id.jiazheng_card_tecahng_flow)).isEmpty());
        click(card.findViewById(R.id.next_next));
        DispatcherActivity page = launch(started(card));
        // An empty evaluation shows as --, and the certificate lists are hidden rather than left
        // empty.
        assertEquals("--", text(page, R.id.nanny_detail_pingjia));
        assertEquals(View.GONE, page.findViewById(R.id.nanny_detail_zizhi_recycleview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.nanny_detail_rongyu_recycleview).getVisibility());
    }

    @Test
    public void notFoundPageSearchesAgainAndShares() {
        Account worker = worker("钱多多", false);
        MainActivity main = employerMain(signUp(2, "周雇主", newIdCard(true)));
        DispatcherActivity page = search(main, newIdCard(false));
        EditText input = page.findViewById(R.id._null_baomu_edittext);
        View find = page.findViewById(R.id._null_baomu_find_relative);

        // The delete icon clears the prefilled number, so the next tap hits the empty-input check.
        click(page.findViewById(R.id._null_baomu_delete_img));
        assertEquals("", input.getText().toString());
        click(find);
        assertEquals("请输入要查询的身份证号码", toast());

        input.setText(newIdCard(true));
        click(find);
        // This search ends in 暂无信息 on the page itself: the page stays open and starts nothing.
        idleUntil(() -> "暂无信息".equals(toast()));
        assertFalse(page.isFinishing());
        assertNull(nextStarted(page));

        click(page.findViewById(R.id.weixin_share_img));
        // Without a WeChat client, both share buttons stop at the same toast; it is reset between
        // them so that the second assert sees a new one.
        assertEquals("您还未安装微信客户端", toast());
        ShadowToast.reset();
        click(page.findViewById(R.id.pengyouque_share_img));
        assertEquals("您还未安装微信客户端", toast());

        input.setText(idCard(worker));
        click(find);
        Intent card = started(page);
        // A found worker opens the card and closes the not-found page, so the two do not stack.
        assertTrue(page.isFinishing());
        assertEquals(R.layout.domestic_service_card_fragment_layout, card.getIntExtra(LaunchBuild.FRAGMENTID, 0));
        assertEquals(Integer.parseInt(uid(worker)), worker(card, "baomu_info"));
    }

    private static boolean loading() {
        // Checks for null before isShowing, so it holds even when no dialog has been shown.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void applyFailingShowsAMessageAndKeepsTheCard() {
        Account worker = worker("王芳", false);
        MainActivity main = employerMain(signUp(2, "周雇主", newIdCard(true)));
        DispatcherActivity card = search(main, idCard(worker));
        goOffline();
        // Offline, apply fails with the toast, and the card stays open.
        click(card.findViewById(R.id._baomu_apply_for_btn));
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertFalse(card.isFinishing());
    }

    @Test
    public void notFoundPageSearchOrShareFailingClosesTheLoadingAndSays() {
        MainActivity main = employerMain(signUp(2, "周雇主", newIdCard(true)));
        DispatcherActivity page = search(main, newIdCard(false));
        View find = page.findViewById(R.id._null_baomu_find_relative);
        goOffline();
        click(find);
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertFalse(loading());

        ShadowToast.reset();
        serveNonJson();
        click(find);
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertFalse(loading());

        // a WeChat client that is there; the logo's host cannot be reached here
        IWXAPI wx = AnXinChaApplication.mWxApi;
        // Wraps the application's static IWXAPI in a proxy that answers isWXAppInstalled with true
        // and passes every other call to the original, so sharing gets past the not-installed
        // check.
        AnXinChaApplication.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("isWXAppInstalled") ? true : method.invoke(wx, args));
        click(page.findViewById(R.id.weixin_share_img));
        // The share then stops at fetching the logo, which fails with its own toast and closes the
        // loading dialog.
        idleUntil(() -> "获取分享图片失败".equals(toast()));
        assertFalse(loading());
    }
}
