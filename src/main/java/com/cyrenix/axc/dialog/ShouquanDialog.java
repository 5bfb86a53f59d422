/*
 * Dialog that collects a code through a VerificationCodeView and shows a message above it.
 * onCreate inflates the layout, finds the message text, the code view and a close image, and
 * registers the listeners. When the code view reports completion, the entered content goes to the
 * OnFinish callback and the dialog stays open. Tapping the close image dismisses it. showDialog is
 * the entry point that shows the window and then fills in the message.
 */
package com.cyrenix.axc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrenix.axc.R;
import com.cyrenix.axc.custom.VerificationCodeView;

public class ShouquanDialog extends Dialog {
    private final Context mContext;
    private OnFinish onFinish;
    private TextView report_info_tv;
    private VerificationCodeView shouquan_password;
    private ImageView cuowu;

    public void setOnFinish(OnFinish onFinish) {
        this.onFinish = onFinish;
    }

    public ShouquanDialog(@NonNull Context context) {
        super(context, R.style.inputDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authorize_password_dialog_layout);
        ButterKnife.bind(this);
        report_info_tv = findViewById(R.id.report_info_tv);
        cuowu = findViewById(R.id.cuowu);
        shouquan_password = findViewById(R.id.shouquan_password);
        // Completion calls onFinish without a null check, so setOnFinish must be called before the
        // user can finish entering a code.
        shouquan_password.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                onFinish.onfinish(content);
            }
        });
        cuowu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog(String message) {
        // show() comes first because the first show runs onCreate, and only then is report_info_tv
        // found. Setting the text before showing would hit a null field.
        show();
        report_info_tv.setText(message);
    }

    @Override
    public void show() {
        super.show();
        // After the window is visible, it is widened to the full screen width with the decor
        // padding removed, while its height follows the content.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        attributes.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(attributes);
    }


    public interface OnFinish {
        void onfinish(String content);
    }
}
