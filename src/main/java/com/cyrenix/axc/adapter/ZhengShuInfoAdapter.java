/*
 * Binds each qualification entry to a row showing its type, its name and an image that Glide loads
 * from zzUrl into ziz_pic.
 */
package com.cyrenix.axc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.AllQualificationEntry;
import com.cyrenix.axc.R;

import java.util.List;

public class ZhengShuInfoAdapter extends BaseQuickAdapter<AllQualificationEntry, BaseViewHolder> {

    public ZhengShuInfoAdapter(@Nullable List<AllQualificationEntry> data) {
        super(R.layout.zhengshu_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllQualificationEntry item) {
        // Concatenating with "" turns a null field into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.zz_type, "" + item.zsType);
        helper.setText(R.id.zz_name, "" + item.zsName);
        ImageView imageView = helper.getView(R.id.ziz_pic);
        Glide.with(mContext).load(item.zzUrl).into(imageView);
    }
}
