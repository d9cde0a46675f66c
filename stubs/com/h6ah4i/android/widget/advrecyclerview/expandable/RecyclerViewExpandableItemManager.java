// Stand-in for Advanced RecyclerView's RecyclerViewExpandableItemManager (com.h6ah4i, not served): expands or collapses a group when its row is tapped.
package com.h6ah4i.android.widget.advrecyclerview.expandable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.h6ah4i.android.widget.advrecyclerview.d.a_2;

/**
 * Toggles a group when its row is tapped, meaning the touch goes down and up within the touch
 * slop. Unlike the library, which wraps the adapter in its own and restores expanded groups from
 * the saved state, this stub returns the a_2 unwrapped and restores nothing.
 */
public class RecyclerViewExpandableItemManager {
    private a_2 adapter;
    private h expandListener;
    private float downX;
    private float downY;

    /** Nothing saves the expanded groups, so there is no state to read back. */
    public RecyclerViewExpandableItemManager(Bundle savedState) {
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        final int slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    onTap(view, event.getX(), event.getY());
                }
                return false;
            }
        });
    }

    /** The adapter must be an a_2; it is the list itself, so it comes back as it is. */
    public RecyclerView.Adapter<?> createWrappedAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = (a_2) adapter;
        return adapter;
    }

    public void a(h listener) {
        expandListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void onTap(RecyclerView recyclerView, float x, float y) {
        View row = recyclerView.findChildViewUnder(x, y);
        RecyclerView.ViewHolder holder = row != null ? recyclerView.getChildViewHolder(row) : null;
        if (adapter == null || holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        int[] at = adapter.locate(holder.getAdapterPosition());
        boolean expand = !adapter.isGroupExpanded(at[0]);
        if (at[1] < 0 && adapter.onCheckCanExpandOrCollapseGroup(holder, at[0],
                (int) (x - row.getLeft() - row.getTranslationX()), (int) (y - row.getTop() - row.getTranslationY()), expand)) {
            adapter.setGroupExpanded(at[0], expand);
            if (expand && expandListener != null) {
                expandListener.onGroupExpand(at[0], true);
            }
        }
    }
}
