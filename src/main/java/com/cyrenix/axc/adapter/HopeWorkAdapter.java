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
import com.cyrenix.axc.Entry.HomeMoneyEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Multi-select capped at three labels. hashMap maps adapter position to bqId for chosen rows.
 * mCheckStates keeps the checked flag per position so rebound CheckBoxes can be restored.
 * mPreselected marks the positions whose server preselection has been applied.
 */
public class HopeWorkAdapter extends BaseQuickAdapter<HomeMoneyEntry.DataBean.NextListBean, BaseViewHolder> {
    //用来保存选中的位置
    private HashMap hashMap = new HashMap();
    //用来保存CheckBox的选择状态
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    //已应用过服务器预选的位置
    private SparseBooleanArray mPreselected = new SparseBooleanArray();
    private boolean isChoseId=true;
    public HopeWorkAdapter(@Nullable List<HomeMoneyEntry.DataBean.NextListBean> data) {
        super(R.layout.choose_info_content_item_layout, data);
    }
    public HashMap getVi() {
        return hashMap;
    }
    public boolean chooseCheck(){
        return isChoseId;
    }
    @Override
    protected void convert(BaseViewHolder helper, final HomeMoneyEntry.DataBean.NextListBean item) {
        final ImageView is_visable_img = helper.getView(R.id.is_visable_img);
        final CheckBox is_ckeck = helper.getView(R.id.is_ckeck);
        // The view's previous listener is detached, so restoring the state below cannot run it.
        is_ckeck.setOnCheckedChangeListener(null);
        // 为了避免重复加载的问题，需要为 CheckBox 设置 Tag
        is_ckeck.setTag(helper.getAdapterPosition());
        is_ckeck.setText(item.lable);
        // Rows the server marks with check 1 are preselected on their first bind only; later binds
        // restore the user's choice from mCheckStates.
        if (item.check==1 && mPreselected.indexOfKey(helper.getAdapterPosition()) < 0){
            isChoseId=false;
            mPreselected.put(helper.getAdapterPosition(), true);
            is_ckeck.setFocusable(true);
            mCheckStates.put(helper.getAdapterPosition(), true);
            hashMap.put(helper.getAdapterPosition(),item.bqId);
        }
        // Restores this position's saved state, marker and colour, whatever the view last showed.
        boolean checked = mCheckStates.get(helper.getAdapterPosition(), false);
        is_ckeck.setChecked(checked);
        is_ckeck.setTextColor(Color.parseColor(checked ? "#FF5384EE" : "#FF373942"));
        is_visable_img.setVisibility(checked ? View.VISIBLE : View.GONE);
            // A new listener is attached on each bind, replacing the one from the view's previous
            // row. The tag set above tells it which position it now serves.
            is_ckeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    // The position comes from the tag, not the captured item, because the view may
                    // since have been rebound to another row.
                    int position = (int) buttonView.getTag();
                    if (isChecked == true) {
                        // Cap of three. A fourth check is undone unless mCheckStates already holds
                        // this position as checked.
                        if (hashMap.size() < 3) {
                            is_ckeck.setTextColor(Color.parseColor("#FF5384EE"));
                            is_visable_img.setVisibility(View.VISIBLE);
                            mCheckStates.put(position, isChecked);
                            hashMap.put(position, item.bqId);
                        } else {
                            if (!mCheckStates.get(helper.getAdapterPosition(), false)) {
                                // Unchecking here runs this listener again with isChecked false,
                                // which hides the marker and clears this position from both maps.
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
            });
        }
}
