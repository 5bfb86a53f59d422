/*
 * Supplies the contact screen to the base fragment: its layout id and a fixed title set in
 * setTitleBar; onBackPressed returns false and onChildCreateView does nothing.
 */
package com.cyrenix.axc.fragment.myself;

import android.view.View;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.R;

public class ContactUsFrgment extends BaseMvcFragment {


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onChildCreateView(View childView) {

    }

    @Override
    public void setTitleBar(View titleBarView) {
        tvTitle.setText("联系我们");
    }

    @Override
    public int getLayoutId() {
        return R.layout.contact_us_fragment_layout;
    }
}
