/*
 * Specialty picker that lets the user check up to three TeChangEntry rows, with the last row drawn
 * as a "+" tile whose changes only show a toast. mCheckStates holds the checked flag for each
 * adapter position so convert can restore each CheckBox when views are recycled. hashMap records
 * every chosen position, and getHashTeChang hands that map to the caller.
 */
package com.cyrenix.axc.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.TeChangEntry;
import com.cyrenix.axc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 特长的适配器
 */
public class TeChangAdapter extends BaseQuickAdapter<TeChangEntry, BaseViewHolder> {
    /**
     * Its size is the count checked against the cap of three; both keys and values are adapter
     * positions.
     */
    private HashMap hashMap = new HashMap();
    /**
     * Set to the constructor's data, so its size locates the "+" tile; a null list makes convert
     * throw on datalist.size().
     */
    private List<TeChangEntry> datalist = new ArrayList<>();
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    public TeChangAdapter(@Nullable List<TeChangEntry> data) {
        super(R.layout.choose_info_content_item_layout, data);
        this.datalist = data;
    }

    public HashMap getHashTeChang() {
        return hashMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeChangEntry item) {
        RelativeLayout relativeLayout = helper.getView(R.id.is_relata);
        final ImageView is_visable_img = helper.getView(R.id.is_visable_img);
        final CheckBox is_ckeck = helper.getView(R.id.is_ckeck);
        // Example: with 5 entries, layout position 4 is the "+" tile and positions 0 to 3 show
        // tcName.
        if (helper.getLayoutPosition()==datalist.size()-1) {
            is_ckeck.setText("+");
            is_ckeck.setBackgroundResource(R.drawable.yes_selector_info_error_money);
        } else {
            is_ckeck.setText("" + item.tcName);
            is_ckeck.setBackgroundResource(R.drawable.yes_selector_info_error);
        }
        // The view's previous listener is detached before this position's state, marker and colour
        // are restored, so the restore cannot run it.
        is_ckeck.setOnCheckedChangeListener(null);
        boolean checked = mCheckStates.get(helper.getAdapterPosition(), false);
        is_ckeck.setChecked(checked);
        is_ckeck.setTextColor(Color.parseColor(checked ? "#FF5384EE" : "#FF373942"));
        is_visable_img.setVisibility(checked ? View.VISIBLE : View.GONE);
        // The tag carries the adapter position into the listener, which reads it from buttonView.
        is_ckeck.setTag(helper.getAdapterPosition());
        is_ckeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                int position = (int) buttonView.getTag();
                // The "+" tile's change never touches mCheckStates or hashMap, so it never counts
                // toward the cap.
                if (position == datalist.size() - 1) {
                    Toast.makeText(mContext, "我点击最后一个", Toast.LENGTH_SHORT).show();
                } else {
                    if (isChecked == true) {
                        // Example: with positions 0, 2 and 3 stored, checking position 1 reaches
                        // the else branch. There setChecked(false) undoes it because mCheckStates
                        // has no entry for 1, and that call runs this listener again with
                        // isChecked false, removing 1 from both maps, where it was absent.
                        if (hashMap.size() < 3) {
                            is_ckeck.setTextColor(Color.parseColor("#FF5384EE"));
                            is_visable_img.setVisibility(View.VISIBLE);
                            mCheckStates.put(position, isChecked);
                            hashMap.put(position, position);
                        } else {
                            if (!mCheckStates.get(helper.getAdapterPosition(), false)) {
                                is_ckeck.setChecked(false);
                                is_visable_img.setVisibility(View.GONE);
                                is_ckeck.setTextColor(Color.parseColor("#FF373942"));
                            }
                        }
                    } else {
                        is_visable_img.setVisibility(View.GONE);
                        is_ckeck.setTextColor(Color.parseColor("#FF373942"));
                        is_ckeck.setClickable(true);
                        // Unchecking removes the position from both maps, which frees a slot below
                        // the cap.
                        mCheckStates.delete(position);
                        hashMap.remove(position);
                    }
                }


            }
        });
    }
}
