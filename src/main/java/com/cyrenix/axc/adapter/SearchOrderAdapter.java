/*
 * Lists sort options: each SearchOrder row shows its text and a selected or unselected icon chosen
 * from isCheck, and registers paixu_item with the adapter's child-click callback.
 */
package com.cyrenix.axc.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.SearchOrder;
import com.cyrenix.axc.R;

import java.util.List;

public class SearchOrderAdapter extends BaseQuickAdapter<SearchOrder,BaseViewHolder> {
    public SearchOrderAdapter(List<SearchOrder> data) {
        super(R.layout.item_search_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchOrder item) {
        helper.setText(R.id.ctv_search_item,item.text);
        ImageView img_select = helper.getView(R.id.img_select);
        // Both branches set the icon, so a recycled row never keeps the previous row's icon.
        if (item.isCheck) {
            img_select.setImageResource(R.mipmap.xuanzhong);
        } else {
            img_select.setImageResource(R.mipmap.weixuanzhong);
        }
        helper.addOnClickListener(R.id.paixu_item);
    }
}
