package com.cyrenix.axc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrenix.axc.custom.VerificationCodeView;

/** What the worker-side tests look up on the screens: a request's row, the code boxes' input. */
final class WorkerScreens {

    private WorkerScreens() {
    }

    /** Types the six digits as the keyboard would, into the code view's inner EditText. */
    static void typeCode(VerificationCodeView view, String digits) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) {
                ((EditText) view.getChildAt(i)).setText(digits);
                AppTestCase.settle();
                return;
            }
        }
        throw new AssertionError("no input in the code view");
    }

    /** The row of the request whose title (company, employer's name and sex) is title, or null. */
    static View requestRow(View screen, String title) {
        ViewGroup groups = screen.findViewById(R.id.authorize_recycle);
        for (int i = 0; i < groups.getChildCount(); i++) {
            ViewGroup rows = groups.getChildAt(i).findViewById(R.id.report_item_child_recycle);
            for (int j = 0; j < rows.getChildCount(); j++) {
                TextView name = rows.getChildAt(j).findViewById(R.id.authorize_guzhu_username_tv);
                if (name.getText().toString().equals(title)) {
                    return rows.getChildAt(j);
                }
            }
        }
        return null;
    }
}
