/*
 * Binds each AuthorizeInfoListEntry to a report_item_layout row with its update time, an unread
 * marker and a nested list of its nextList rows through AuthorizeChildAdapter. An agree tap on a
 * child first asks All_api.is_checkPwd about that child's uidBm. A result of 0 goes to the
 * set-password listener. A result of 1 opens a ShouquanDialog, whose entered text is checked by
 * judge_yzm_code_is_the_same before the agree listener receives it. A refuse tap goes to the item
 * listener. The dialog is kept in a field so that dismissDialog can close it from outside.
 */
package com.cyrenix.axc.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrenix.axc.Entry.AuthorizeInfoListEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.nannydetails.AuthorizeChildAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.dialog.ShouquanDialog;
import com.cyrenix.axc.utils.ToastUtil;

import java.util.List;

import rx.functions.Action1;

public class AuthorizeAdapter extends BaseQuickAdapter<AuthorizeInfoListEntry, BaseViewHolder> {
    /**
     * All three listeners are optional; each is null-checked before it is called, so unset
     * callbacks are skipped.
     */
    OnitemAgreelisten Agreelisten;
    Onitemlisten listen;
    OnitemSettingPwdlisten settingPwdlisten;

    public AuthorizeAdapter(@Nullable List<AuthorizeInfoListEntry> data) {
        super(R.layout.report_item_layout, data);
    }

    public void SetOnItemclick(Onitemlisten listen) {
        this.listen = listen;
    }

    public void SetOnItemAgreeclick(OnitemAgreelisten Agreelisten) {
        this.Agreelisten = Agreelisten;
    }

    public void SetOnItemSettingPwdclick(OnitemSettingPwdlisten settingPwdlisten) {
        this.settingPwdlisten = settingPwdlisten;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorizeInfoListEntry item) {
        helper.setText(R.id.report_time, item.updatetime);
        int isRead = item.isRead;
        // Only 1 and 0 are handled. Any other value sets nothing, so a recycled row keeps the
        // marker state of its previous item.
        if (isRead == 1) {
            helper.setVisible(R.id.new_new, true);
        } else if (isRead == 0) {
            helper.setVisible(R.id.new_new, false);
        }
        List<AuthorizeInfoListEntry.NextListBean> nextList = item.nextList;
        RecyclerView recyclerChild = helper.getView(R.id.report_item_child_recycle);
        // A new layout manager and child adapter are built on every bind, so no child list state
        // carries over when a row is rebound.
        recyclerChild.setLayoutManager(new LinearLayoutManager(mContext));
        AuthorizeChildAdapter childAdapter = new AuthorizeChildAdapter(nextList);
        recyclerChild.setAdapter(childAdapter);
        childAdapter.SetOnItemclick(new AuthorizeChildAdapter.ToAuthorizeOnitemlisten() {
            @Override
            public void onitemclickToAuthorize(View view, int childposition) {
                // uidBm becomes a String by concatenation, for example 42 becomes "42". The
                // callback acts only on 0 or 1; other results do nothing.
                All_api.is_checkPwd(nextList.get(childposition).uidBm + "").subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == 0) {
                            if (settingPwdlisten != null) {
                                // getAdapterPosition is read when the async result arrives, not at
                                // bind time. It therefore reflects the row's current position and
                                // can be RecyclerView.NO_POSITION (-1) if the row has since been
                                // removed.
                                settingPwdlisten.onitemAgreeclick(helper.getAdapterPosition(), childposition);
                            }
                        } else if (integer == 1) {
                            AuthorizeInfoListEntry.NextListBean nextListBean = nextList.get(childposition);
                            //能去授权
                            shouquanDialog = new ShouquanDialog(mContext);
                            shouquanDialog.setOnFinish(new ShouquanDialog.OnFinish() {
                                @Override
                                public void onfinish(String msg) {
                                    // The server's String result is ignored on success; the text
                                    // the user typed (msg) is what the agree listener receives.
                                    All_api.judge_yzm_code_is_the_same(msg).subscribe(new Action1<String>() {
                                        @Override
                                        public void call(String s) {
                                            if (Agreelisten != null)
                                                Agreelisten.onitemAgreeclick(view, helper.getAdapterPosition(), childposition, msg);
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // Any failure of the code check only shows a toast;
                                            // the listener is not called.
                                            ToastUtil.showRequestFailed(mContext, throwable);
                                        }
                                    });
                                }
                            });
                            // The prompt joins companyName, gzName and gzSex directly with no
                            // separators, asking to authorize that employer to check the user's
                            // basic report.
                            shouquanDialog.showDialog("授权给" + nextListBean.companyName + "的雇主" + nextListBean.gzName + nextListBean.gzSex + "查验我的基础报告");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.showRequestFailed(mContext, throwable);
                    }
                });
            }
        });
        childAdapter.SetOnItemclickRefuse(new AuthorizeChildAdapter.OnitemlistenRefuse() {
            @Override
            public void onitemclickRefuse(View view, int childposition) {
                // The listener gets the group and child positions, and the refuse toast is shown
                // whether or not a listener is set.
                if (listen != null)
                    listen.onitemclick(view, helper.getAdapterPosition(), childposition);
                ToastUtil.showShort(mContext, "拒绝");
            }
        });

    }


    /**
     * Called for refuse taps with the view and both positions.
     */
    public interface Onitemlisten {
        void onitemclick(View view, int groupposition, int childposition);
    }

    /**
     * Called only after the entered code passes the server check; msg is the text the user typed.
     */
    public interface OnitemAgreelisten {
        void onitemAgreeclick(View view, int groupposition, int childposition, String msg);
    }

    /**
     * Called when the password check returns 0. It gets only the two positions, with no view or
     * text.
     */
    public interface OnitemSettingPwdlisten {
        void onitemAgreeclick(int groupposition, int childposition);
    }

    private ShouquanDialog shouquanDialog;

    /**
     * Does nothing if no dialog has been created yet.
     */
    public void dismissDialog() {
        if (shouquanDialog != null)
            shouquanDialog.dismiss();
    }
}
