/*
 * Binds each honor certificate to the shared certificate row layout, showing only the name block
 * and a rounded, center-cropped image loaded from ryUrl.
 */
package com.cyrenix.axc.adapter.nannydetails;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.SearchBaoMuEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.utils.DPSP2PXUtils;

import java.util.List;

public class RongyuCertificateDetailsAdapter extends BaseQuickAdapter<SearchBaoMuEntry.DataBean.RongYuZhengShuBean, BaseViewHolder> {


    public RongyuCertificateDetailsAdapter(@Nullable List<SearchBaoMuEntry.DataBean.RongYuZhengShuBean> data) {
        super(R.layout.zhengshu_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBaoMuEntry.DataBean.RongYuZhengShuBean item) {
        helper.setText(R.id.zz_type, "" + item.zsType);
        // The name goes into zz_trongyu_name, not the zz_name view that the qualification adapters
        // fill.
        helper.setText(R.id.zz_trongyu_name, "" + item.zsName);

        LinearLayout ryLiner = helper.getView(R.id.rongyu_type_liner);
        LinearLayout zsTypeLiner = helper.getView(R.id.rongyu_zs_type_liner);
        LinearLayout nameLiner = helper.getView(R.id.rongyu_zs_name_liner);

        // Visibility is set on every bind, so a recycled row always shows the name block and hides
        // the two type blocks.
        nameLiner.setVisibility(View.VISIBLE);
        ryLiner.setVisibility(View.GONE);
        zsTypeLiner.setVisibility(View.GONE);

        ImageView imageView = helper.getView(R.id.ziz_pic);
        // CenterCrop runs before RoundedCorners, so the corner radius of 1dp converted to pixels
        // is cut on the already cropped image.
        Glide.with(mContext).load(item.ryUrl).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DPSP2PXUtils.dip2px(1)))).into(imageView);
    }
}
