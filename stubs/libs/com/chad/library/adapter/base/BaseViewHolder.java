// Stand-in for the com.chad BaseRecyclerViewAdapterHelper library (BaseViewHolder), which no
// registry serves for the android.support library: finds and caches the item's child views, and
// addOnClickListener makes a click on a child reach the OnItemChildClickListener(s) added to the
// RecyclerView with addOnItemTouchListener. Written from the app's adapters.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * A click on this child, whether a real tap or performClick(), calls onSimpleItemChildClick
     * once on each OnItemChildClickListener of the RecyclerView that holds this item.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || !(itemView.getParent() instanceof RecyclerView)) {
                    return;
                }
                RecyclerView recyclerView = (RecyclerView) itemView.getParent();
                BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                for (RecyclerView.OnItemTouchListener listener : itemTouchListeners(recyclerView)) {
                    if (listener instanceof OnItemChildClickListener) {
                        ((OnItemChildClickListener) listener).onSimpleItemChildClick(adapter, v, position);
                    }
                }
            }
        });
        return this;
    }

    /**
     * RecyclerView (support 28) keeps the listeners given to addOnItemTouchListener in a private
     * list and offers no getter, so it is read by reflection.
     */
    @SuppressWarnings("unchecked")
    private static List<RecyclerView.OnItemTouchListener> itemTouchListeners(RecyclerView recyclerView) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            return new ArrayList<>((List<RecyclerView.OnItemTouchListener>) field.get(recyclerView));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
