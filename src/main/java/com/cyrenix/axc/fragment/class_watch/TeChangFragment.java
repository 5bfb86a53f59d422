/*
 * Lists the entries returned by All_api.find_techang in a three-column grid and saves the chosen
 * ones through submit_teChang_content. The list is requested in onResume, so each time the screen
 * resumes it is fetched again and a new adapter is built. The boolean extra "is_tv" is read in
 * onChildCreateView, and every adapter built afterwards receives it. On save, the fragment joins
 * the values of the current adapter's getVi map into one string and closes the screen on success.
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

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.TeChangEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.TeChang_QQQ_Adapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.custom.ScrollGridLayoutManager;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class TeChangFragment extends BaseMvcFragment {

    @BindView(R.id.techang_recycle)
    RecyclerView techangRecycle;
    Unbinder unbinder;
    /**
     * Replaced on every resume. The save button reads getVi and chooseCheck from whichever
     * instance is current.
     */
    private TeChang_QQQ_Adapter teChang_qqq_adapter;
    private boolean isTcXq;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, and adds a new subscription each time.
        subscriptions.add(All_api.find_techang().subscribe(new Action1<List<TeChangEntry>>() {
            @Override
            public void call(List<TeChangEntry> teChangentries) {
                techangRecycle.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
                // isTcXq is passed through to the adapter as well as choosing the title.
                teChang_qqq_adapter = new TeChang_QQQ_Adapter(teChangentries, 2, isTcXq);
                techangRecycle.setAdapter(teChang_qqq_adapter);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        }));
    }

    @Override
    public void onChildCreateView(View view) {
        // The "is_tv" extra is stored as isTcXq.
        isTcXq = getBooleanExtra("is_tv", false);

    }

    @Override
    public void setTitleBar(View view) {
        if (isTcXq) {
            tvTitle.setText("我有什么要求");
        } else {
            tvTitle.setText("我的特长");
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the list has loaded the tap does nothing.
                if (teChang_qqq_adapter == null) return;
                HashMap<String, Object> vi = teChang_qqq_adapter.getVi();
                StringBuilder value = new StringBuilder();
                // Joins values the same way as the work screen: a comma only between values, in
                // HashMap iteration order. A single value 4 gives "4", and an empty map gives "".
                for (Object key : vi.keySet()) {
                    if (value.length() > 0) {
                        value.append(",");
                    }
                    value.append(vi.get(key));
                }
                // Success closes the screen; failure keeps it open and shows a toast.
                All_api.submit_teChang_content(value.toString()).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (teChang_qqq_adapter.chooseCheck()) {
                            ToastUtil.showShort(getActivity(), " 修改成功");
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
        return R.layout.tecahng_fragment_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class built, so techangRecycle is usable from here
        // until onDestroyView.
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
