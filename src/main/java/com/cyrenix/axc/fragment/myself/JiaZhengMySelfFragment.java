/*
 * Supplies only a layout id to the base fragment; title bar setup and child view setup are left
 * empty, and onBackPressed returns false.
 */
package com.cyrenix.axc.fragment.myself;

import android.view.View;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.R;

public class JiaZhengMySelfFragment extends BaseMvcFragment {


    @Override
    public void setTitleBar(View titleBarView) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.jiazheng_myself_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onChildCreateView(View childView) {
    }
}
