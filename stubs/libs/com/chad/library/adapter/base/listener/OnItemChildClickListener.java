// Stand-in for the com.chad BaseRecyclerViewAdapterHelper library (OnItemChildClickListener),
// which no registry serves for the android.support library: added to a RecyclerView with
// addOnItemTouchListener, it is told of clicks on the child views an adapter registered with
// BaseViewHolder.addOnClickListener. The click itself is taken by the child's own
// View.OnClickListener (see BaseViewHolder), so a real tap and performClick() both give exactly
// one call; the touch methods here only let the touches through.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
