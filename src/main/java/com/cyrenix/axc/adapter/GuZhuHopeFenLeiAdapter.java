/*
 * Shows each string of its list in the techang text view of hope_item_layout. It registers no
 * child clicks and keeps no selection state.
 */
package com.cyrenix.axc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.R;

import java.util.List;

public class GuZhuHopeFenLeiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GuZhuHopeFenLeiAdapter(@Nullable List<String> data) {
        super(R.layout.hope_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.techang, item);
    }
}
