/*
 * Robolectric tests of MySelfFragment, the "我的" page inside MainActivity, for a phone-registered
 * worker and a WeChat-registered employer. Each test seeds profile fields with server calls before
 * login so the page loads them when opened. It then checks the displayed values, the labels and
 * row visibility that differ by role, and the binding rows' enabled state. assertRowsOpen takes
 * rows of view id, target layout and key/value extra pairs, and checks that each row opens its
 * screen. Two further checks remain: the WeChat dialog without the WeChat app, and a failed load
 * that must close the loading dialog.
 */
package com.cyrenix.axc;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.cyrenix.axc.dialog.OpenWXDialog;
import com.cyrenix.axc.fragment.MySelfFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "我的" page (MySelfFragment) of both roles, its rows and the WeChat dialog. */
public class MyPageTest extends ProfileTestCase {

    @Test
    public void workerPageShowsTheSavedProfileAndOpensEachRow() {
        Account worker = signUp(3, "李阿姨", newIdCard(false));
        // The seeded codes must come back as labels on the page: the job codes as two tags and the
        // salary code as "3000-5000".
        call(worker.session, "/nanny/addCategory", "bqZhiYeFenLei", "101,103", "bqXinShui", "202",
                "gongZuoShiJian", "1,3", "gongZuoLeiXing", "住家", "gongZuoNianXian", "5");
        call(worker.session, "/nanny/updateSpeciality", "tcName", "1,2,3,4");
        login(worker);
        MainActivity main = openMainOnMyPage();

        assertEquals("李阿姨", text(main, R.id.myself_user_name));
        assertEquals(worker.phone, text(main, R.id.myself_userphone));
        assertEquals("未绑定", text(main, R.id.bangding_userWx_tv));
        assertEquals(worker.phone, text(main, R.id.bangding_userPhone_tv));
        // The account was registered by phone, so the phone-binding row is disabled and shows that
        // number.
        assertFalse(main.findViewById(R.id.bangding_phoneCode_linear).isEnabled());
        assertEquals("希望找什么工作：", text(main, R.id.myself_guzhu_hope));
        assertEquals("期望薪水：", text(main, R.id.xinshui_tv));
        for (int row : new int[]{R.id.jz_jiguan_liner, R.id.jz_rongzi_liner, R.id.jz_rongyu_liner, R.id.wode_techang_fl}) {
            assertEquals(View.VISIBLE, main.findViewById(row).getVisibility());
        }
        assertEquals(View.GONE, main.findViewById(R.id.jz_yonggongdizhi_liner).getVisibility());
        // The seeded gongZuoNianXian "5" appears as the "5年" tag in the worker-only flow.
        assertTrue(tags(main.findViewById(R.id.wode_techang_fl)).contains("5年"));
        assertEquals(Arrays.asList("住家保姆", "月嫂"), tags(main.findViewById(R.id.wode_hope_work)));
        // four specialities saved, three shown
        assertEquals(Arrays.asList("做饭", "带孩子", "照顾老人"), tags(main.findViewById(R.id.wode_hope_techang)));
        assertEquals("3000-5000", text(main, R.id.jz_xinshuo));
        assertEquals("周一、周三", text(main, R.id.jz_xwork_time));
        assertEquals("住家", text(main, R.id.jz_xwork_type));

        // Only worker-side rows are listed. The worker's type row passes class 2 and her current
        // type so that the editor can preselect it.
        assertRowsOpen(main, new Object[][]{{R.id.geregeren, R.layout.person_infomation_fragment_layout},
                {R.id.setting_liner, R.layout.setting_fragment_layout},
                {R.id.hope_work_liner, R.layout.hope_work_fragment_layout, "is_hope_work", false},
                {R.id.hope_techang_liner, R.layout.tecahng_fragment_layout, "is_tv", false},
                {R.id.jz_xinshuo_liner, R.layout.hope_money_fragment_layout, "is_money", false},
                {R.id.jz_xwork_time_liner, R.layout.work_time_fragment_layout, "gongZuoShiJianNum", "1,3"},
                {R.id.jz_xwork_type_liner, R.layout.class_type_fragment_layout, "class", 2, "gongZuoLeiXing", "住家"},
                {R.id.jz_rongzi_liner, R.layout.certificate_renzheng_faragment_layout, "zhengshu_id", 1},
                {R.id.jz_rongyu_liner, R.layout.certificate_renzheng_faragment_layout, "zhengshu_id", 2}});

        // WeChat is not installed here: confirm only tells so, cancel closes the dialog
        click(main.findViewById(R.id.bangding_wx_linear));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof OpenWXDialog && dialog.isShowing());
        tap(dialog.findViewById(R.id.queren));
        assertEquals("您还未安装微信客户端", toast());
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.quxiao));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void employerPageShowsItsLabelsAndRows() {
        // A WeChat-registered employer: WeChat shows as bound and its row is disabled, while phone
        // binding is open.
        Account employer = wxUser(2);
        call(employer.session, "/role/addUserCard", "trueName", "王先生", "trueIdCard", newIdCard(true), "role", "2");
        call(employer.session, "/nanny/addCategory", "yongGongDiZhi", "北京市朝阳区");
        login(employer);
        MainActivity main = openMainOnMyPage();

        assertEquals("王先生", text(main, R.id.myself_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.myself_userphone).getVisibility());
        assertEquals("已绑定", text(main, R.id.bangding_userWx_tv));
        assertFalse(main.findViewById(R.id.bangding_wx_linear).isEnabled());
        assertEquals("未绑定", text(main, R.id.bangding_userPhone_tv));
        assertTrue(main.findViewById(R.id.bangding_phoneCode_linear).isEnabled());
        // The employer sees its own prompts on the same rows the worker uses, and the work address
        // row appears only for this role.
        assertEquals("希望找什么人：", text(main, R.id.myself_guzhu_hope));
        assertEquals("我有什么要求：", text(main, R.id.myself_guzhu_want));
        assertEquals("薪水范围：", text(main, R.id.xinshui_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.jz_yonggongdizhi_liner).getVisibility());
        assertEquals("北京市朝阳区", text(main, R.id.myself_address_tv));
        for (int row : new int[]{R.id.jz_jiguan_liner, R.id.jz_rongzi_liner, R.id.jz_rongyu_liner, R.id.wode_techang_fl}) {
            assertEquals(View.GONE, main.findViewById(row).getVisibility());
        }

        // The address row passes class 1 together with the current address as "content", so the
        // ClassTypeFragment opens prefilled.
        assertRowsOpen(main, new Object[][]{{R.id.bangding_phoneCode_linear, R.layout.bingding_phone_fragment_layout},
                {R.id.jz_yonggongdizhi_liner, R.layout.class_type_fragment_layout, "class", 1, "content", "北京市朝阳区"},
                {R.id.hope_work_liner, R.layout.hope_work_fragment_layout, "is_hope_work", true},
                {R.id.hope_techang_liner, R.layout.tecahng_fragment_layout, "is_tv", true},
                {R.id.jz_xinshuo_liner, R.layout.hope_money_fragment_layout, "is_money", true}});
    }

    @Test
    public void aFailedLoadClosesTheLoadingAndSaysSo() {
        login(signUp(3, "李阿姨", newIdCard(false)));
        goOffline();
        // A bare FragmentActivity hosts the fragment without MainActivity. The load runs while
        // offline, so after the failure toast the latest dialog, the loading one, must be
        // dismissed.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MySelfFragment()).commitNow();
        idleUntil(() -> "请求失败，请稍后重试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
