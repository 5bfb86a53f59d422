/*
 * Binds each authorization request to a card with a shadow background and a title built from the
 * employer fields. The card shows either grant and refuse buttons or a result image, chosen by
 * status. Taps on the two buttons go to the two listener interfaces declared at the end, which the
 * owner registers through SetOnItemclick and SetOnItemclickRefuse.
 */
package com.cyrenix.axc.adapter.nannydetails;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.AuthorizeInfoListEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.utils.DPSP2PXUtils;

import java.util.List;

public class AuthorizeChildAdapter extends BaseQuickAdapter<AuthorizeInfoListEntry.NextListBean, BaseViewHolder> {

    /**
     * Receives grant taps; it may stay null, since the grant click checks it first.
     */
    ToAuthorizeOnitemlisten listen;

    public void SetOnItemclick(ToAuthorizeOnitemlisten listen) {
        this.listen = listen;
    }

    /**
     * Receives refuse taps; the refuse click calls it without a null check, so it has to be set
     * before a refuse button can be tapped.
     */
    OnitemlistenRefuse listenRefuse;

    public void SetOnItemclickRefuse(OnitemlistenRefuse listenRefuse) {
        this.listenRefuse = listenRefuse;
    }

    public AuthorizeChildAdapter(@Nullable List<AuthorizeInfoListEntry.NextListBean> data) {
        super(R.layout.authorize_child_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorizeInfoListEntry.NextListBean item) {


        // The shadow is rebuilt and applied on every bind; the corner radius is 10dp converted to
        // pixels, while the offsets are passed as 3 without conversion.
        ShadowConfig.Builder shadowConfig = new ShadowConfig.Builder()
                .setColor(mContext.getResources().getColor(R.color.white))
                .setShadowColor(mContext.getResources().getColor(R.color.shixinqiye))
                .setRadius(DPSP2PXUtils.dip2px(10))
                .setOffsetX(3)
                .setOffsetY(3);
        ShadowHelper.setShadowBgForView(helper.itemView, shadowConfig);

        RelativeLayout shouquanBtn = helper.getView(R.id._authroize_shouquan_btn);
        // A non-null, non-empty companyName adds the company as a prefix; otherwise the title is
        // the employer text alone. In both cases gzName and gzSex are appended as they are, so a
        // null one shows as "null".
        if (item.companyName != null && !item.companyName.equals("")) {
            helper.setText(R.id.authorize_guzhu_username_tv, item.companyName + "的雇主" + item.gzName + item.gzSex);
        } else {
            helper.setText(R.id.authorize_guzhu_username_tv, "雇主" + item.gzName + item.gzSex);
        }

        ImageView picImage = helper.getView(R.id.souquan_pic_imageivew);
        // status must be non-null. "0" shows the buttons, while "1" and "2" hide them and show the
        // result image. Any other value leaves the views as the last bind left them.
        if (item.status.equals("0")) {
            shouquanBtn.setVisibility(View.VISIBLE);
            picImage.setVisibility(View.GONE);
        } else if (item.status.equals("1")) {
            shouquanBtn.setVisibility(View.GONE);
            picImage.setVisibility(View.VISIBLE);
            picImage.setImageResource(R.mipmap.sq_yes);
        } else if (item.status.equals("2")) {
            shouquanBtn.setVisibility(View.GONE);
            picImage.setVisibility(View.VISIBLE);
            picImage.setImageResource(R.mipmap.sq_no);
        }

        helper.getView(R.id.go_shouquan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listen != null) {
                    // The position is read at tap time, so it follows the row's current place
                    // after items move.
                    listen.onitemclickToAuthorize(helper.itemView, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.no_shouquan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenRefuse.onitemclickRefuse(helper.itemView, helper.getLayoutPosition());
            }
        });
    }

    public interface ToAuthorizeOnitemlisten {
        public void onitemclickToAuthorize(View view, int position);
    }

    public interface OnitemlistenRefuse {
        public void onitemclickRefuse(View view, int position);
    }
}
