// Stand-in for Advanced RecyclerView's SimpleListDividerDecorator (com.h6ah4i, not served): draws a divider below each row.
package com.h6ah4i.android.widget.advrecyclerview.b;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class a_2 extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean overlap;

    /**
     * A null divider draws nothing. With overlap the divider covers the bottom of each row;
     * without it each row gets room for it below.
     */
    public a_2(Drawable divider, boolean overlap) {
        this.divider = divider;
        this.overlap = overlap;
    }

    private int height() {
        return divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, overlap ? 0 : height());
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; divider != null && i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int bottom = (int) (child.getBottom() + child.getTranslationY()) + (overlap ? 0 : height());
            divider.setBounds(child.getLeft(), bottom - height(), child.getRight(), bottom);
            divider.draw(canvas);
        }
    }
}
