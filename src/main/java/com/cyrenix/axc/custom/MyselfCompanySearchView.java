package com.cyrenix.axc.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 带搜索样式的输入框: a single-line EditText with a search icon on the left. A hint given in the
 * layout is kept; without one it shows "搜索".
 */
public class MyselfCompanySearchView extends EditText {

    public MyselfCompanySearchView(Context context) {
        super(context);
        init(context);
    }

    public MyselfCompanySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyselfCompanySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density + 0.5f);
        int iconSize = (int) (18 * density + 0.5f);
        setSingleLine(true);
        if (getHint() == null) {
            setHint("搜索");
        }
        Drawable icon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
        // The icon is scaled to the text size rather than drawn at its own size.
        icon.setBounds(0, 0, iconSize, iconSize);
        setCompoundDrawables(icon, null, null, null);
        setCompoundDrawablePadding(padding);
        setPadding(padding, padding, padding, padding);
    }
}
