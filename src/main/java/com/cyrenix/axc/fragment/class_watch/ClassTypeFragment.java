/*
 * The fragment shows one edit panel chosen by the integer "class" extra (1 to 6), fills it from
 * the "content" extra and titles the bar to match. Tapping the "完成" button on the right of the bar
 * sends the entered value through the All_api call that matches the class, and closes the screen
 * on success. onChildCreateView stores the extras in fields that setTitleBar and the submit
 * listener read later, so both depend on it having run first. workType is shared state:
 * onChildCreateView seeds it, onViewClicked overwrites it on each tap, and class 2's submit sends
 * its current value. Views are bound in onCreateView and released in onDestroyView.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.utils.StringHtmlUtils;
import com.cyrenix.axc.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ClassTypeFragment extends BaseMvcFragment {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bd_phone)
    EditText bdPhone;
    @BindView(R.id.yzm)
    TextView yzm;
    @BindView(R.id.bd_yzm_btn)
    TextView bdYzmBtn;
    @BindView(R.id.bd_yzm)
    RelativeLayout bdYzm;
    @BindView(R.id.class_type_bingphone)
    LinearLayout classTypeBingphone;
    @BindView(R.id.zaijia)
    RelativeLayout zaijia;
    @BindView(R.id.buzaijia)
    RelativeLayout buzaijia;
    @BindView(R.id.class_type_work)
    LinearLayout classTypeWork;
    @BindView(R.id.yonggong_address_rdittext)
    EditText yonggongAddressRdittext;
    @BindView(R.id.class_type_address)
    RelativeLayout classTypeAddress;
    @BindView(R.id.yonggong_pinjia_rdittext)
    EditText yonggongPinjiaRdittext;
    @BindView(R.id.class_type_pinjia)
    RelativeLayout classTypePinjia;
    @BindView(R.id.is_iv_show)
    ImageView isIvShow;
    @BindView(R.id.is_iv_no_show)
    ImageView isIvNoShow;
    @BindView(R.id.work_yesar_edittext)
    EditText workYesarEdittext;
    @BindView(R.id.work_yesar_liner)
    RelativeLayout workYesarLiner;
    @BindView(R.id.bianji_techang_exittext)
    EditText bianjiTechangExittext;
    @BindView(R.id.bianji_techang_liner)
    RelativeLayout bianjiTechangLiner;
    @BindView(R.id.add_home_company_exittext)
    EditText addHomeCompanyExittext;
    @BindView(R.id.add_home_company_liner)
    RelativeLayout addHomeCompanyLiner;
    Unbinder unbinder;
    /**
     * Selects the panel, title and submit branch. It is read from the "class" extra with default
     * 0, and any value outside 1 to 6 shows no panel and sets no title here.
     */
    private int aClass;
    private String gongZuoLeiXing;
    /**
     * Text for the panel's field, defaulting to "" when the extra is absent. Classes 1, 3, 4 and 6
     * copy it into their field; class 5 does not.
     */
    private String content;
    /**
     * Read only by class 5 in setTitleBar, where it picks the title and hint.
     */
    private boolean is_tc_xq;
    /**
     * Must always hold one of the two strings that the icon logic and class 2's submit use. It
     * starts as "住家", so class 2 sends "住家" if neither the extra nor a tap changes it.
     */
    private String workType = "住家";

    @Override
    public int getLayoutId() {
        return R.layout.class_type_fragment_layout;
    }

    @Override
    public void onChildCreateView(View view) {
        // These fields must be set before setTitleBar or a submit tap runs, because both switch on
        // aClass.
        aClass = getIntExtra("class", 0);
        gongZuoLeiXing = getStringExtra("gongZuoLeiXing",null);
        content = getStringExtra("content", "");
        is_tc_xq = getBooleanExtra("is_tc_xq", false);
        switch (aClass) {
            case 1:
                classTypeAddress.setVisibility(View.VISIBLE);
                yonggongAddressRdittext.setText(content);
                break;
            case 2:
                classTypeWork.setVisibility(View.VISIBLE);
                // equals is reached only when textIsEmptyNULL returns true. A value other than the
                // two known strings leaves workType at its default and leaves the icons untouched.
                if (StringHtmlUtils.textIsEmptyNULL(gongZuoLeiXing)) {
                    if (gongZuoLeiXing.equals("住家")) {
                        workType = "住家";
                        // isIvShow marks "住家" and isIvNoShow marks "不住家". Exactly one is made
                        // visible, matching what onViewClicked does on a tap.
                        isIvShow.setVisibility(View.VISIBLE);
                        isIvNoShow.setVisibility(View.GONE);
                    } else if (gongZuoLeiXing.equals("不住家")) {
                        workType = "不住家";
                        isIvShow.setVisibility(View.GONE);
                        isIvNoShow.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 3:
                classTypePinjia.setVisibility(View.VISIBLE);
                yonggongPinjiaRdittext.setText(content);
                break;
            case 4:
                workYesarLiner.setVisibility(View.VISIBLE);
                workYesarEdittext.setText(content);
                break;
            case 5:
                bianjiTechangLiner.setVisibility(View.VISIBLE);
                break;
            case 6:
                addHomeCompanyLiner.setVisibility(View.VISIBLE);
                addHomeCompanyExittext.setText(content);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setTitleBar(View view) {
        // The same aClass values as onChildCreateView decide the title, so the panel and the title
        // stay in step.
        switch (aClass) {
            case 1:
                tvTitle.setText("用工地址");

                break;
            case 2:
                tvTitle.setText("工作类型");
                break;
            case 3:
                tvTitle.setText("评价");
                break;
            case 4:
                tvTitle.setText("工作年限");
                break;
            case 5:
                tvTitle.setText("添加用工需求");
                // The branch below sets the final title, so class 5's title and the field's hint
                // depend only on is_tc_xq. For example, false gives "添加我的特长" with the hint
                // "请输入我的特长".
                if (is_tc_xq) {
                    tvTitle.setText("添加用工需求");
                    bianjiTechangExittext.setHint("请输入用工需求");
                } else {
                    tvTitle.setText("添加我的特长");
                    bianjiTechangExittext.setHint("请输入我的特长");
                }
                break;
            case 6:
                tvTitle.setText("家政公司");
                break;
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (aClass) {
                    case 1:
                        // The text is trimmed before the check, so input of only spaces is judged
                        // as its trimmed form. The request is sent only when editTextEmptyNULL
                        // accepts it; otherwise a prompt toast is shown and the screen stays open.
                        String yonggongAddress = yonggongAddressRdittext.getText().toString().trim();
                        if (StringHtmlUtils.editTextEmptyNULL(yonggongAddress)) {
                            // On failure the error handler shows showRequestFailed and does not
                            // call finish, so the user can edit and tap again.
                            All_api.updata_address(yonggongAddress).subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    finish();
                                    if (isEdittextContent(content)) {
                                        ToastUtil.showShort(getActivity(), "修改成功");
                                    } else {
                                        ToastUtil.showShort(getActivity(), "修改成功");
                                    }

                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    ToastUtil.showRequestFailed(getActivity(), throwable);
                                }
                            });
                        } else {
                            ToastUtil.showShort(getActivity(), "请输入用工地址");
                        }

                        break;
                    case 2:
                        // Sends whichever value workType last held: the passed-in type, the latest
                        // tap, or the default.
                        All_api.updata_work_type(workType).subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                finish();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showRequestFailed(getActivity(), throwable);
                            }
                        });
                        break;
                    case 3:

                        // Class 3 follows the same trim, check, submit pattern as class 1, but it
                        // calls finish after the toast rather than before it.
                        String pinjia = yonggongPinjiaRdittext.getText().toString().trim();

                        if (StringHtmlUtils.editTextEmptyNULL(pinjia)) {
                            All_api.updata_pinjia(pinjia).subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {

                                    if (isEdittextContent(content)) {
                                        ToastUtil.showShort(getActivity(), "修改成功");
                                    } else {
                                        ToastUtil.showShort(getActivity(), "修改成功");
                                    }


                                    finish();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    ToastUtil.showRequestFailed(getActivity(), throwable);
                                }
                            });
                        } else {
                            ToastUtil.showShort(getActivity(), "请输入自我评价");

                        }

                        break;
                    case 4:
                        break;
                    case 5:
                        // Class 5 always submits through updata_techang, whatever is_tc_xq chose
                        // for the title and hint.
                        String techang = bianjiTechangExittext.getText().toString().trim();
                        if (StringHtmlUtils.editTextEmptyNULL(techang)) {
                            All_api.updata_techang(techang).subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {

                                    finish();
                                    ToastUtil.showShort(getActivity(), "修改成功");
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    ToastUtil.showRequestFailed(getActivity(), throwable);
                                }
                            });
                        } else {
                            ToastUtil.showShort(getActivity(), "请输入特长");
                        }
                        break;
                    case 6:

                        // Class 6 is the one branch whose success callback parses the reply, as
                        // the comment inside it explains.
                        String jiazhenggongshi = addHomeCompanyExittext.getText().toString().trim();

                        if (StringHtmlUtils.editTextEmptyNULL(jiazhenggongshi)) {

                            All_api.updata_nannyHomeCompanyList(jiazhenggongshi).subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // Only this case checks the reply. It closes only when
                                        // stateCode is 200. optInt gives 0 for a missing code, so
                                        // that also leaves the screen open. A reply that is not
                                        // JSON is printed and told to the user.
                                        if (jsonObject.optInt("stateCode") == 200) {
                                            finish();
                                            if (content != null) {
                                                ToastUtil.showShort(getActivity(), "修改成功");
                                            } else {
                                                ToastUtil.showShort(getActivity(), "修改成功");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtil.showShort(getActivity(), "请求失败，请稍后重试");
                                    }


                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    ToastUtil.showRequestFailed(getActivity(), throwable);
                                }
                            });
                        } else {
                            ToastUtil.showShort(getActivity(), "请输入家政公司");
                        }

                        break;
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout from getLayoutId. Binding that view fills every
        // @BindView field and wires the @OnClick handler, and the Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterward every bound view field is null. A second unbind on the same Unbinder throws
        // IllegalStateException, as the binding class's guard shows.
        unbinder.unbind();
    }

    /**
     * A tap on zaijia or buzaijia stores the choice that class 2's submit sends, and swaps which
     * of the two icons is visible. Any number of taps leaves only the last choice.
     */
    @OnClick({R.id.bd_yzm_btn, R.id.zaijia, R.id.buzaijia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bd_yzm_btn:
                break;
            case R.id.zaijia:
                workType = "住家";
                isIvShow.setVisibility(View.VISIBLE);
                isIvNoShow.setVisibility(View.GONE);
                break;
            case R.id.buzaijia:
                workType = "不住家";
                isIvShow.setVisibility(View.GONE);
                isIvNoShow.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns false only when content equals "" exactly and true for any other string, including
     * whitespace. It logs the value under tag "xxxaaa". content must not be null, since equals is
     * called on it.
     */
    public boolean isEdittextContent(String content) {
        Log.i("xxxaaa", content);
        if (content.equals("")) {
            return false;
        } else {
            return true;
        }
    }
}
