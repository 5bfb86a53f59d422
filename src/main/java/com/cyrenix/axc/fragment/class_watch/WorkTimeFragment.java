/*
 * Screen for choosing working days. It shows the seven weekday labels in a three-column grid, with
 * the adapter also given the "gongZuoShiJianNum" extra. The title bar's right button sends the
 * adapter's picks to the server as one comma-joined string. On success it shows a toast and closes
 * the screen; on failure it shows the request error and stays open.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.WorkTimeAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.custom.ScrollGridLayoutManager;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class WorkTimeFragment extends BaseMvcFragment {
    @BindView(R.id.work_time_recycle)
    RecyclerView workTimeRecycle;
    private WorkTimeAdapter workTimeAdapter;


    /**
     * Labels run Monday to Sunday and reach the adapter in this order.
     */
    private String[] timeArrData = {"周一", "周二", "周三", "周四", "周五", "周六", "周日",};


    @Override
    public void onChildCreateView(View rootView) {
        List<String> strings = Arrays.asList(timeArrData);
        // Null when the extra is absent; the adapter receives it unchanged.
        String gongZuoShiJianNum = getStringExtra("gongZuoShiJianNum", null);
        // Three columns lay the seven days out as rows of 3, 3 and 1.
        workTimeRecycle.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
        workTimeAdapter = new WorkTimeAdapter(strings, gongZuoShiJianNum);
        workTimeRecycle.setAdapter(workTimeAdapter);
    }


    @Override
    public void setTitleBar(View view) {
        tvTitle.setText("工作时间");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is created in onChildCreateView; while it is still null a tap does
                // nothing.
                if (workTimeAdapter != null) {
                    HashMap<Integer, Integer> vi = workTimeAdapter.getWorkTime();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Values are joined in the HashMap's key iteration order, which the map does
                    // not fix. Picked values 1 and 3 give "1,3", and with no picks an empty string
                    // is sent.
                    for (Integer integer : vi.keySet()) {
                        System.out.println("key: " + integer + "; value: " + vi.get(integer));
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(vi.get(integer));
                    }

                    All_api.updata_work_time(stringBuilder.toString()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            if (workTimeAdapter.chooseCheck()) {
                                ToastUtil.showShort(getActivity(), "修改成功");
                            } else {
                                ToastUtil.showShort(getActivity(), "修改成功");
                            }
                            // The screen closes only after the update succeeds; on failure it
                            // stays open.
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ToastUtil.showRequestFailed(getActivity(), throwable);
                        }
                    });
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.work_time_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


}
