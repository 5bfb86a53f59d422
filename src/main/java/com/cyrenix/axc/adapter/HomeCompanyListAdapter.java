/*
 * Binds each HomeCompanyListEntry to one row of home_company_item_layout, writing its companyName
 * into home_company_yv; BaseQuickAdapter inflates the rows and calls convert once for each item it
 * binds.
 */
package com.cyrenix.axc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.HomeCompanyListEntry;
import com.cyrenix.axc.R;

import java.util.List;

public class HomeCompanyListAdapter extends BaseQuickAdapter<HomeCompanyListEntry, BaseViewHolder> {

    public HomeCompanyListAdapter(@Nullable List<HomeCompanyListEntry> data) {
        super(R.layout.home_company_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCompanyListEntry item) {
        helper.setText(R.id.home_company_yv, item.companyName);
    }
}
