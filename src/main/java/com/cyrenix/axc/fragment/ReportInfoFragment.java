/*
 * Shows the report entries in a list, or an empty-page layout when there are none. Each time the
 * fragment resumes it shows a loading indicator and requests the full report list. A reply with
 * entries hides the empty page and sets a fresh layout manager and adapter, and an empty reply
 * shows the empty page. A failure dismisses the indicator and shows a request-failed toast.
 */
package com.cyrenix.axc.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.ReportInfoListEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.ReportInfoAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.List;

import rx.functions.Action1;

public class ReportInfoFragment extends BaseMvcFragment {

    @BindView(R.id.report_recycle)
    RecyclerView reportRecycle;
    @BindView(R.id.empty_page_relative)
    RelativeLayout emptyPageRelative;

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_layout;
    }

    @Override
    public void onChildCreateView(View view) {
        addViewMarginTop();
    }

    @Override
    public void setTitleBar(View view) {
        hideTopTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading indicator is dismissed by the reply, or by a failure with a message.
        showLoading();
        // The request is made again on every resume, so coming back to the fragment fetches the
        // list again.
        All_api.find_AllReportList().subscribe(new Action1<List<ReportInfoListEntry>>(){

            @Override
            public void call(List<ReportInfoListEntry> entryList) {
                dismissLoging();
                if (entryList.size()>0){
                    emptyPageRelative.setVisibility(View.GONE);
                    // A new layout manager and adapter are set on each non-empty reply and replace
                    // any left from an earlier resume.
                    reportRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                    ReportInfoAdapter adapter = new ReportInfoAdapter(entryList);
                    reportRecycle.setAdapter(adapter);
                }else {
                    emptyPageRelative.setVisibility(View.VISIBLE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissLoging();
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false.
        return false;
    }
}
