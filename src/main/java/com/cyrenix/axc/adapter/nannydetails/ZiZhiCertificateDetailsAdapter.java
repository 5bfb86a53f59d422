/*
 * Binds each qualification certificate to the shared certificate row: type and name as text, and
 * an image from zzUrl loaded by Glide.
 */
package com.cyrenix.axc.adapter.nannydetails;

import android.support.annotation.Nullable;
import android.widget.ImageView;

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

public class ZiZhiCertificateDetailsAdapter extends BaseQuickAdapter<SearchBaoMuEntry.DataBean.ZiZhiZhengShuBean, BaseViewHolder> {

    public ZiZhiCertificateDetailsAdapter(@Nullable List<SearchBaoMuEntry.DataBean.ZiZhiZhengShuBean> data) {
        super(R.layout.zhengshu_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBaoMuEntry.DataBean.ZiZhiZhengShuBean item) {
        // The "" prefix turns a null type or name into the text "null".
        helper.setText(R.id.zz_type, "" + item.zsType);
        helper.setText(R.id.zz_name, "" + item.zsName);
        ImageView imageView = helper.getView(R.id.ziz_pic);
        // The image is center-cropped first and then given corners of 1dp converted to pixels, so
        // the rounding fits the cropped bounds.
        Glide.with(mContext).load(item.zzUrl).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DPSP2PXUtils.dip2px(1)))).into(imageView);
    }
}
