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
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.TeChangEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Specialty picker capped at three choices. The last row is a "+" tile that opens the class picker
 * page. hashMap maps adapter position to uTcId for chosen rows.
 */
public class TeChang_QQQ_Adapter extends BaseQuickAdapter<TeChangEntry, BaseViewHolder> {
    private int tag;
    private boolean isTcXq;
    //用来保存选中的位置
    private HashMap hashMap = new HashMap();
    //用来保存CheckBox的选择状态
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    //已应用过服务器预选的位置
    private SparseBooleanArray mPreselected = new SparseBooleanArray();
    private List<TeChangEntry> datalist = new ArrayList<>();
    private boolean isChoseId= true;

    /**
     * isTcXq is passed as "is_tc_xq" to the page opened from the "+" tile. data must not be
     * null, because its size locates that tile.
     */
    public TeChang_QQQ_Adapter(@Nullable List<TeChangEntry> data, int tag, boolean isTcXq) {
        super(R.layout.techang_qqq_item_layout, data);
        this.tag = tag;
        this.isTcXq = isTcXq;
        this.datalist = data;
    }

    public HashMap getVi() {
        return hashMap;
    }
    public boolean chooseCheck(){
        return isChoseId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeChangEntry item) {
        final ImageView is_visable_img = helper.getView(R.id.is_visable_img);
        final CheckBox is_ckeck = helper.getView(R.id.is_ckeck_tv);
        // The view's previous listener is detached, so the state set below cannot run it (the last
        // row's listener would open the class picker page).
        is_ckeck.setOnCheckedChangeListener(null);

        // 为了避免重复加载的问题，需要为 CheckBox 设置 Tag
        is_ckeck.setTag(helper.getAdapterPosition());
        // check is compared as a string, so "1" preselects the row and a null check throws.
        // Preselected rows are recorded on their first bind only, so later binds keep the user's
        // choice, and isChoseId then stays false, which chooseCheck() reports.
        if (item.check.equals("1") && mPreselected.indexOfKey(helper.getAdapterPosition()) < 0){
            isChoseId=false;
            mPreselected.put(helper.getAdapterPosition(), true);
            is_ckeck.setFocusable(true);
            mCheckStates.put(helper.getAdapterPosition(), true);
            hashMap.put(helper.getAdapterPosition(), item.uTcId);
        }
        // Restores this position's saved state, marker and colour, whatever the view last showed.
        boolean checked = mCheckStates.get(helper.getAdapterPosition(), false);
        is_ckeck.setChecked(checked);
        is_ckeck.setTextColor(Color.parseColor(checked ? "#FF5384EE" : "#FF373942"));
        is_visable_img.setVisibility(checked ? View.VISIBLE : View.GONE);
            is_ckeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    int position = (int) buttonView.getTag();
                    // Any change of checked state on the last row opens class_type_fragment_layout
                    // with class 5, instead of touching the selection maps.
                    if (helper.getLayoutPosition() == datalist.size() - 1) {
                        DispatcherActivity.build(mContext,R.layout.class_type_fragment_layout)
                                .putInt("class",5).putBoolean("is_tc_xq",isTcXq).navigation();
                    }  else {
                        if (isChecked == true) {
                            // Cap of three. A fourth check is undone unless this position is
                            // already recorded as checked, and a toast explains the limit.
                            if (hashMap.size() < 3) {
                                is_ckeck.setTextColor(Color.parseColor("#FF5384EE"));
                                is_visable_img.setVisibility(View.VISIBLE);
                                mCheckStates.put(position, isChecked);
                                hashMap.put(position, item.uTcId);
                            } else {
                                if (!mCheckStates.get(helper.getAdapterPosition(), false)) {
                                    is_ckeck.setChecked(false);
                                    is_visable_img.setVisibility(View.GONE);
                                    is_ckeck.setTextColor(Color.parseColor("#FF373942"));
                                    ToastUtil.showShort(mContext, "最多只能选择三个");
                                }
                            }
                        } else {
                            is_visable_img.setVisibility(View.GONE);
                            is_ckeck.setTextColor(Color.parseColor("#FF373942"));
                            is_ckeck.setClickable(true);
                            mCheckStates.delete(position);
                            hashMap.remove(position);
                        }
                    }
                }
            });
            // The last row always shows "+" at text size 24; every other row shows tcName with the
            // layout's text size and background.
            if (helper.getLayoutPosition() == datalist.size() - 1) {
                is_ckeck.setText("+");
                is_ckeck.setTextSize(24);
                is_ckeck.setBackgroundResource(R.drawable.yes_selector_info_error_money);
            }else{
                is_ckeck.setText(""+item.tcName);
                is_ckeck.setTextSize(14);
                is_ckeck.setBackgroundResource(R.drawable.yes_selector_info_error);
            }
        }
}
