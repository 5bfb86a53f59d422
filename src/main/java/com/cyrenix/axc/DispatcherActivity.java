/*
 * Hosts one screen fragment chosen from the launching Intent: onCreate reads an int extra, maps it
 * to a new fragment instance and places it in the base container without adding it to the back
 * stack. The int keys are layout resource ids, so a caller names the screen by its layout and the
 * switch turns that into the matching fragment class. Back presses go first to whichever fragment
 * last registered through setSelectedFragment, then to the fragment back stack, then to the
 * activity. The static build method returns a LaunchBuild aimed at this activity, which is how
 * other screens start it.
 */
package com.cyrenix.axc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.cyrenix.axc.fragment.HomeFragment;
import com.cyrenix.axc.fragment.baomu.BaoMuHomeNewPageFragment;
import com.cyrenix.axc.fragment.baomu.DomesticServiceCardFragment;
import com.cyrenix.axc.fragment.baomu.NannyHomePageFragment;
import com.cyrenix.axc.fragment.baomu.NullBaoMuDeatilsFragment;
import com.cyrenix.axc.fragment.baomu.SeekBaoMuDetailsInfoFragment;
import com.cyrenix.axc.fragment.certificate.CertificateRenzhengFragment;
import com.cyrenix.axc.fragment.class_watch.BindingPhoneFragment;
import com.cyrenix.axc.fragment.class_watch.ChageNianXianFragment;
import com.cyrenix.axc.fragment.class_watch.ClassTypeFragment;
import com.cyrenix.axc.fragment.class_watch.HealthAndEducationFragment;
import com.cyrenix.axc.fragment.class_watch.HopeMoneyFragment;
import com.cyrenix.axc.fragment.class_watch.HopeWorkFragment;
import com.cyrenix.axc.fragment.class_watch.TeChangFragment;
import com.cyrenix.axc.fragment.class_watch.WorkTimeFragment;
import com.cyrenix.axc.fragment.details.FindReportYesDesRecordDetailsFragment;
import com.cyrenix.axc.fragment.guzhu.EmployerEmploymentNeedsFragment;
import com.cyrenix.axc.fragment.login.ChoiceIdentityFragment;
import com.cyrenix.axc.fragment.login.EmployerCertificationFragment;
import com.cyrenix.axc.fragment.login.RegisterLoginUserFragment;
import com.cyrenix.axc.fragment.myself.ContactUsFrgment;
import com.cyrenix.axc.fragment.myself.PersonalInformationFragment;
import com.cyrenix.axc.fragment.myself.SettingFragment;
import com.cyrenix.axc.fragment.myself.UserAgreementFragment;
import com.cyrenix.axc.fragment.password.AuthorizePassWordFrafment;
import com.cyrenix.axc.fragment.password.ChangePasswordFragment;
import com.cyrenix.axc.utils.StatusBarUtil;

public class DispatcherActivity extends BaseActivity implements BackHandledInterface {

    /**
     * 当前Fragment的id
     */
    private int mFragmentId;

