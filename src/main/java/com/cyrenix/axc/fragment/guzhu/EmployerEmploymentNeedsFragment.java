/*
 * Collects an employer's hiring needs from three inputs. A grid of job categories is loaded once
 * when the view is created, a grid of skills is reloaded on each resume, and there is a free-text
 * field. The confirm button sends the picked categories and the text. Only after that succeeds are
 * any picked skills sent, then the home screen opens and "home_view_show" is stored. The skip
 * button opens home the same way without sending anything. A soft-keyboard observer hides the
 * bottom layout while the keyboard is up and is removed in onDestroy.
 */
package com.cyrenix.axc.fragment.guzhu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhixin.Http;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.HomeMoneyEntry;
import com.cyrenix.axc.Entry.TeChangEntry;
import com.cyrenix.axc.MainActivity;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.HopeWorkAdapter;
import com.cyrenix.axc.adapter.TeChang_QQQ_Adapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.custom.ScrollGridLayoutManager;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.KeyboardUtil;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class EmployerEmploymentNeedsFragment extends BaseMvcFragment implements KeyboardUtil.OnSoftKeyboardChangeListener {
    @BindView(R.id.want_baomu_recycleview)
    RecyclerView wantBaomuRecycleview;
    @BindView(R.id.want_yaoqiu_recycleview)
    RecyclerView wantYaoqiuRecycleview;
    @BindView(R.id.cpws_bottom_edittext)
    EditText cpwsBottomEdittext;
    @BindView(R.id.xuqwiu_sure_btn)
    TextView xuqwiuSureBtn;
    @BindView(R.id.aaaa)
    RelativeLayout aaaa;




    /**
     * Set in onCreateView and used by onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    private TeChang_QQQ_Adapter teChang_qqq_adapter;
    private HopeWorkAdapter employerNeedsAdapter;

    /**
     * Comma-joined category values, rebuilt on each confirm tap and empty when nothing is picked.
     */
    private String leixing = "";
    /**
     * Comma-joined skill values, built only after the first update succeeds.
     */
    private String techang = "";
    /**
     * Trimmed input text, or empty when the field is blank.
     */
    private String pinjia = "";






    @Override
    public void onChildCreateView(View rootView) {
        // The returned listener is kept so onDestroy can remove the same one.
        mOnGlobalLayoutListener = KeyboardUtil.observeSoftKeyboard(getActivity(), this);

        subscriptions.add(All_api.hope_money_fun("职业分类").subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // The reply arrives as raw JSON and is parsed here with the Gson instance held by
                // Http.
                HomeMoneyEntry homeMoneyEntry = Http.getInstance().gson.fromJson(s, HomeMoneyEntry.class);
                // Only the first data entry is used, and its nextList fills the category grid.
                List<HomeMoneyEntry.DataBean.NextListBean> nextList = homeMoneyEntry.data.get(0).nextList;

                wantBaomuRecycleview.setHasFixedSize(true);
                wantBaomuRecycleview.setNestedScrollingEnabled(false);
                wantBaomuRecycleview.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
                employerNeedsAdapter = new HopeWorkAdapter(nextList);
                wantBaomuRecycleview.setAdapter(employerNeedsAdapter);
            }
        }, failed));



    }


    /**
     * Error action of this screen's requests: a toast, and the user can try again.
     */
    private final Action1<Throwable> failed = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            ToastUtil.showRequestFailed(getActivity(), throwable);
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * 是否显示软键盘
     */
    public boolean isKeyboardVisible;

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        this.isKeyboardVisible = visible;
        // aaaa is hidden while the keyboard shows and shown again when it closes.
        if (isKeyboardVisible) {
            aaaa.setVisibility(View.GONE);


        } else {
            aaaa.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen builds a new skill adapter and
        // drops the earlier skill picks.
        subscriptions.add(All_api.find_techang().subscribe(new Action1<List<TeChangEntry>>() {
            @Override
            public void call(List<TeChangEntry> teChangList) {
                wantYaoqiuRecycleview.setHasFixedSize(true);
                wantYaoqiuRecycleview.setNestedScrollingEnabled(false);
                wantYaoqiuRecycleview.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
                teChang_qqq_adapter = new TeChang_QQQ_Adapter(teChangList, 1, true);
                wantYaoqiuRecycleview.setAdapter(teChang_qqq_adapter);
            }
        }, failed));
    }


    @Override
    public void setTitleBar(View view) {
        tvTitle.setText("雇主用工需求");
        next_next.setText("跳过");
        next_next.setTextColor(Color.parseColor("#FFC0C0C0"));
        next_next.setVisibility(View.VISIBLE);
        next_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip opens home and sets home_view_show without sending anything. finish removes
                // this screen's activity, so going back from home does not return here.
                startActivity(new Intent(getActivity(), MainActivity.class));
                SPUtils.put(getActivity(), "home_view_show", true);
                getActivity().finish();
            }
        });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Butter Knife fills the bound fields and the confirm click handler from rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the base view teardown.
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer registered in onChildCreateView from the same activity.
        KeyboardUtil.removeSoftKeyboardObserver(getActivity(), mOnGlobalLayoutListener);
    }



    @OnClick(R.id.xuqwiu_sure_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xuqwiu_sure_btn:

                String content = cpwsBottomEdittext.getText().toString().trim();

                // Before the category list has arrived there is nothing picked.
                HashMap<Integer, Integer> vi = employerNeedsAdapter == null ? new HashMap<Integer, Integer>() : employerNeedsAdapter.getVi();
                StringBuilder stringBuilder = new StringBuilder();
                // Values are joined in the map's key iteration order; for example, picks with
                // values 2 and 5 give "2,5".
                if (vi.size() > 0){
                    for (Integer integer : vi.keySet()) {

                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(vi.get(integer));
                    }

                    leixing = stringBuilder.toString();

                }else {
                    leixing = "";
                }



                // The text was trimmed, so input of only spaces counts as empty.
                if (content.equals("")){
                    pinjia = "";
                }else {
                    pinjia = content;
                }

                // The request is sent if either part is present, and the other may be empty. For
                // example, no categories with text "cook" sends "" and "cook".
                if (leixing.equals("") && pinjia.equals("")){
                    ToastUtil.showShort(getActivity(),"请输入雇主用工信息");
                }else {
                    subscriptions.add(All_api.updata_worktype_and_tgAddress(leixing,pinjia).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {

                            // Skills are read when the first update succeeds, so the picks at that
                            // moment are sent; a null adapter counts as none picked.
                            HashMap<Integer, String> vi = teChang_qqq_adapter == null ? new HashMap<Integer, String>() : teChang_qqq_adapter.getVi();
                            {
                                // With no skills picked, the second request is skipped and home
                                // opens at once.
                                if (vi.size() > 0) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (Integer integer : vi.keySet()) {
                                        if (stringBuilder.length() > 0) {
                                            stringBuilder.append(",");
                                        }
                                        stringBuilder.append(vi.get(integer));
                                    }
                                    techang = stringBuilder.toString();
                                    // Home opens only if this second request succeeds. On failure
                                    // the error toast shows and the screen stays, though the first
                                    // update has already succeeded.
                                    subscriptions.add(All_api.submit_teChang_content(techang).subscribe(new Action1<String>() {
                                        @Override
                                        public void call(String s) {
                                            startActivity(new Intent(getActivity(), MainActivity.class));
                                            SPUtils.put(getActivity(), "home_view_show", true);
                                            getActivity().finish();
                                        }
                                    }, failed));
                                } else {
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                    SPUtils.put(getActivity(), "home_view_show", true);
                                    getActivity().finish();
                                }


                            }
                        }
                    }, failed));
                }

                break;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.employerneeds_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


}
