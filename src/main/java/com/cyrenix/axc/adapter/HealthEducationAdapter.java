/*
 * Same single-choice scheme as the year list, but over HomeMoneyEntry label rows. Each row shows
 * item.lable. A row is highlighted if its layout position equals lastClickPosition or, while
 * showPreset is on, if its check flag is 1. singleChoose updates both and redraws every row, and
 * chooseCheck reports whether a preset row has been drawn.
 */
package com.cyrenix.axc.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.HomeMoneyEntry;
import com.cyrenix.axc.R;

import java.util.List;

/**
 * Single-choice list of labels. Rows with check 1 are highlighted until singleChoose passes showPreset
 * false.
 */
public class HealthEducationAdapter extends BaseQuickAdapter<HomeMoneyEntry.DataBean.NextListBean, BaseViewHolder> {
    public HealthEducationAdapter(@Nullable List<HomeMoneyEntry.DataBean.NextListBean> data) {
        super(R.layout.health_eduction_item_layout, data);
    }

    private boolean showPreset = true;
    /**
     * Starts true and turns false the first time a row with check 1 is drawn in preset mode;
     * nothing here resets it.
     */
    private boolean isChoseId = true;

    public boolean chooseCheck() {
        return isChoseId;
    }

    public void SetOnItemclick(MyItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Example: if row 2 has check 1, it starts highlighted. Calling singleChoose(0, false) leaves
     * only row 0 highlighted, and singleChoose(0, true) highlights rows 0 and 2.
     */
    public void singleChoose(int lastClickPosition, boolean showPreset) {
        this.lastClickPosition = lastClickPosition;
        this.showPreset = showPreset;
        notifyDataSetChanged();
    }

    private MyItemClickListener mListener;
    /**
     * -1 matches no row, so before singleChoose only preset rows are highlighted.
     */
    private int lastClickPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, HomeMoneyEntry.DataBean.NextListBean item) {
        final int layoutPosition = helper.getLayoutPosition();
        final ImageView img = helper.getView(R.id.health_is_visable_img);
        final TextView ckeck = helper.getView(R.id.health_is_ckeck);
        ckeck.setText(item.lable);

        // Both branches set all three view properties, so a recycled row never keeps the previous
        // item's highlighting.
        if (layoutPosition == lastClickPosition) {
            ckeck.setTextColor(Color.parseColor("#FF5384EE"));
            img.setVisibility(View.VISIBLE);
            ckeck.setBackgroundResource(R.drawable.no_selector_info_error);
        } else {
            img.setVisibility(View.GONE);
            ckeck.setTextColor(Color.parseColor("#FF373942"));
            ckeck.setBackgroundResource(R.drawable.yes_selector_info_error);
        }

        if (showPreset) {
            // Runs after the click styling, so a preselected row stays highlighted alongside a
            // clicked one while showPreset is true.
            if (item.check == 1) {
                isChoseId = false;
                ckeck.setTextColor(Color.parseColor("#FF5384EE"));
                img.setVisibility(View.VISIBLE);
                ckeck.setBackgroundResource(R.drawable.no_selector_info_error);
            }
        }
        // Registers health_is_relata for the base adapter's child-click callback.
        helper.addOnClickListener(R.id.health_is_relata);

    }

    public interface MyItemClickListener {
        void onItemClick(int i);
    }
}
