/*
 * Renders one authorization card for each NextListBean: a shadowed background, the round-cropped
 * head image, bmName formatted by StringHtmlUtils and shown as HTML, and a status label, icon and
 * colour chosen from the STATUS string. Only rows with STATUS "1" show the shengcheng_liner
 * button. That button opens find_report_yes_details_fragment_layout through DispatcherActivity,
 * passing uidBm as the string "bmId".
 */
package com.cyrenix.axc.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.ReportInfoListEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.utils.DPSP2PXUtils;
import com.cyrenix.axc.utils.StringHtmlUtils;

import java.util.List;

public class ReportChildInfoAdapter extends BaseQuickAdapter<ReportInfoListEntry.NextListBean, BaseViewHolder> {
    /**
     * Typed with AuthorizeAdapter's Onitemlisten, not the Onitemlisten declared in this class.
     */
    AuthorizeAdapter.Onitemlisten listen;

    public ReportChildInfoAdapter(@Nullable List<ReportInfoListEntry.NextListBean> data) {
        super(R.layout.report_child_item_layout, data);
    }

    public void SetOnItemclick(AuthorizeAdapter.Onitemlisten listen) {
        this.listen = listen;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReportInfoListEntry.NextListBean item) {

        // A new ShadowConfig is built and applied to itemView on every bind. The corner radius
        // goes through dip2px so it follows screen density, while the offsets are passed without
        // conversion.
        ShadowConfig.Builder builder = new ShadowConfig.Builder()
                .setColor(mContext.getResources().getColor(R.color.white))
                .setShadowColor(mContext.getResources().getColor(R.color.shixinqiye))
                .setRadius(DPSP2PXUtils.dip2px(10)) //圆角
                .setOffsetX(1) //x轴方向偏移
                .setOffsetY(1); //y轴方向偏移

        ShadowHelper.setShadowBgForView(helper.itemView,builder);

        TextView _tv_style = helper.getView(R.id._tv_style);
        LinearLayout shengcheng_liner = helper.getView(R.id.shengcheng_liner);
        ImageView _iamge_style_iamge = helper.getView(R.id._iamge_style_iamge);
        ImageView report_iamge_user = helper.getView(R.id.report_iamge_user);
        TextView _userName_report_tv = helper.getView(R.id._userName_report_tv);
        // Glide loads headUrl into the avatar, cropped to a circle, and shows baomu_headurl while
        // the request is pending.
        Glide.with(mContext).load(item.headUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.baomu_headurl)
                .into(report_iamge_user);
        _userName_report_tv.setText(Html.fromHtml(StringHtmlUtils.jicuo_report_tv_style(item.bmName)));
        // STATUS is the receiver of equals, so a null STATUS throws NullPointerException. Any
        // value other than "0", "1" or "2" matches no branch, and the label, icon and button keep
        // what the recycled view last showed.
        if (item.STATUS.equals("0")) {
            _tv_style.setText("待授权");
            helper.setVisible(R.id.youhui_img, true);
            _iamge_style_iamge.setImageResource(R.mipmap.wait_card_sq);
            shengcheng_liner.setVisibility(View.GONE);
            _tv_style.setTextColor(Color.parseColor("#FFEF9B38"));
        } else if (item.STATUS.equals("1")) {
            _tv_style.setText("已授权");
            // Only the authorized branch hides youhui_img and shows shengcheng_liner; the other
            // branches show the hint and hide the report button.
            helper.setVisible(R.id.youhui_img, false);
            _iamge_style_iamge.setImageResource(R.mipmap.tongguo_card_sq);
            shengcheng_liner.setVisibility(View.VISIBLE);
            _tv_style.setTextColor(Color.parseColor("#FF519838"));
        } else if (item.STATUS.equals("2")) {
            _tv_style.setText("已拒绝");
            helper.setVisible(R.id.youhui_img, true);
            _iamge_style_iamge.setImageResource(R.mipmap.jujue_card_sq);
            shengcheng_liner.setVisibility(View.GONE);
            _tv_style.setTextColor(Color.parseColor("#FFEC5E53"));
        }

        // The listener is replaced on every bind and captures this bind's item, so a recycled view
        // opens the details for the row it now shows. Concatenating uidBm with "" turns it into a
        // string.
        shengcheng_liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DispatcherActivity.build(mContext,R.layout.find_report_yes_details_fragment_layout)
                                .putString("bmId",item.uidBm+"")
                                .navigation();
            }
        });

    }

    /**
     * Nested callback taking a view, an int and a position; the listen field above uses
     * AuthorizeAdapter's interface of the same name instead.
     */
    public interface Onitemlisten {
        void onitemclick(View view, int i, int position);
    }
}
