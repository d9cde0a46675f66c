package tiny.lib.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.views.R;

/**
 * Lays children out in a grid whose column count is the width divided by columnWidth. At most rows
 * rows are shown, and onMeasure sets every child past that to INVISIBLE.
 */
public class AutoFitGridLayout extends ViewGroup
{

    private static final String TAG = "AutoFitGridLayout";

    /**
     * Read only from attributes, with 120 px when the attribute is absent or the one-argument
     * constructor is used.
     */
    private float columnWidth = 120;
    private int rows;
    private int maxViews;

    @SuppressWarnings("unused")
    public AutoFitGridLayout(Context context)
    {
        super(context);
        rows = 2;
        maxViews = 0;   // no limit

        readAttributes(context, null, 0);
    }

    @SuppressWarnings("unused")
    public AutoFitGridLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        rows = 2;
        maxViews = 0;   // no limit

        readAttributes(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public AutoFitGridLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        rows = 2;
        maxViews = 0;   // no limit

        readAttributes(context, attrs, defStyle);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        if (attrs != null)
        {

            TypedArray arr = context.obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.columnWidth,
                    R.attr.rows
            });

            columnWidth = arr.getDimensionPixelSize(0, 120);
            rows = arr.getInteger(1, 2); // default to 2
            arr.recycle();
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {


        // Example: 500 px wide inside the padding with columnWidth 120 and at least 4 children gives
        // round(4.17) = 4 columns, each 500 / 4 = 125 px wide.
        final int paddedWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final int count = getChildCount();
        final int columns = Math.max(1, Math.min(count, Math.round(paddedWidth / columnWidth)));
        final int w = Math.round(paddedWidth / columns);
        int x = 0;
        int y = 0;
        for (int i = 0; i < count; i++)
        {
            final View child = this.getChildAt(i);

            // The row pitch is each child's own measured height, so rows only line up when all
            // children share one height.
            child.layout(getPaddingLeft() + x * w,
                    getPaddingTop() + y * child.getMeasuredHeight(),
                    getPaddingLeft() + (x * w) + w,
                    getPaddingTop() + (child.getMeasuredHeight() + y * child.getMeasuredHeight()));

            if (++x >= columns)
            {
                x = 0;
                y++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int cc = getChildCount();

        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wSizePadded = wSize - getPaddingLeft() - getPaddingRight();
        int wMode = MeasureSpec.getMode(widthMeasureSpec);

        // clamp columns between 1 and measured count
        int cols = Math.max(1, Math.min(cc, Math.round(wSizePadded / columnWidth)));


        // maintain dims consistency
        int w = Math.round(wSizePadded / cols);

        // Example: 7 children in 3 columns need ceil(7 / 3) = 3 rows, before the cap by rows.
        int calcRows = (int) Math.round(Math.ceil(cc / (double) cols));
        int setRows = Math.min(rows, calcRows);

        // if maxViews is set, use maxViews to re-calculate row count
        if (maxViews > 0)
        {
            int views = Math.min(cc, maxViews);
            // row count is ceil of total views / columns
            setRows = Math.min(rows, (int) Math.round(Math.ceil(views / (double) cols)));
        }

        measureChildren(MeasureSpec.makeMeasureSpec(w, wMode), heightMeasureSpec);

        // The height comes from the first child's height, or is just the padding without children.
        setMeasuredDimension(wSize, (cc > 0 ? setRows * getChildAt(0).getMeasuredHeight() : 0) + getPaddingBottom() + getPaddingTop());

        // only the first setRows * cols children are visible
        int numViews = setRows * cols;

        if (maxViews > 0)
        {
            numViews = Math.min(numViews, maxViews);
        }

        for (int i = 0; i < cc; i++)
        {
            View child = getChildAt(i);

            // INVISIBLE rather than GONE, so hidden children are still measured and laid out, just
            // not drawn.
            child.setVisibility(i < numViews ? VISIBLE : INVISIBLE);

        }
    }

    public int getMaxViews()
    {
        return maxViews;
    }

    /**
     * The new limit is applied in the next measure pass, which recomputes each child's visibility.
     */
    public void setMaxViews(int maxViews)
    {
        this.maxViews = maxViews;
        requestLayout();
    }


}
