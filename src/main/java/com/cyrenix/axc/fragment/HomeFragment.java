/*
 * Search screen with one number input and a find button. A text watcher makes find clickable only
 * while the input is non-empty. A click checks the trimmed text, shows loading and calls
 * All_api.guzhuyHome with it. The reply's stateCode picks the next step: 200 opens the record card
 * with the first returned item, and 300 opens the no-result details page with the typed text and
 * the returned data. Either of these clears the input.
 */
package com.cyrenix.axc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhixin.Http;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.SearchBaoMuEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class HomeFragment extends BaseMvcFragment {
    /**
     * Set in onCreateView and released in onDestroyView. It is the only handle for clearing the
     * bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.find)
    RelativeLayout find;
    @BindView(R.id.guzhu_editetx)
    EditText guzhuEditetx;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onChildCreateView(View view) {
        // 限制输入的类型为数字
        guzhuEditetx.setInputType(InputType.TYPE_CLASS_PHONE);
        guzhuEditetx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, spaces included, enables find. The click handler trims the text,
                // so input that is only spaces still ends at the empty-input toast.
                if (s.length() > 0) {
                    // The watcher runs only on changes, so before the first edit find keeps
                    // whatever state the layout gives it.
                    find.setFocusable(true);
                    find.setClickable(true);
                } else {
                    find.setFocusable(false);
                    find.setClickable(false);
                }
            }
        });

    }

    @Override
    public void setTitleBar(View view) {
        hideTopTitle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound on the view this method returns, before anything reads guzhuEditetx
        // or find.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, guzhuEditetx and find are null, and a second unbind throws.
        unbinder.unbind();
    }

    @OnClick(R.id.find)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find:
                // For example, an input of "   " trims to "", so only the toast is shown and no
                // request is made.
                if (guzhuEditetx.getText().toString().trim().equals("")) {
                    ToastUtil.showShort(getActivity(), "请输入要查询的身份证号码");
                } else {
                    showLoading();
                    // Cancelled with the view: a late reply would write to the unbound input.
                    subscriptions.add(All_api.guzhuyHome(guzhuEditetx.getText().toString().trim()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // optInt gives 0 when stateCode is missing or not numeric, which
                                // matches neither branch below.
                                int stateCode = jsonObject.optInt("stateCode");
                                Object data = jsonObject.opt("data");
                                // Loading is closed once the reply parses as JSON, whatever its
                                // stateCode (a reply that is not JSON closes it below with a
                                // message). Codes other than 200 and 300 change nothing else and
                                // keep the input.
                                dismissLoging();
                                if (stateCode == 200) {
                                    // The whole reply is parsed again with Gson. get(0) needs at
                                    // least one item in data: an empty list throws
                                    // IndexOutOfBoundsException, which the JSONException catch
                                    // does not handle.
                                    SearchBaoMuEntry searchBaoMuEntry = Http.getInstance().gson.fromJson(result, SearchBaoMuEntry.class);
                                    SearchBaoMuEntry.DataBean dataBean = searchBaoMuEntry.data.get(0);
                                    DispatcherActivity.build(HomeFragment.this.getActivity(), R.layout.domestic_service_card_fragment_layout)
                                            .putSerializable("baomu_info", dataBean)
                                            .navigation();
                                    // Clearing the field fires the watcher with length 0, which
                                    // disables find again.
                                    guzhuEditetx.setText("");
                                } else if (stateCode == 300) {
                                    // opt returns null when data is missing, so this branch needs
                                    // data in the reply.
                                    String picPath = data.toString();
                                    DispatcherActivity.build(HomeFragment.this.getActivity(), R.layout.null_baomu_details_fragment_layout)
                                            .putString("content", guzhuEditetx.getText().toString().trim())
                                            .putString("pic", picPath)
                                            .navigation();
                                    guzhuEditetx.setText("");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A reply that is not JSON still closes the loading indicator
                                // before the failure toast.
                                dismissLoging();
                                ToastUtil.showShort(getActivity(), "请求失败，请稍后重试");
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            // An error closes the loading indicator and tells the user; the input
                            // stays.
                            dismissLoging();
                            ToastUtil.showRequestFailed(getActivity(), error);
                        }
                    }));
                }

                break;
        }
    }
}
