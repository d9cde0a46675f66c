/*
 * Grid list that picks its column count from its width: a columnWidth attribute is read once, and
 * after each measure pass the span count of a GridLayoutManager held by the wrapped recyclerView
 * is set to the width divided by that column width, rounded, and at least one.
 */
package tiny.lib.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import tiny.lib.views.recycler.superrecyclerview.SuperRecyclerView;

public class AutoFitRecyclerView extends SuperRecyclerView
{

    /**
     * Pixels from the columnWidth attribute; it stays 0 without attributes and becomes -1 when the
     * attribute is absent, and either value leaves the span count alone.
     */
    private float columnWidth;

    public AutoFitRecyclerView(Context context)
    {
        super(context);
        readAttributes(context, null, 0);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        if (attrs != null)
        {

            TypedArray attribArray = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.columnWidth
            });

            columnWidth = attribArray.getDimensionPixelSize(0, -1);
            attribArray.recycle();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        RecyclerView.LayoutManager mgr = recyclerView.getLayoutManager();
        if (mgr instanceof GridLayoutManager && columnWidth > 0)
        {
            // Example: measured width 720 and columnWidth 180 give 4 spans; padding is not
            // subtracted first.
            int cols = Math.max(1, Math.round(getMeasuredWidth() / columnWidth));
            ((GridLayoutManager) mgr).setSpanCount(cols);
        }
    }

}
