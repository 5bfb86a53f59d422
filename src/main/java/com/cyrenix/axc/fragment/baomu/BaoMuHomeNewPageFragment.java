/*
 * Shows a home page with its top title hidden. Its only behavior is a click on the details block,
 * which switches the main screen to tab 2 through the static MainActivity.setTabs.
 */
package com.cyrenix.axc.fragment.baomu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.MainActivity;
import com.cyrenix.axc.R;

public class BaoMuHomeNewPageFragment extends BaseMvcFragment {
    @BindView(R.id.head_info)
    LinearLayout headInfo;
    @BindView(R.id.baomu_details_liner)
    RelativeLayout baomuDetailsLiner;
    Unbinder unbinder;

    /**
     * Nothing is set up on creation. The bound views are used only through the click handler.
     */
    @Override
    public void onChildCreateView(View contentView) {
    }

    @Override
    public void setTitleBar(View mTitleBar) {
        hideTopTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.baomu_new_honepage_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @OnClick(R.id.baomu_details_liner)
    public void onViewClicked() {
        MainActivity mainActivity = (MainActivity) getActivity();
        // The tab switch goes through a static method, so the cast activity reference is not
        // needed for it.
        MainActivity.setTabs(2);
    }
}
