/*
 * Lets the user pick one salary tag and saves it. The "期望薪水" category list is fetched, and its
 * first data entry's nextList is shown through HopeMoneyAdapter. A tap stores that tag's bqId in
 * hope_money. The "完成" button sends hope_money through All_api.updata_xinshui and closes the
 * screen on success. The boolean extra "is_money" only switches the title between "薪水范围" and
 * "期望薪水". It is read in onChildCreateView, so setTitleBar depends on that having run first.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.library.flowlayout.FlowLayoutManager;
import com.zhixin.Http;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.HomeMoneyEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.HopeMoneyAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.List;

import rx.functions.Action1;

public class HopeMoneyFragment extends BaseMvcFragment {

    @BindView(R.id.hope_money_recycle)
    RecyclerView hope_money_recycle;
    /**
     * Assigned in the load callback and null until then. The save callback calls chooseCheck on
     * it.
     */
    private HopeMoneyAdapter hopeMoneyAdapter;
    private boolean is_money;
    /**
     * Set to -1 until a tag is tapped, then holds the tapped item's bqId. The button sends
     * nothing while it is -1.
     */
    private int hope_money = -1;

    @Override
    public void onChildCreateView(View view) {
        is_money = getBooleanExtra("is_money", false);
        All_api.hope_money_fun("期望薪水").subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Logs the raw response under the tag "xxx" before parsing.
                Log.i("xxx",s+"");
                // A response whose data list is empty throws here. The recycler is then left
                // without an adapter and hope_money stays -1.
                List<HomeMoneyEntry.DataBean.NextListBean> tagList = Http.getInstance().gson.fromJson(s, HomeMoneyEntry.class).data.get(0).nextList;
                FlowLayoutManager manager = new FlowLayoutManager();
                hope_money_recycle.setLayoutManager(manager);
                hopeMoneyAdapter = new HopeMoneyAdapter(tagList);
                hope_money_recycle.setAdapter(hopeMoneyAdapter);
                hope_money_recycle.addOnItemTouchListener(new OnItemChildClickListener() {
                    @Override
                    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        hopeMoneyAdapter.singleChoose(position, false);
                        // Each tap replaces the stored id, so only the last tap is saved. A tag
                        // whose bqId is -1 would look unselected to the button's check.
                        hope_money = tagList.get(position).bqId;
                    }
                });
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // After a failed load hope_money stays -1, so the button only prompts.
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        });

    }

    @Override
    public void setTitleBar(View view) {
        if (is_money) {
            tvTitle.setText("薪水范围");
        } else {
            tvTitle.setText("期望薪水");
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing tapped (or the list not loaded yet): nothing is sent.
                if (hope_money == -1) {
                    ToastUtil.showShort(getActivity(), "请选择" + tvTitle.getText());
                    return;
                }
                // The int id goes straight to updata_xinshui. Success closes the screen; failure
                // keeps it open and shows a toast.
                All_api.updata_xinshui(hope_money).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (hopeMoneyAdapter.chooseCheck()) {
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
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hope_money_fragment_layout;
    }
}
