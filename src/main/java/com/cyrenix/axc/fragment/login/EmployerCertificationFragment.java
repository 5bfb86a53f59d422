/*
 * Collects a name and an ID number, with an ethnicity chosen on another screen, and submits them
 * with the role through All_api.real_name. The role and the baomu_is_guzhu flag come from the
 * extras set by ChoiceIdentityFragment. The ethnicity arrives as a MessageEvent over EventBus,
 * registered in onChildCreateView and unregistered in onDestroyView. On success the stored
 * "user_info" is replaced, the user goes to the employer needs screen or to MainActivity, and this
 * screen closes.
 */
package com.cyrenix.axc.fragment.login;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.MessageEvent;
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.MainActivity;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class EmployerCertificationFragment extends BaseMvcFragment {
    @BindView(R.id.shiming_name_edittext)
    EditText shimingNameEdittext;
    @BindView(R.id.shiming_sfz_card_edittext)
    EditText shimingSfzCardEdittext;
    @BindView(R.id.minzu_edittext)
    TextView minzuEdittext;
    @BindView(R.id.choose_minzu_liner)
    LinearLayout chooseMinzuLiner;
    Unbinder unbinder;
    /**
     * Starts empty, and the submit check treats "" as not chosen; only messageEventBus sets it.
     */
    private  String minzu="";
    private boolean isGuzhu;
    private  String role;
    private String trueName;
    private String trueCard;
    @Override
    public void onChildCreateView(View view) {
        EventBus.getDefault().register(this);
        // Missing extras give false and "", so the user is sent to MainActivity after success and
        // role "" is passed to real_name as is.
        isGuzhu = getBooleanExtra("baomu_is_guzhu",false);
        role = getStringExtra("role","");
    }

    @Override
    public void setTitleBar(View view) {
        tvTitle.setText("实名认证");
        ivLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        // next_next is a base class view; the submit logic lives in this listener, not in a bound
        // click method.
        next_next.setVisibility(View.VISIBLE);
        next_next.setText("下一步");
        next_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一步
                trueName = shimingNameEdittext.getText().toString().trim();
                trueCard = shimingSfzCardEdittext.getText().toString().trim();
                // Checks run in order (name, then ID number, then ethnicity), and only the first
                // missing value is reported.
                if (!trueName.equals("")){
                    if (!trueCard.equals("")){
                        if (!minzu.equals("")){
                            //实名认证
                            All_api.real_name(trueName,trueCard,role).subscribe(new Action1<UserInfoRealName>() {
                                @Override
                                public void call(UserInfoRealName userInfoRealName) {
                                    // The same remove-then-save order as in
                                    // ChoiceIdentityFragment; nothing navigates unless the save
                                    // returns true.
                                    SPUtils.remove(getActivity(), "user_info");
                                    if (SPUtils.setObjectToShare(getActivity(),userInfoRealName,"user_info")){
                                        // isGuzhu is true when the employer button was chosen on
                                        // the previous screen, so only that path opens the needs
                                        // screen.
                                        if (isGuzhu){
                                            DispatcherActivity.build(getActivity(),R.layout.employerneeds_fragment_layout).navigation();
                                        }else {
                                            startActivity(new Intent(getActivity(), MainActivity.class));
                                        }
                                        finish();
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // On failure the fields keep their text, so the user can tap
                                    // the button again.
                                    ToastUtil.showRequestFailed(getActivity(), throwable);
                                }
                            });
                        }else {
                            ToastUtil.showShort(getActivity(),"请选择民族信息");
                        }
                    }else {
                        ToastUtil.showShort(getActivity(),"请输入身份证号码");
                    }
                }else {
                    ToastUtil.showShort(getActivity(),"请输入姓名");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The same layout id that ChoiceIdentityFragment passes to DispatcherActivity to open this
        // screen.
        return R.layout.employercertification_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onChildCreateView registers again when the view is created anew.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Opens the health_education layout with study_health_id 3; a MessageEvent posted back is
     * handled by messageEventBus.
     */
    @OnClick(R.id.choose_minzu_liner)
    public void onViewClicked() {
        //选择民族页面
        DispatcherActivity.build(getActivity(), R.layout.health_education_fragment_layout).putInt("study_health_id",3).navigation();

    }
    /**
     * MAIN mode delivers on the UI thread, so the TextView can be updated whatever thread posted
     * the event. Setting minzu also clears the third submit check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        // The event's name feeds both the submit check and the displayed text, and the text is
        // then recolored.
        minzu = messageEvent.name;
        minzuEdittext.setText(minzu);
        minzuEdittext.setTextColor(Color.parseColor("#FF373942"));
    }
}
