/*
 * Shows a basic report for one person. The id from the "bmId" extra, empty when absent, is sent to
 * the details request. The reply fills name, birthday, sex, ID number and the lable field into
 * text views, and its status picks the record message. The request starts in setTitleBar, while
 * onChildCreateView does nothing.
 */
package com.cyrenix.axc.fragment.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.BaoMuDetailsEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.utils.ToastUtil;

import rx.functions.Action1;

public class FindReportYesDesRecordDetailsFragment extends BaseMvcFragment{
    @BindView(R.id.head)
    LinearLayout head;
    @BindView(R.id._bm_userName_details)
    TextView BmUserNameDetails;
    @BindView(R.id._bm_birthday_details)
    TextView BmBirthdayDetails;
    @BindView(R.id._bm_sex_details)
    TextView BmSexDetails;
    @BindView(R.id._bm_trueIdcard_details)
    TextView BmTrueIdcardDetails;
    @BindView(R.id._bm_minzu_details)
    TextView BmMinzuDetails;
    @BindView(R.id.is_show_fanzui_relatice)
    RelativeLayout isShowFanzuiRelatice;
    @BindView(R.id.fanzui_content)
    TextView fanzuiContent;












    /**
     * Left empty, since the request and view filling happen in setTitleBar.
     */
    @Override
    public void onChildCreateView(View rootView) {

    }

    @Override
    public void setTitleBar(View view) {
        String bmId =  getStringExtra("bmId","");
        // The loading indicator is dismissed on the reply or on a failure, which shows a message.
        showLoading();
        tvTitle.setText("基础报告");

        All_api.generate_bm_details(bmId).subscribe(new Action1<BaoMuDetailsEntry>() {
            @Override
            public void call(BaoMuDetailsEntry baoMuDetailsEntry) {
                dismissLoging();
                // Each text view shows the reply field as given, with no formatting.
                BmUserNameDetails.setText(baoMuDetailsEntry.trueName);
                BmBirthdayDetails.setText(baoMuDetailsEntry.birthday);
                BmSexDetails.setText(baoMuDetailsEntry.sex);
                BmTrueIdcardDetails.setText(baoMuDetailsEntry.trueIdcard);
                BmMinzuDetails.setText(baoMuDetailsEntry.lable);
                // Status "0" shows the record row with the no-record text, and "1" hides the row.
                // Any other value leaves the row and its text as the layout set them.
                if(baoMuDetailsEntry.status.equals("0")){
                    isShowFanzuiRelatice.setVisibility(View.VISIBLE);
                    fanzuiContent.setText("经过公安联网核实，该人目前无犯罪记录。");

                }else if(baoMuDetailsEntry.status.equals("1")){
                    isShowFanzuiRelatice.setVisibility(View.GONE);
                    fanzuiContent.setText("经过公安联网核实,该人是在网逃犯。");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The error path also closes the loading indicator, then shows the request
                // failure.
                dismissLoging();
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_report_yes_details_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
