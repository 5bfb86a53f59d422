/*
 * Shows a single-choice grid of tags for one profile attribute and saves the chosen tag. The int
 * extra "study_health_id" picks the attribute: 1 is "教育水平", 2 is "健康状况" and 3 is "民族". That choice
 * sets both the category name sent to All_api.hope_money_fun and the save call the title-bar
 * button makes. The tapped item's bqId lands in lable_id, which the tap listener writes and the
 * "完成" button reads. The title switch reads hs_id when setTitleBar runs, so it depends on
 * onChildCreateView having stored it first; the button's own switch reads hs_id at click time.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zhixin.Http;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.HomeMoneyEntry;
import com.cyrenix.axc.Entry.MessageEvent;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.HealthEducationAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class HealthAndEducationFragment extends BaseMvcFragment {
    /**
     * Attribute selector taken from the extra. A missing extra gives 0, and 0 or any value outside
     * 1 to 3 loads no list and sets no title, so the button can only show its prompt.
     */
    private int hs_id;
    /**
     * Assigned inside the load callback, so it is null until a list response has been parsed; the
     * save callbacks call chooseCheck on it.
     */
    private HealthEducationAdapter healthEducationAdapter;
    /**
     * Stays "" until an item is tapped. Pressing "完成" before any tap sends nothing.
     */
    private String lable_id = "";
    /**
     * Display text of the tapped tag. It is filled only in mode 3 and is posted on the default
     * EventBus after a successful save; it stays "" in modes 1 and 2.
     */
    private String minzu = "";

    @BindView(R.id.health_education_recycle)
    RecyclerView healthEducationRecycle;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so
     * healthEducationRecycle is bound only between those two calls.
     */
    Unbinder unbinder;

    @Override
    public void onChildCreateView(View view) {
        hs_id = getIntExtra("study_health_id", 0);
        // The three branches share one flow and differ in the category name sent to the API. Mode
        // 3 also records the tag's text. Each request's subscription is added to the base class's
        // subscriptions collection.
        if (hs_id == 1) {
            subscriptions.add(All_api.hope_money_fun("教育水平").subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    // Takes nextList from the first element of data. A response whose data list is
                    // empty throws here, inside the success callback, so no adapter is set.
                    List<HomeMoneyEntry.DataBean.NextListBean> tagList = Http.getInstance().gson.fromJson(s, HomeMoneyEntry.class).data.get(0).nextList;
                    healthEducationAdapter = new HealthEducationAdapter(tagList);
                    // Three tags per row.
                    healthEducationRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    healthEducationRecycle.setAdapter(healthEducationAdapter);
                    healthEducationRecycle.addOnItemTouchListener(new OnItemChildClickListener() {
                        @Override
                        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            healthEducationAdapter.singleChoose(position, false);
                            // Each tap overwrites lable_id, so only the last tapped tag is sent.
                            // Concatenating bqId with "" turns, for example, 12 into "12", which
                            // makes lable_id non-empty and lets the button save.
                            lable_id = tagList.get(position).bqId + "";
                        }
                    });
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // After a failed load no adapter is set and lable_id stays "", so the button
                    // only shows its prompt.
                    ToastUtil.showRequestFailed(getActivity(), throwable);
                }
            }));
        } else if (hs_id == 2) {
            // Same flow as mode 1, for the "健康状况" category.
            subscriptions.add(All_api.hope_money_fun("健康状况").subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    List<HomeMoneyEntry.DataBean.NextListBean> tagList = Http.getInstance().gson.fromJson(s, HomeMoneyEntry.class).data.get(0).nextList;
                    healthEducationAdapter = new HealthEducationAdapter(tagList);
                    healthEducationRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    healthEducationRecycle.setAdapter(healthEducationAdapter);
                    healthEducationRecycle.addOnItemTouchListener(new OnItemChildClickListener() {
                        @Override
                        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            healthEducationAdapter.singleChoose(position, false);
                            lable_id = tagList.get(position).bqId + "";
                        }
                    });
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ToastUtil.showRequestFailed(getActivity(), throwable);
                }
            }));

        } else if (hs_id == 3) {
            // Same flow as mode 1, for "民族". The tap also keeps the tag's lable text for the
            // EventBus message.
            subscriptions.add(All_api.hope_money_fun("民族").subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    List<HomeMoneyEntry.DataBean.NextListBean> tagList = Http.getInstance().gson.fromJson(s, HomeMoneyEntry.class).data.get(0).nextList;
                    healthEducationAdapter = new HealthEducationAdapter(tagList);
                    healthEducationRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    healthEducationRecycle.setAdapter(healthEducationAdapter);
                    healthEducationRecycle.addOnItemTouchListener(new OnItemChildClickListener() {
                        @Override
                        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            healthEducationAdapter.singleChoose(position, false);
                            lable_id = tagList.get(position).bqId + "";
                            // Concatenating with "" yields the text "null" when the tag's lable is
                            // null.
                            minzu = tagList.get(position).lable + "";
                        }
                    });
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ToastUtil.showRequestFailed(getActivity(), throwable);
                }
            }));
        }
    }

    @Override
    public void setTitleBar(View view) {
        // Titles follow hs_id. For any other value tvTitle keeps the text it already had, and the
        // empty-choice prompt below reads that text.
        switch (hs_id) {
            case 1:
                tvTitle.setText("教育水平");
                break;
            case 2:
                tvTitle.setText("健康状况");
                break;
            case 3:
                tvTitle.setText("民族");
                break;
            default:
                break;
        }
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing tapped (or the list not loaded yet): nothing is sent.
                if (lable_id.equals("")) {
                    // The prompt is "请选择" followed by the current title, for example "请选择民族" in
                    // mode 3.
                    ToastUtil.showShort(getActivity(), "请选择" + tvTitle.getText());
                    return;
                }
                // hs_id picks the save endpoint: 1 goes to updata_jiaoyu, 2 to updata_health and 3
                // to add_minzuInfo. Each one receives the same lable_id string.
                switch (hs_id) {
                    case 1:
                        All_api.updata_jiaoyu(lable_id).subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                if (healthEducationAdapter.chooseCheck()) {
                                    ToastUtil.showShort(getActivity(), "修改成功");
                                } else {
                                    ToastUtil.showShort(getActivity(), "修改成功");
                                }
                                // The screen closes only after the server call succeeds. On
                                // failure it stays open and shows a toast.
                                finish();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showRequestFailed(getActivity(), throwable);
                            }
                        });
                        break;
                    case 2:
                        All_api.updata_health(lable_id).subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                if (healthEducationAdapter.chooseCheck()) {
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
                        break;
                    case 3:
                        All_api.add_minzuInfo(lable_id).subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                // finish runs before the post, so subscribers receive minzu after
                                // this screen has started closing.
                                finish();
                                EventBus.getDefault().post(new MessageEvent(minzu));
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showRequestFailed(getActivity(), throwable);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_education_fragment_layout;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class built and returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView field.
        unbinder.unbind();
    }
}
