/*
 * Shows honour certificates: each AllHonorEntry row shows its zsName and loads its ryUrl image
 * with Glide.
 */
package com.cyrenix.axc.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.AllHonorEntry;
import com.cyrenix.axc.R;

import java.util.List;

public class RongyuZhengShuAdapter  extends BaseQuickAdapter<AllHonorEntry,BaseViewHolder>{
    public RongyuZhengShuAdapter(@Nullable List<AllHonorEntry> data) {
        super(R.layout.zhengshu_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHonorEntry item) {
        ImageView ziz_pic = helper.getView(R.id.ziz_pic);
        LinearLayout rongyu_type_liner = helper.getView(R.id.rongyu_type_liner);
        LinearLayout rongyu_zs_type_liner = helper.getView(R.id.rongyu_zs_type_liner);
        LinearLayout rongyu_zs_name_liner = helper.getView(R.id.rongyu_zs_name_liner);
        // The item layout holds three label sections. The name section is shown and the two type
        // sections hidden on every bind, so each row shows only the certificate name.
        rongyu_zs_name_liner.setVisibility(View.VISIBLE);
        rongyu_type_liner.setVisibility(View.GONE);
        rongyu_zs_type_liner.setVisibility(View.GONE);

        // Concatenating with "" turns a null zsName into the text "null" instead of throwing.
        helper.setText(R.id.zz_trongyu_name,""+item.zsName);

        Glide.with(mContext).load(item.ryUrl).into(ziz_pic);

        LinearLayout zizi_zizi = helper.getView(R.id.zizi_zizi);
    }
}
