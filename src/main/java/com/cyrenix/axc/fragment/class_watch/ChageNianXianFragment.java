/*
 * Offers ten work-year choices in a three-column grid and saves the tapped one through
 * All_api.updata_work_yesar when "完成" is pressed. The adapter tracks which item is highlighted.
 * This fragment keeps its own record of the choice in years_content, which stays -1 until the
 * first tap. A successful save closes the screen; a failed one shows the error and stays open.
 */
package com.cyrenix.axc.fragment.class_watch;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.ChageNianXianAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ChageNianXianFragment extends BaseMvcFragment {

    @BindView(R.id.chage_nianxian_recycle)
    RecyclerView chageNianxianRecycle;
    private ChageNianXianAdapter chageNianXianAdapter;
    /**
     * Stays -1 until an item is tapped. "完成" sends nothing while it is -1.
     */
    private int years_content = -1;
    private List<String> yearsList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.chage_nianxian_fragment_layout;
    }

    @Override
    public void onChildCreateView(View view) {
        // The "content" extra, or an empty string if absent, is handed to the adapter together
        // with the list.
        String content = getStringExtra("content", "");
        // Order matters: an item's position plus one is the number sent, so these must stay in
        // ascending order.
        yearsList.add("1年");
        yearsList.add("2年");
        yearsList.add("3年");
        yearsList.add("4年");
        yearsList.add("5年");
        yearsList.add("6年");
        yearsList.add("7年");
        yearsList.add("8年");
        yearsList.add("9年");
        yearsList.add("10年以上");
        chageNianXianAdapter = new ChageNianXianAdapter(yearsList, content);
        // Three columns put the ten items into four rows, with the last row holding only "10年以上".
        chageNianxianRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        chageNianxianRecycle.setAdapter(chageNianXianAdapter);
        chageNianxianRecycle.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                chageNianXianAdapter.singleChoose(position, false);
                // Position 0 ("1年") gives 1 and position 9 ("10年以上") gives 10, so "10年以上" is sent
                // as 10.
                years_content = position + 1;
            }
        });

    }

    @Override
    public void setTitleBar(View titleBar) {
        tvTitle.setText("工作年限");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing tapped: nothing is sent, so the saved years are kept.
                if (years_content == -1) {
                    ToastUtil.showShort(getActivity(), "请选择工作年限");
                    return;
                }
                // The count is sent as a decimal string, for example "3" for "3年".
                All_api.updata_work_yesar(years_content + "").subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Both branches show the same toast, so chooseCheck's result does not
                        // change what the user sees.
                        if (chageNianXianAdapter.chooseCheck()) {
                            ToastUtil.showShort(getActivity(), "修改成功");
                        } else {
                            ToastUtil.showShort(getActivity(), "修改成功");
                        }
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the screen stays open with the choice kept, so "完成" can be
                        // pressed again.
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
}
