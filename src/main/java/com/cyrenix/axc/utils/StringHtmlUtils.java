package com.cyrenix.axc.utils;

import android.widget.TextView;

/**
 * Text helpers: HTML snippets for Html.fromHtml and empty-text checks.
 */
public class StringHtmlUtils {

    /**
     * 标题(灰色) + 内容, e.g. "性别：" then the value; a null value shows nothing after the caption
     */
    public static String getShangxiayouInfo(String caption, String value) {
        return "<font color=\"#999999\">" + caption + "</font>"
                + "<font color=\"#333333\">" + (value == null ? "" : value) + "</font>";
    }

    /**
     * Shows the value, or "--" when it is null or empty.
     */
    public static void isNullData(TextView textView, String value) {
        if (value == null || value.equals("")) {
            textView.setText("--");
        } else {
            textView.setText(value);
        }
    }

    /**
     * true when the text is neither null nor empty
     */
    public static boolean textIsEmptyNULL(String text) {
        return text != null && !text.equals("");
    }

    /**
     * true when the input text is neither null nor empty
     */
    public static boolean editTextEmptyNULL(String text) {
        return text != null && !text.equals("");
    }

    /**
     * 报告条目标题: the name, then "的基础报告"
     */
    public static String jicuo_report_tv_style(String name) {
        return "<font color=\"#333333\"><b>" + (name == null ? "" : name) + "</b></font>"
                + "<font color=\"#999999\">的基础报告</font>";
    }
}
