/*
 * Shows one report group for each ReportInfoListEntry: its updatetime as a heading and a nested
 * RecyclerView that lists the group's nextList entries through ReportChildInfoAdapter.
 */
package com.cyrenix.axc.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.ReportInfoListEntry;
import com.cyrenix.axc.R;

import java.util.List;

public class ReportInfoAdapter extends BaseQuickAdapter<ReportInfoListEntry,BaseViewHolder> {
    public ReportInfoAdapter(@Nullable List<ReportInfoListEntry> data) {
        super(R.layout.report_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportInfoListEntry item) {
        helper.setText(R.id.report_time,item.updatetime);
        List<ReportInfoListEntry.NextListBean> nextList=item.nextList;
        RecyclerView report_item_child_recycle = helper.getView(R.id.report_item_child_recycle);
        // A new LinearLayoutManager and a new child adapter are created on every bind, so a
        // recycled row never keeps the previous group's children.
        report_item_child_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        report_item_child_recycle.setAdapter(new ReportChildInfoAdapter(nextList));
    }
}
