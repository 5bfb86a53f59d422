/*
 * Loads the user's authorization grants each time the screen resumes and shows them in a grouped
 * list, or shows an empty page when there are none. onResume shows the loading indicator, calls
 * All_api.find_AllGrantList, and on success builds a new AuthorizeAdapter with three click
 * listeners. Each listener picks a grant by group index into the result list and child index into
 * its nextList. One listener opens the password-setting screen. The other two send action "1"
 * (with a payment password) or "2" through All_api.apply_for_And_update_authorize, and both reload
 * the list on success.
 */
package com.cyrenix.axc.fragment.authorize;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.AuthorizeInfoListEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.AuthorizeAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AuthorizeFragment extends BaseMvcFragment {

    /**
     * Holds the grouped grant list and is refilled with a fresh adapter on every successful
     * non-empty load.
     */
    @BindView(R.id.authorize_recycle)
    RecyclerView authorizeRecycle;
    /**
     * Shown only when the loaded list is empty and hidden again when a later load returns entries.
     */
    @BindView(R.id.empty_page_relative)
    RelativeLayout emptyPageRelative;

    /**
     * Only adjusts layout. Loading waits until onResume, so the list is fetched again every time
     * the fragment comes back to the front.
     */
    @Override
    public void onChildCreateView(View contentView) {
        addViewMarginTop();
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        All_api.find_AllGrantList().subscribe(new Action1<List<AuthorizeInfoListEntry>>() {
            @Override
            public void call(List<AuthorizeInfoListEntry> authorizeListEntries) {
                dismissLoging();
                // An empty result shows the empty page and drops any adapter from an earlier load.
                if (authorizeListEntries.size()>0){
                    emptyPageRelative.setVisibility(View.GONE);
                    // The layout manager and adapter are replaced on each load rather than
                    // updated, so the listeners always index into the list from the latest
                    // response.
                    authorizeRecycle.setLayoutManager(new LinearLayoutManager(mContext));
                    final AuthorizeAdapter authorizeAdapter = new AuthorizeAdapter(authorizeListEntries);
                    authorizeRecycle.setAdapter(authorizeAdapter);
                    authorizeAdapter.SetOnItemSettingPwdclick(new AuthorizeAdapter.OnitemSettingPwdlisten() {
                        @Override
                        public void onitemAgreeclick(int grouppotion, int childpotion) {
                           // Passes the chosen child's uidBm and ucId as strings, built by
                           // concatenating with "", plus a flag that puts the password screen in
                           // setting mode.
                           DispatcherActivity.build(mContext,R.layout.authorize_password_fragment_layout)
                                   .putString("is_bmid",authorizeListEntries.get(grouppotion).nextList.get(childpotion).uidBm+"")
                                   .putString("is_ucId",authorizeListEntries.get(grouppotion).nextList.get(childpotion).ucId+"")
                                   .putBoolean("is_settingPwd",true)
                                   .navigation();
                        }
                    });
                    authorizeAdapter.SetOnItemAgreeclick(new AuthorizeAdapter.OnitemAgreelisten() {
                        @Override
                        public void onitemAgreeclick(View view , int grouppotion, int childpotion,String paypassword) {
                            showLoading();
                            // Arguments go in the order action, ucId, uidBm, password. For
                            // example, ucId 12 and uidBm 34 send "1", "12", "34" and the typed
                            // password.
                            Observable<String> stringObservable = All_api.apply_for_And_update_authorize("1",
                                    ""+authorizeListEntries.get(grouppotion).nextList.get(childpotion).ucId,
                                    "" + authorizeListEntries.get(grouppotion).nextList.get(childpotion).uidBm,paypassword);
                            stringObservable.subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    dismissLoging();
                                    // reload the grant list
                                    onResume();
                                    // Calls dismissDialog on the adapter captured from this load,
                                    // whose dialog raised the click. This runs even though the
                                    // reload started just above will install a new adapter when it
                                    // returns.
                                    authorizeAdapter.dismissDialog();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                     String message = throwable.getMessage();
                                    // Unlike the success path, dismissDialog is not called here.
                                    // The toast text is the throwable's message followed by a
                                    // fixed suffix.
                                    dismissLoging();
                                    Log.i("asdad", "asdasdadassssssssss");
                                    ToastUtil.showShort(getActivity(),message+"asdadasdadadsasdad");
                                }
                            });
                        }
                    });
                    authorizeAdapter.SetOnItemclick(new AuthorizeAdapter.Onitemlisten() {
                        @Override
                        public void onitemclick(View view, int grouppotion ,int childpotion) {
                            showLoading();
                            // Action "2" uses the same ucId and uidBm order as action "1" but
                            // sends an empty password and has no dialog to close.
                            Observable<String> stringObservable = All_api.apply_for_And_update_authorize("2",
                                    ""+authorizeListEntries.get(grouppotion).nextList.get(childpotion).ucId,
                                    "" + authorizeListEntries.get(grouppotion).nextList.get(childpotion).uidBm,"");
                            stringObservable.subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    dismissLoging();
                                    onResume();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    dismissLoging();
                                    ToastUtil.showRequestFailed(getActivity(), throwable);
                                }
                            });
                        }
                    });
                }else {
                   emptyPageRelative.setVisibility(View.VISIBLE);
                   authorizeRecycle.setAdapter(null);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On a failed load the list and empty page keep whatever state an earlier load
                // left them in.
                dismissLoging();
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        });
    }

    @Override
    public void setTitleBar(View mTitleBar) {
        // Hides the shared top title so the fragment's own layout supplies the header.
        hideTopTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.authorize_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press.
        return false;
    }
}