    /**
     * fragment 全部以fragment存在 所以创建时需要backhandle 处理
     */
    private BaseMvcFragment mBackHandedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // setContentView runs first so the R.id.base container exists for the transaction, and
        // onChildCreate must run before activityNeedInitFragment because the switch reads the id
        // it stores.
        onChildCreate(savedInstanceState);
        if (activityNeedInitFragment() != null) {
            // activityNeedInitFragment runs twice and builds a new instance each time; only the
            // second is committed. For an id no case matches, both calls return null and the empty
            // layout stays.
            initFragment(activityNeedInitFragment());
        }
    }

    /**
     * 界面切换颜色
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the white status bar comes back after any screen that changed
        // it.
        StatusBarUtil.setStatusBarColor(this, R.color.white);
    }

    /**
     * backhandle
     *
     * @param selectedFragment
     */
    @Override
    public void setSelectedFragment(BaseMvcFragment selectedFragment) {
        // Only the latest registration is kept, and it stays until another fragment registers, so
        // it keeps receiving back presses after being replaced unless the new fragment registers
        // too.
        this.mBackHandedFragment = selectedFragment;
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // A true return from the registered fragment means it consumed the press and nothing else
        // happens; false, or no registration, falls through.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            // With an empty back stack the activity's default handling runs, which normally
            // finishes it; otherwise only the top entry is popped. The first fragment is committed
            // without addToBackStack, so it never counts here.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * 提交Fragment
     * @param fragment
     */
    private void initFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is already in R.id.base, so only one screen is shown
        // at a time.
        transaction.replace(R.id.base, fragment);
        // commit schedules the change rather than applying it at once.
        transaction.commit();
    }

    /**
     * 获取Intent中传递的Fragment id
     * @param savedInstanceState
     */
    public void onChildCreate(Bundle savedInstanceState) {
        // A missing FRAGMENTID extra gives -1, which no case matches, so no fragment is shown.
        Intent intent = getIntent();
        if (intent != null) {
            this.mFragmentId = intent.getIntExtra(LaunchBuild.FRAGMENTID, -1);
        }
    }

    /**
     * 为当前DispatchActivity 获取到要创建的Fragment并返回
     * @return
     */
    public Fragment activityNeedInitFragment() {
        // Returns a fresh instance each call, or null for an unknown id; no arguments are set on
        // the fragment here.
        Fragment fragment = null;
        // The switch compiles only because these R.layout ids are constants, so each layout can
        // appear once; a new screen needs its layout id added here and the same id passed to
        // build.
        switch (mFragmentId) {
            //注册登录界面
            case R.layout.registerlogin_fragment_layout:
                fragment = new RegisterLoginUserFragment();
                break;
            //授权密码界面
            case R.layout.authorize_password_fragment_layout:
                fragment = new AuthorizePassWordFrafment();
                break;
            //选择身份界面
            case R.layout.choice_identity_fragment_layout:
                fragment = new ChoiceIdentityFragment();
                break;
            //保姆主页界面
            case R.layout.nanny_home_pafe_fragment_layout:
                fragment = new NannyHomePageFragment();
                break;
            //修改密码界面
            case R.layout.chage_password_fragment_layout:
                fragment = new ChangePasswordFragment();
                break;
            //联系我们界面
            case R.layout.contact_us_fragment_layout:
                fragment = new ContactUsFrgment();
                break;
            //服务记录界面
            case R.layout.domestic_service_card_fragment_layout:
                fragment = new DomesticServiceCardFragment();
                break;
            //用户信息界面
            case R.layout.person_infomation_fragment_layout:
                fragment = new PersonalInformationFragment();
                break;
            //设置界面
            case R.layout.setting_fragment_layout:
                fragment = new SettingFragment();
                break;
            //雇佣者的账户认证
            case R.layout.employercertification_fragment_layout:
                fragment = new EmployerCertificationFragment();
                break;
            //个人证书认证界面
            case R.layout.certificate_renzheng_faragment_layout:
                fragment = new CertificateRenzhengFragment();
                break;
            //主页面(首页面切换)
            case R.layout.home_fragment_layout:
                fragment = new HomeFragment();
                break;
            //实名认证界面(那个选择证书的界面)
            case R.layout.class_type_fragment_layout:
                fragment = new ClassTypeFragment();
                break;
            //雇佣者 态度界面
            case R.layout.employerneeds_fragment_layout:
                fragment = new EmployerEmploymentNeedsFragment();
                break;
            //工作时间界面
            case R.layout.work_time_fragment_layout:
                fragment = new WorkTimeFragment();
                break;
            //特长界面
            case R.layout.tecahng_fragment_layout:
                fragment = new TeChangFragment();
                break;
            //健康教育界面
            case R.layout.health_education_fragment_layout:
                fragment = new HealthAndEducationFragment();
                break;
            //期望工资界面
            case R.layout.hope_money_fragment_layout:
                fragment = new HopeMoneyFragment();
                break;
            //期望工作界面
            case R.layout.hope_work_fragment_layout:
                fragment = new HopeWorkFragment();
                break;
            //绑定手机号界面
            case R.layout.bingding_phone_fragment_layout:
                fragment = new BindingPhoneFragment();
                break;
            //查报告详情界面
            case R.layout.find_report_yes_details_fragment_layout:
                fragment = new FindReportYesDesRecordDetailsFragment();
                break;
            //修改年限界面
            case R.layout.chage_nianxian_fragment_layout:
                fragment = new ChageNianXianFragment();
                break;
            /**
             * ---------------------------学员
             */
            case R.layout.seek_baocun_details_info_fragment_layout:
                fragment = new SeekBaoMuDetailsInfoFragment();
                break;
            case R.layout.null_baomu_details_fragment_layout:
                fragment = new NullBaoMuDeatilsFragment();
                break;
            /**
             * 推荐保姆 的 条目 点击 进入的界面
             */
            case R.layout.baomu_new_honepage_fragment_layout:
                fragment = new BaoMuHomeNewPageFragment();
                break;
            //工作协议
            case R.layout.fragment_user_agreement:
                fragment = new UserAgreementFragment();
                break;
            // Unknown ids leave fragment null, and onCreate then commits nothing.
            default:
                break;
        }
        return fragment;
    }

    //根据Fragment的id获取到LaunchBuild对象
    public static LaunchBuild build(Context context, int mFragmentId) {
        // The id is written as the FRAGMENTID extra by navigation(); for example build(ctx,
        // R.layout.setting_fragment_layout).navigation() opens this activity showing
        // SettingFragment.
        return new LaunchBuild(context, mFragmentId, DispatcherActivity.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
