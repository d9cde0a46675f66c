/*
 * Draws a ViewPager's page titles as a strip that follows the pager. setViewPager() registers this
 * view as the pager's page listener. onPageScrolled() then stores the page index and fractional
 * offset that onDraw() uses to place and fade up to four titles. Each pager event is forwarded to
 * the optional listener afterwards. Touch handling reads the pager directly, so nothing draws or
 * responds until setViewPager() has been called.
 */
package tiny.lib.views.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the titles of a ViewPager's pages in a strip that scrolls with the pager: the current one
 * centered with a line under it, its neighbours at the sides, fading with their distance. A tap on
 * the left or right third goes to the previous or next page.
 */
public class TitlePageIndicator extends View implements ViewPager.OnPageChangeListener
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Eight dp in pixels; it sets the vertical spacing, the underline thickness and the measured
     * height.
     */
    private final float padding;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Left-hand page of the current scroll and how far, from 0 to 1, the scroll has moved past it;
     * onDraw() positions each title from these two values.
     */
    private int page;
    private float offset;

    public TitlePageIndicator(Context context)
    {
        this(context, null);
    }

    public TitlePageIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // The underline is a quarter of the padding thick, so 2 dp.
        paint.setStrokeWidth(padding / 4);
        // Borrows the theme's default text colour from a throwaway TextView.
        paint.setColor(new TextView(context).getCurrentTextColor());
    }

    public void setViewPager(ViewPager view)
    {
        pager = view;
        page = view.getCurrentItem();
        view.addOnPageChangeListener(this);
        invalidate();
    }

    /** Hears the pager's page changes after this indicator. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageListener)
    {
        listener = pageListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        page = position;
        offset = positionOffset;
        invalidate();
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position)
    {
        // During a drag onPageScrolled() already tracks the page, so a selection is applied only
        // when no partial offset remains.
        if (offset == 0) page = position;
        invalidate();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // One text line plus three paddings: one above the baseline area and the rest below it,
        // which makes room for the underline at half a padding from the bottom.
        float height = paint.descent() - paint.ascent() + 3 * padding;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) return;
        float center = getWidth() / 2f, y = padding - paint.ascent();
        int color = paint.getColor();
        // Pages page-1 through page+2 cover every title that can be on screen while scrolling from
        // page towards page+1.
        for (int i = Math.max(0, page - 1); i <= page + 2 && i < adapter.getCount(); i++)
        {
            float distance = Math.abs(i - page - offset);
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) title = "";
            // Opacity falls by half per page of distance, with a floor of one quarter: distance 0
            // gives 255, distance 1 gives 127, and distance 2 or more gives 63.
            paint.setAlpha((int) (255 * Math.max(0.25f, 1 - distance / 2)));
            // by its characters: a title may be a CharSequence without toString, as the tab counts are
            canvas.drawText(title, 0, title.length(), center + (i - page - offset) * center, y, paint);
        }
        // setAlpha changed the paint's colour, so restoring the saved colour draws the underline
        // fully opaque.
        paint.setColor(color);
        // The underline spans the middle third of the width (two sixths), which matches the tap
        // zones.
        float half = getWidth() / 6f, bottom = getHeight() - padding / 2;
        canvas.drawLine(center - half, bottom, center + half, bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returns true for every event once a pager is set, so the view keeps the gesture and
        // receives its ACTION_UP.
        if (pager == null || event.getAction() != MotionEvent.ACTION_UP) return pager != null;
        float third = getWidth() / 3f;
        if (event.getX() < third) pager.setCurrentItem(pager.getCurrentItem() - 1);
        else if (event.getX() > 2 * third) pager.setCurrentItem(pager.getCurrentItem() + 1);
        return true;
    }
}
