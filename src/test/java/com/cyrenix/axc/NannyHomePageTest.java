/*
 * Robolectric tests of the worker's home page. Each test opens it in DispatcherActivity and waits
 * for the profile to load. A fresh account must show every add hint and the certificate upload
 * prompt. After each field is seeded through server calls, a second page must show the values and
 * hide the hints. Clicking a row must then start DispatcherActivity with the right editor layout
 * and extras. The text, visibility and tag helpers here read views directly.
 */
package com.cyrenix.axc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The worker's home page shows her profile, or the add hints where it is unset, and each row opens its editor. */
public class NannyHomePageTest extends AppTestCase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Joins the R.id.techang text of each child of the flow layout with single spaces, so two tags
     * become "住家保姆 月嫂".
     */
    private static String tags(Activity activity, int id) {
        ViewGroup flow = activity.findViewById(id);
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            tags.append(i == 0 ? "" : " ").append(((TextView) flow.getChildAt(i).findViewById(R.id.techang)).getText());
        }
        return tags.toString();
    }

    /** Clicks the row and returns the layout id of the screen it opens, with its extras. */
    private static Intent opens(Activity activity, int row) {
        // Checks that the started intent targets DispatcherActivity. The caller then reads the
        // layout id and extras from the returned intent.
        click(activity.findViewById(row));
        Intent intent = nextStarted(activity);
        assertEquals(DispatcherActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int layout(Intent intent) {
        // Returns 0 when the intent has no layout extra, and 0 matches no asserted layout.
        return intent.getIntExtra(LaunchBuild.FRAGMENTID, 0);
    }

    @Test
    public void profileOrAddHintsAndEachRowOpensItsEditor() {
        Account worker = signUp(3, "王芳", newIdCard(false));
        login(worker);
        DispatcherActivity page = openScreen(R.layout.nanny_home_pafe_fragment_layout, null);
        // The page fills in after its request returns, so the test waits for the name before
        // reading anything else.
        idleUntil(() -> text(page, R.id.jz_user_name).equals("王芳"));
        assertEquals("性别：女", text(page, R.id.jz_user_sex));
        assertEquals("电话：" + worker.phone, text(page, R.id.jz_user_phoen));
        assertEquals("籍贯：", text(page, R.id.jz_user_jiguan));
        // nothing set yet: every add hint, and the upload prompt for certificates
        for (int hint : new int[]{R.id.bm_add_pinjia, R.id.qwxs_add, R.id.gzsj_add, R.id.gzlx_add, R.id.xwgz_add,
                R.id.jntc_add, R.id.updown_pic_rela}) {
            assertEquals(View.VISIBLE, shown(page, hint));
        }
        assertEquals(View.GONE, shown(page, R.id.bm_pinjia_bianji));
        assertEquals(View.GONE, shown(page, R.id.bm_money_content));

        // her profile, as the editors store it
        call(worker.session, "/nanny/addCategory", "pingJia", "做事细心");
        call(worker.session, "/nanny/addCategory", "bqXinShui", "202");
        call(worker.session, "/nanny/addCategory", "gongZuoShiJian", "1,2,3");
        call(worker.session, "/nanny/addCategory", "gongZuoLeiXing", "住家");
        call(worker.session, "/nanny/addCategory", "bqZhiYeFenLei", "101,103");
        call(worker.session, "/nanny/updateSpeciality", "tcName", "1,2,3,4");
        call(worker.session, "/nannyHome/setCompany", "companyName", "安心家政");
        // A second page is opened because the first one loaded before the fields were seeded.
        DispatcherActivity filled = openScreen(R.layout.nanny_home_pafe_fragment_layout, null);
        idleUntil(() -> text(filled, R.id.jz_user_conmpany).equals("安心家政"));
        assertEquals("做事细心", text(filled, R.id.bm_pinjia_textview));
        assertEquals(View.VISIBLE, shown(filled, R.id.bm_pinjia_bianji));
        assertEquals(View.GONE, shown(filled, R.id.bm_add_pinjia));
        assertEquals("3000-5000", text(filled, R.id.bm_money_content));
        assertEquals("周一、周二、周三", text(filled, R.id.bm_time_content));
        assertEquals("住家", text(filled, R.id.bm_type_content));
        for (int hint : new int[]{R.id.qwxs_add, R.id.gzsj_add, R.id.gzlx_add, R.id.xwgz_add, R.id.jntc_add}) {
            assertEquals(View.GONE, shown(filled, hint));
        }
        // The seeded job codes show as two tags, and only the first three of the four specialities
        // are shown.
        assertEquals("住家保姆 月嫂", tags(filled, R.id.flow_baike_history1));
        assertEquals("做饭 带孩子 照顾老人", tags(filled, R.id.flow_baike_history2));

        // each row opens its editor
        assertEquals(R.layout.hope_money_fragment_layout, layout(opens(filled, R.id.bm_hope_money_liner)));
        assertEquals(R.layout.hope_work_fragment_layout, layout(opens(filled, R.id.bm_hope_work_liner)));
        assertEquals(R.layout.tecahng_fragment_layout, layout(opens(filled, R.id.bm_jineng_liner)));
        assertEquals(R.layout.person_infomation_fragment_layout, layout(opens(filled, R.id.gerenxinxi)));
        // The time and type rows pass the stored values so the editors can preselect them. The
        // rating row passes the current text as "content".
        Intent time = opens(filled, R.id.bm_work_time_liner);
        assertEquals(R.layout.work_time_fragment_layout, layout(time));
        assertEquals("1,2,3", time.getStringExtra("gongZuoShiJianNum"));
        Intent type = opens(filled, R.id.bm_work_type_liner);
        assertEquals(R.layout.class_type_fragment_layout, layout(type));
        assertEquals(2, type.getIntExtra("class", 0));
        assertEquals("住家", type.getStringExtra("gongZuoLeiXing"));
        Intent rating = opens(filled, R.id.bm_pinjia_bianji);
        assertEquals(R.layout.class_type_fragment_layout, layout(rating));
        assertEquals(3, rating.getIntExtra("class", 0));
        assertEquals("做事细心", rating.getStringExtra("content"));
        // These two rows use the first page, because on the filled page the rating's add hint is
        // hidden and the edit row takes its place.
        assertEquals(3, opens(page, R.id.bm_add_pinjia).getIntExtra("class", 0));
        Intent upload = opens(page, R.id.updown_pic_rela);
        assertEquals(R.layout.certificate_renzheng_faragment_layout, layout(upload));
        assertEquals(1, upload.getIntExtra("zhengshu_id", 0));
    }
}
