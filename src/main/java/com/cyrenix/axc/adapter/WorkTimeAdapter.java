/*
 * Shows each string as a checkable row and keeps the checked rows in two maps: mCheckStates by
 * 0-based position, and hashMap by 1-based number, which getWorkTime hands to callers. A
 * comma-separated list of 1-based numbers passed to the constructor marks rows as checked the
 * first time each row is bound. After that, only the CheckBox listener changes the maps, and each
 * bind restores the box from mCheckStates.
 */
package com.cyrenix.axc.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class WorkTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Raw map whose key and value are both the 1-based number of a checked row; a number is put on
     * check and removed on uncheck.
     */
    private HashMap hashMap = new HashMap();

    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    /**
     * 0-based positions whose preselection has been applied.
     */
    private SparseBooleanArray mPreselected = new SparseBooleanArray();

    private String gongZuoShiJianNum;

    /**
     * Starts true and turns false on the first bind that finds a non-null preselection string;
     * chooseCheck reports it.
     */
    private boolean isChoseId = true;


    public boolean chooseCheck() {
        return isChoseId;
    }

    public HashMap getWorkTime() {
        return hashMap;
    }

    public WorkTimeAdapter(@Nullable List<String> data, String gongZuoShiJianNum) {
        super(R.layout.choose_info_content_item_layout, data);
        this.gongZuoShiJianNum = gongZuoShiJianNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();
        int itemNumber = layoutPosition + 1;
        String itemNumberText = String.valueOf(itemNumber);
        ImageView is_visable_img = helper.getView(R.id.is_visable_img);

        CheckBox is_ckeck = helper.getView(R.id.is_ckeck);
        is_ckeck.setTag(helper.getAdapterPosition());
        is_ckeck.setText(item);
        // The preselection is applied on a row's first bind only, so later binds keep the user's
        // choice.
        if (gongZuoShiJianNum != null && mPreselected.indexOfKey(layoutPosition) < 0) {
            isChoseId = false;
            mPreselected.put(layoutPosition, true);
            // Numbers are compared as exact strings, so with "1,3" the row at position 2 (number
            // "3") is checked, while " 3" with a space would match nothing.
            List<String> preselectedNumbers = Arrays.asList(gongZuoShiJianNum.split(","));
            for (int j = 0; j < preselectedNumbers.size(); j++) {
                if (preselectedNumbers.get(j).equals(itemNumberText)) {
                    is_ckeck.setTextColor(Color.parseColor("#FF5384EE"));
                    is_visable_img.setVisibility(View.VISIBLE);
                    mCheckStates.put(layoutPosition, true);
                    hashMap.put(itemNumber, itemNumber);
                }
            }

        }
        // The listener is attached before setChecked below, so when setChecked changes the box
        // state the callback updates the color, the image and both maps for this row.
        is_ckeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = (int) buttonView.getTag();
                if (isChecked) {
                    is_ckeck.setTextColor(Color.parseColor("#FF5384EE"));
                    is_visable_img.setVisibility(View.VISIBLE);
                    mCheckStates.put(position, true);
                    hashMap.put(position + 1, position + 1);

                } else {
                    is_visable_img.setVisibility(View.GONE);
                    is_ckeck.setTextColor(Color.parseColor("#FF373942"));
                    is_ckeck.setClickable(true);
                    mCheckStates.delete(position);
                    hashMap.remove(position + 1);

                }
            }
        });
        is_ckeck.setChecked(mCheckStates.get(helper.getAdapterPosition(), false));
    }
}
