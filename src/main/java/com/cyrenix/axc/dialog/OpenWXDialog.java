/*
 * Full-width confirm/cancel dialog built on the open_wx_layout layout, with the same structure as
 * the exit-login dialog. onCreate binds the two text views, show widens the window once it is
 * visible, and onViewClicked routes the clicks. Cancel closes the dialog. Confirm calls the
 * OnClickOk listener and leaves the dialog open, so the listener decides whether to dismiss it.
 */
package com.cyrenix.axc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrenix.axc.R;

public class OpenWXDialog extends Dialog {
    private final Context mContext;
    private OnClickOk onClickOk;
    private int position;//点击的索引
    private String xm;
    private String zh;

    public void setOnClickOk(OnClickOk onClickOk) {
        this.onClickOk = onClickOk;
    }

    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.queren)
    TextView queren;

    public OpenWXDialog(@NonNull Context context) {
        super(context, R.style.InteractionActivityDialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since the binding looks up quxiao and
        // queren by ID and throws if either is absent.
        setContentView(R.layout.open_wx_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        // These attributes are applied after super.show(). Zeroing the decor padding removes the
        // theme's margin so the MATCH_PARENT width fills the screen.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        attributes.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(attributes);
    }

    @OnClick({R.id.queren, R.id.quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.queren:
                // Nothing happens on confirm until setOnClickOk is called. The index passed on is
                // position, which no code here sets, so it is 0.
                if (onClickOk != null) {
                    onClickOk.onClickOk(position);
                }
                break;
            case R.id.quxiao:
                dismiss();
                break;
        }
    }

    public interface OnClickOk {
        void onClickOk(int index);
    }
}
