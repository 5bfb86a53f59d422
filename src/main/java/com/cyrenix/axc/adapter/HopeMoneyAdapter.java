/*
 * Single-choice list of label rows, each showing item.lable either highlighted (blue text, visible
 * marker, selected background) or plain. A row is highlighted when its layout position equals the
 * position last given to singleChoose, or, while showPreset is true, when its check is 1.
 * singleChoose stores the position and redraws every row. chooseCheck reports false once a row
 * with check 1 has been bound under showPreset.
 */
package com.cyrenix.axc.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.HomeMoneyEntry;
import com.cyrenix.axc.R;

import java.util.List;

public class HopeMoneyAdapter extends BaseQuickAdapter<HomeMoneyEntry.DataBean.NextListBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row is highlighted by a click until singleChoose is
     * called.
     */
    private int lastClickPosition = -1;
    private boolean showPreset=true;
    /**
     * Starts true and is only ever set to false, in convert; nothing here sets it back to true.
     */
    private boolean isChoseId=true;
    public HopeMoneyAdapter(@Nullable List<HomeMoneyEntry.DataBean.NextListBean> data) {
        super(R.layout.hope_money_item_layout, data);
    }
    public boolean chooseCheck(){
        return isChoseId;
    }
    /**
     * Stores the clicked position and whether server check flags still apply, then redraws every
     * row. Passing showPreset false stops item.check from highlighting rows.
     */
    public void singleChoose(int lastClickPosition,boolean showPreset) {
        this.lastClickPosition=lastClickPosition;
        this.showPreset=showPreset;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMoneyEntry.DataBean.NextListBean item) {
        // Compared with lastClickPosition, which singleChoose receives from the caller, so both
        // must count positions the same way.
        int position = helper.getLayoutPosition();
        TextView is_ckeck = helper.getView(R.id.is_ckeck_money);
        ImageView visable =helper.getView(R.id.is_visable_img_hope);
        RelativeLayout is_relata_money=helper.getView(R.id.is_relata_money);
        is_ckeck.setText(item.lable);
        // Both branches set all three views, because a recycled view keeps whatever the row it
        // last showed left on it.
        if (position == lastClickPosition) {
            is_ckeck.setTextColor(Color.parseColor("#FF5384EE"));
            visable.setVisibility(View.VISIBLE);
            is_relata_money.setBackgroundResource(R.drawable.no_selector_info_error_money);
        } else {
            visable.setVisibility(View.INVISIBLE);
            is_ckeck.setTextColor(Color.parseColor("#FF373942"));
            is_relata_money.setBackgroundResource(R.drawable.yes_selector_info_error_money);
        }
        // While showPreset is true, a row whose check is 1 is also drawn selected, in addition to the
        // lastClickPosition row.
        if (showPreset){
            if (item.check==1){
                isChoseId=false;
                is_ckeck.setTextColor(Color.parseColor("#FF5384EE"));
                visable.setVisibility(View.VISIBLE);
                is_relata_money.setBackgroundResource(R.drawable.no_selector_info_error_money);
            }
        }
        // Registers hope_money_liner with the adapter's child-click callback, through which a
        // caller learns which row was tapped.
        helper.addOnClickListener(R.id.hope_money_liner);
    }
}
