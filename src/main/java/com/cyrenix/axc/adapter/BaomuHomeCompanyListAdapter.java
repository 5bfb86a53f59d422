/*
 * Shows each CompanyListBean of a person in baomu_home_company_item_layout, writing only its
 * companyName into the tv text view.
 */
package com.cyrenix.axc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.SearchBaoMuEntry;
import com.cyrenix.axc.R;

import java.util.List;

public class BaomuHomeCompanyListAdapter extends BaseQuickAdapter<SearchBaoMuEntry.DataBean.CompanyListBean, BaseViewHolder> {

    public BaomuHomeCompanyListAdapter(@Nullable List<SearchBaoMuEntry.DataBean.CompanyListBean> data) {
        super(R.layout.baomu_home_company_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBaoMuEntry.DataBean.CompanyListBean item) {
        helper.setText(R.id.tv, item.companyName);
    }
}
