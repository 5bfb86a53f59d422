/*
 * Single-choice list of year strings. Highlighting is computed per row in convert from
 * lastClickPosition and, while showPreset is on, from a match with the years string. singleChoose
 * is the only way to change the clicked row or turn preset mode off, and it redraws every row.
 * chooseCheck reports whether any preset row has been drawn.
 */
package com.cyrenix.axc.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.R;

import java.util.List;

/**
 * Single-choice list of year strings. The row equal to years is highlighted until singleChoose is
 * called with showPreset false.
 */
public class ChageNianXianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared with equals on each bind while showPreset is true, so it must be non-null then.
     */
    private String years;
    private boolean showPreset = true;
    /**
     * Starts true and becomes false once a row matching years is drawn; nothing here sets it back
     * to true.
     */
    private boolean isChoseId = true;

    public boolean chooseCheck() {
        return isChoseId;
    }

    /**
     * Example: with the list ["1","3"] and years "3", row 1 starts highlighted. Calling
     * singleChoose(0, false) redraws so that only row 0 is highlighted.
     */
    public void singleChoose(int lastClickPosition, boolean showPreset) {
        this.lastClickPosition = lastClickPosition;
        this.showPreset = showPreset;
        notifyDataSetChanged();
    }

    public ChageNianXianAdapter(@Nullable List<String> data, String years) {
        super(R.layout.health_eduction_item_layout, data);
        this.years = years;
    }

    private MyItemClickListener mListener;

    public void SetOnItemclick(MyItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * -1 matches no layout position, so no row is click-highlighted until singleChoose runs.
     */
    private int lastClickPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final int layoutPosition = helper.getLayoutPosition();

        final ImageView img = helper.getView(R.id.health_is_visable_img);
        final TextView ckeck = helper.getView(R.id.health_is_ckeck);
        ckeck.setText(item);

        // Every row is restyled on each bind because views are recycled; without the else branch,
        // a recycled row would keep old highlighting.
        if (layoutPosition == lastClickPosition) {
            ckeck.setTextColor(Color.parseColor("#FF5384EE"));
            img.setVisibility(View.VISIBLE);
            ckeck.setBackgroundResource(R.drawable.no_selector_info_error);
        } else {
            img.setVisibility(View.GONE);
            ckeck.setTextColor(Color.parseColor("#FF373942"));
            ckeck.setBackgroundResource(R.drawable.yes_selector_info_error);
        }
        // This check runs after the click styling, so a row matching years stays highlighted
        // alongside a clicked row until showPreset is false.
        if (showPreset) {
            //进入时按已选年限判断颜色
            if (years.equals(item)) {
                isChoseId = false;
                ckeck.setTextColor(Color.parseColor("#FF5384EE"));
                img.setVisibility(View.VISIBLE);
                ckeck.setBackgroundResource(R.drawable.no_selector_info_error);
            }
        }
        // Registers health_is_relata for the base adapter's child-click callback; selection itself
        // changes only through singleChoose.
        helper.addOnClickListener(R.id.health_is_relata);

    }

    public interface MyItemClickListener {
        void onItemClick(int i);
    }
}
