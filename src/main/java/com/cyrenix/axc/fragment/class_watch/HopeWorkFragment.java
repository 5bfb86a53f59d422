/*
 * Shows the "职业分类" tag list in a three-column ScrollGridLayoutManager grid and saves the user's
 * picks as one comma-joined string. HopeWorkAdapter holds the picks, and the fragment reads them
 * back through its getVi map when "完成" is tapped; the fragment keeps no selection of its own. The
 * boolean extra "is_hope_work" only switches the title between "希望找什么人" and "希望找什么工作". A
 * successful save closes the screen, and errors show a toast.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhixin.Http;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.HomeMoneyEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.HopeWorkAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.custom.ScrollGridLayoutManager;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class HopeWorkFragment extends BaseMvcFragment {

    @BindView(R.id.hope_work_recycle)
    RecyclerView hopeWorkRecycle;
    Unbinder unbinder;
    /**
     * Assigned in the load callback. At save time the fragment reads getVi from it and calls
     * chooseCheck on it.
     */
    private HopeWorkAdapter hopeWorkAdapter;
    private boolean is_hope_work;

    @Override
    public void onChildCreateView(View view) {
        is_hope_work = getBooleanExtra("is_hope_work", false);
        subscriptions.add(All_api.hope_money_fun("职业分类").subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Reads nextList from the first data entry. A response whose data list is empty
                // throws inside this callback, so no adapter is set and the button keeps doing
                // nothing.
                List<HomeMoneyEntry.DataBean.NextListBean> nextList = Http.getInstance().gson.fromJson(s, HomeMoneyEntry.class).data.get(0).nextList;
                hopeWorkRecycle.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
                hopeWorkAdapter = new HopeWorkAdapter(nextList);
                hopeWorkRecycle.setAdapter(hopeWorkAdapter);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        }));

    }

    @Override
    public void setTitleBar(View view) {
        if (is_hope_work) {
            tvTitle.setText("希望找什么人");

        } else {
            tvTitle.setText("希望找什么工作");
        }
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The separator is written before every value except the first, so there is no
                // trailing comma. With values 3 and 7 the result is "3,7" or "7,3". Order follows
                // HashMap iteration, not tap order. An empty map sends "". Before the list has
                // loaded the tap does nothing.
                if (hopeWorkAdapter == null) return;
                HashMap<String, Object> vi = hopeWorkAdapter.getVi();
                StringBuilder value = new StringBuilder();
                for (Object key : vi.keySet()) {
                    // Prints each key and value to standard output as it is joined.
                    System.out.println("key: " + key + "; value: " + vi.get(key));
                    if (value.length() > 0) {
                        value.append(",");
                    }
                    value.append(vi.get(key));
                }
                // The joined string is the only payload. Success closes the screen; failure keeps
                // it open and shows a toast.
                All_api.updata_hope_work(value.toString()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (hopeWorkAdapter.chooseCheck()) {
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
        return R.layout.hope_work_fragment_layout;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class built and returned, so hopeWorkRecycle is usable
        // from here until onDestroyView.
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
