/*
 * Adapter over a list of strings using choose_info_content_item_layout rows. Its convert looks up
 * each row's is_relata container, is_visable_img image and is_ckeck checkbox.
 */
package com.cyrenix.axc.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.R;

import java.util.List;

public class EmployerNeedsAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public EmployerNeedsAdapter(@Nullable List<String> data) {
        super(R.layout.choose_info_content_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout mRelata = helper.getView(R.id.is_relata);
        ImageView mIsVisable = helper.getView(R.id.is_visable_img);
        CheckBox mIsCkeck = helper.getView(R.id.is_ckeck);
    }

}
