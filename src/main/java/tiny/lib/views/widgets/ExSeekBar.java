/*
 * Custom slider that draws a horizontal track, a colored active part left of the thumb, and a
 * thumb made of an outer and an inner circle, with separate sizes and colors for the pressed and
 * disabled states. A float value lies between min and max and is snapped to step when step is
 * non-zero. Construction reads styled attributes and then calls the onInitAttributes hook;
 * onSizeChanged lays out trackRect and calls the updateGradient hook. Touches become values
 * through setPointerPosition and applyValue, which moves the thumb, calls the onValueChanged hook
 * and informs the listener.
 */
package tiny.lib.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.math.BigDecimal;

import tiny.lib.views.R;

public class ExSeekBar extends View
{


    protected Paint barPaint; // the non-active portion of the bar
    protected Paint activeBarPaint; // the active portion of the bar
    protected Paint disabledBarPaint;
    protected Paint disabledActiveBarPaint;
    protected Paint thumbPaint; // the inner thumb color
    protected Paint activeThumbPaint; // the inner thumb color (when pressed)
    protected Paint disabledThumbPaint; // the inner thumb color
    protected Paint backThumbPaint; // the outer thumb color
    protected Paint backActiveThumbPaint; // the outer thumb color (when pressed)
    protected Paint backDisabledThumbPaint;
    protected final RectF trackRect = new RectF();

    /**
     * This is the part of the bar left of the thumb, activeBarHeight tall and centred on the bar;
     * onDraw starts the inactive bar at its right edge.
     */
    private final RectF activeRect = new RectF();

    private int thumbRadius; // thumb inner radius
    private int activeThumbRadius; // thumb inner radius (when pressed)
    private int backThumbRadius; // thumb outer radius
    private int backActiveThumbRadius; // thumb outer radius (when pressed)
    private int barHeight; // bar height
    private int activeBarHeight; // active bar height
    private int thumbOffset; // x-coord (relative to track rect) of thumb center


    private float min;
    private float max;

    /**
     * applyValue stores this without clamping; setMin and setMax clamp it to the new range.
     */
    protected float value;

    // cache the precision for the given step size
    private long precision;

    /**
     * The snapping step; 0 turns snapping off.
     */
    private float step;
    private boolean tracking; // whether or not we are tracking a touch event

    private OnValueChangeListener listener;

    /**
     * When true the thumb is drawn at the snapped value; when false it follows the finger and only
     * the value is snapped.
     */
    private boolean alignThumb;

    public ExSeekBar(Context context)
    {
        super(context);

        loadAttributes(context, null, 0);
    }

    public ExSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        loadAttributes(context, attrs, 0);
    }

    public ExSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        loadAttributes(context, attrs, defStyle);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyle)
    {

        // The paints are created first, so every later step here, and onInitAttributes in
        // subclasses, can set their colors.
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activeBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activeThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backActiveThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        disabledBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        disabledActiveBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        disabledThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backDisabledThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // read bar attributes
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExSeekBar, defStyle, 0);

        Resources res = getResources();

        // set default dimensions first, then read from attribs

        barHeight = a.getDimensionPixelSize(R.styleable.ExSeekBar_barHeight,
                res.getDimensionPixelSize(R.dimen.esb_default_bar_height));

        activeBarHeight = a.getDimensionPixelSize(R.styleable.ExSeekBar_activeBarHeight,
                res.getDimensionPixelSize(R.dimen.esb_default_active_bar_height));

        thumbRadius = a.getDimensionPixelSize(R.styleable.ExSeekBar_thumbRadius,
                res.getDimensionPixelSize(R.dimen.esb_default_thumb_radius));

        activeThumbRadius = a.getDimensionPixelSize(R.styleable.ExSeekBar_activeThumbRadius,
                res.getDimensionPixelSize(R.dimen.esb_default_active_thumb_radius));

        backThumbRadius = a.getDimensionPixelSize(R.styleable.ExSeekBar_backThumbRadius,
                res.getDimensionPixelSize(R.dimen.esb_default_back_thumb_radius));

        backActiveThumbRadius = a.getDimensionPixelSize(R.styleable.ExSeekBar_backActiveThumbRadius,
                res.getDimensionPixelSize(R.dimen.esb_default_back_active_thumb_radius));

        // set default colors, then read from attribs

        barPaint.setColor(a.getColor(R.styleable.ExSeekBar_barColor,
                res.getColor(R.color.esb_default_bar_color)));

        activeBarPaint.setColor(a.getColor(R.styleable.ExSeekBar_activeBarColor,
                res.getColor(R.color.esb_default_active_bar_color)));

        disabledBarPaint.setColor(a.getColor(R.styleable.ExSeekBar_barColor,
                res.getColor(R.color.esb_default_disabled_bar_color)));

        disabledActiveBarPaint.setColor(a.getColor(R.styleable.ExSeekBar_activeBarColor,
                res.getColor(R.color.esb_default_disabled_active_bar_color)));

        thumbPaint.setColor(a.getColor(R.styleable.ExSeekBar_thumbColor,
                res.getColor(R.color.esb_default_thumb_color)));

        activeThumbPaint.setColor(a.getColor(R.styleable.ExSeekBar_activeThumbColor,
                res.getColor(R.color.esb_default_active_thumb_color)));

        disabledThumbPaint.setColor(a.getColor(R.styleable.ExSeekBar_activeThumbColor,
                res.getColor(R.color.esb_default_disabled_thumb_color)));

        backThumbPaint.setColor(a.getColor(R.styleable.ExSeekBar_backThumbColor,
                res.getColor(R.color.esb_default_back_thumb_color)));

        backActiveThumbPaint.setColor(a.getColor(R.styleable.ExSeekBar_backActiveThumbColor,
                res.getColor(R.color.esb_default_back_active_thumb_color)));

        backDisabledThumbPaint.setColor(a.getColor(R.styleable.ExSeekBar_backActiveThumbColor,
                res.getColor(R.color.esb_default_back_disabled_thumb_color)));

        alignThumb = a.getBoolean(R.styleable.ExSeekBar_alignThumb,
                res.getBoolean(R.bool.esb_default_align_thumb));

        // min and max are read before value, and setStep then passes value through setValue, which
        // snaps it to the step but does not clamp it.
        min = a.getFloat(R.styleable.ExSeekBar_min, 0f);
        max = a.getFloat(R.styleable.ExSeekBar_max, 100f);
        value = a.getFloat(R.styleable.ExSeekBar_value, 0);
        setStep(a.getFloat(R.styleable.ExSeekBar_step, 0));

        // The hook runs from this constructor, so subclass fields with initializers are not yet
        // assigned when it runs, and settings a subclass makes here override the attributes just
        // read.
        onInitAttributes(context, attrs, defStyle);

        a.recycle();
    }


    protected void onInitAttributes(Context context, AttributeSet attrs, int defStyle)
    {
        //
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // The largest thumb radius plus one pixel insets the track on both sides, so a thumb
        // circle at either end stays inside the view.
        int maxRadius = Math.max(
                Math.max(
                        Math.max(activeThumbRadius, thumbRadius),
                        backThumbRadius),
                backActiveThumbRadius) + 1;


        // Example: a largest radius of 14 gives maxRadius 15; with no padding, width 300 and
        // barHeight 4, the track is (15, 13, 285, 17), 270 px wide and centred 15 px below the
        // top.
        int l = getPaddingLeft() + maxRadius;
        int t = getPaddingTop() + maxRadius - barHeight / 2;
        int r = w - getPaddingRight() - maxRadius;
        int b = getPaddingTop() + maxRadius + barHeight / 2;

        // set the track rect (in bar paint)
        trackRect.set(l, t, r, b);
        // trackRect must be set first, because subclass gradients span its corners and the thumb
        // offset is scaled by its width.
        updateGradient();
        updateThumbPosition();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This uses the same radius as onSizeChanged, so the measured height exactly fits a thumb
        // diameter plus padding; the height spec is ignored.
        int pRadius = (Math.max(
                Math.max(
                        Math.max(activeThumbRadius, thumbRadius),
                        backThumbRadius),
                backActiveThumbRadius) + 1);
        int minHeight = (pRadius * 2) + getPaddingBottom() + getPaddingTop();
        int minWidth = (pRadius * 2) + getPaddingLeft() + getPaddingRight();

        int measuredWidth = minWidth;
        int measuredHeight = minHeight;

        // For the width, EXACTLY takes the given size, AT_MOST takes the smaller of the minimum
        // and the limit, and UNSPECIFIED keeps the minimum; with radius 15 and no padding,
        // wrap_content yields 30 px.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // UNSPECIFIED keeps the minimum width
        if (widthMode != MeasureSpec.EXACTLY)
        {
            if (widthMode == MeasureSpec.AT_MOST)
            {
                measuredWidth = Math.min(measuredWidth, widthSize);
            }
        } else
        {
            //EXACTLY
            measuredWidth = widthSize;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {

        boolean enabled = isEnabled();

        // trackRect stays empty until the first onSizeChanged, so the bars are skipped before
        // layout.
        float h = trackRect.height();
        final float w = trackRect.width();
        final float halfOffset = h / 2f;


        // draw active bar
        if (h > 0 && w > 0)
        {
            if (activeBarHeight != 0)
            {

                // draw inactive bar + active bar
                float aw, ah;
                // The inactive bar runs from the active part's right edge to the track end at bar
                // height, so it never lies under the active part, which may be taller or thinner.
                aw = activeRect.width();
                ah = activeRect.height();

                //inactive (non-active) portion
                canvas.drawRect(
                        activeRect.right,
                        trackRect.top,
                        trackRect.right,
                        trackRect.bottom,
                        (enabled ? barPaint : disabledBarPaint));

                //active portion
                if (aw > 0 && ah > 0)
                {
                    canvas.drawRect(activeRect, (enabled ? activeBarPaint : disabledActiveBarPaint));
                }

            } else
            {
                // only draw 1 bar
                canvas.drawRect(trackRect, (enabled ? barPaint : disabledBarPaint));
            }
        }

        // Both circles are centred on the bar's middle at the thumb offset, using the pressed
        // radii and colors while tracking. The outer circle is drawn first so the inner one covers
        // it, and a radius of 0 skips a circle.
        if (tracking)
        {
            if (backActiveThumbRadius != 0)
            {
                canvas.drawCircle(trackRect.left + thumbOffset, trackRect.top + halfOffset, backActiveThumbRadius, (enabled ? backActiveThumbPaint : backDisabledThumbPaint));
            }
            if (activeThumbRadius != 0)
            {
                canvas.drawCircle(trackRect.left + thumbOffset, trackRect.top + halfOffset, activeThumbRadius, (enabled ? activeThumbPaint : disabledThumbPaint));
            }
        } else
        {
            if (backThumbRadius != 0)
            {
                canvas.drawCircle(trackRect.left + thumbOffset, trackRect.top + halfOffset, backThumbRadius, (enabled ? backThumbPaint : backDisabledThumbPaint));
            }
            if (thumbRadius != 0)
            {
                canvas.drawCircle(trackRect.left + thumbOffset, trackRect.top + halfOffset, thumbRadius, (enabled ? thumbPaint : disabledThumbPaint));
            }
        }
    }


    /**
     * Example: clamp(-5, 0, 270) is 0 and clamp(300, 0, 270) is 270.
     */
    protected static float clamp(float val, float min, float max)
    {
        return val < min ? min : (val > max ? max : val);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        boolean handled = false;
        // A disabled bar returns false for every event, leaving it unconsumed.
        if (isEnabled())
        {
            float x = event.getX();
            // Example: with the track starting at 15 and 270 px wide, a touch at x = 5 becomes 0
            // and one at x = 400 becomes 270.
            x = clamp(x - trackRect.left, 0, trackRect.width());// normalize to track rect

            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    // mark as pressed and begin tracking
                    setPressed(true);
                    // Asking ancestors not to intercept keeps a scrolling parent from taking over
                    // a drag along the bar.
                    disallowParentIntercept();

                    tracking = true;
                    setPointerPosition(Math.round(x));
                    notifyStartTracking();

                    handled = true;
                    break;

                case MotionEvent.ACTION_UP:
                    // mark as not pressed and stop tracking

                    if (tracking)
                    {
                        // Release only finishes a drag that a press started; the final position is
                        // applied before the listener hears that tracking stopped.
                        tracking = false;
                        setPressed(false);
                        setPointerPosition(Math.round(x));
                        notifyStopTracking();
                    }
                    handled = true;
                    break;

                case MotionEvent.ACTION_MOVE:

                    // update progress based on pointer position

                    disallowParentIntercept();
                    setPointerPosition(Math.round(x));
                    handled = true;
                    break;

                case MotionEvent.ACTION_CANCEL:

                    if (tracking)
                    {
                        tracking = false;
                        setPressed(false);
                        setPointerPosition(Math.round(x));
                        notifyStopTracking();

                    }
                    handled = true;
                    break;

                default:
                    // Other actions are also reported as handled, so the gesture stays with this
                    // view.
                    handled = true;
                    break;
            }
        }
        return handled;
    }

    private void disallowParentIntercept()
    {
        ViewParent parent = this.getParent();
        if (parent != null)
        {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * xPos is in pixels from the track's left edge, already clamped to [0, width] by onTouchEvent.
     */
    private void setPointerPosition(int xPos)
    {
        if (alignThumb)
        {
            //align the thumb with the passed in position
            float val = min;
            // Example: min 0, max 100, width 200 and xPos 50 give 25, which step 10 snaps to 30;
            // forceUpdateUi then moves the thumb there, and exitIfSame stops repeats of an
            // unchanged value.
            val += (max - min) * (xPos / trackRect.width());
            applyValue(val, true, true, true, true);
        } else
        {
            // place the thumb at the pointer and update the active bar directly,
            // then apply the value without recomputing the thumb position
            thumbOffset = xPos;
            // activeRect is set here because applyValue below is told not to recompute it, so the
            // thumb and bar stay under the finger even when the value snaps.
            activeRect.set(trackRect.left, trackRect.top + (barHeight / 2) - (activeBarHeight / 2), trackRect.left + thumbOffset, trackRect.bottom - (barHeight / 2) + (activeBarHeight / 2));
            invalidate();
            float val = min;
            val += (max - min) * (thumbOffset / (float) trackRect.width());
            applyValue(val, true, false, true, true);
        }
    }


    // move the thumb so it is at the correct position based on the current value
    protected void updateThumbPosition()
    {
        // Example: min 0, max 100, value 25 and width 270 give round(67.5) = 68; when max equals
        // min the ratio is NaN and Math.round gives 0, the left end.
        thumbOffset = Math.round(((value - min) / (max - min)) * trackRect.width());

        // Integer halves centre the active bar on the bar: barHeight 4 and activeBarHeight 6 on a
        // track from 13 to 17 give 12 to 18.
        activeRect.set(
                trackRect.left,
                trackRect.top + (barHeight / 2) - (activeBarHeight / 2),
                trackRect.left + thumbOffset,
                trackRect.bottom - (barHeight / 2) + (activeBarHeight / 2));
    }

    /**
     * This is called from onSizeChanged once trackRect is set; subclasses build track shaders and
     * thumb colors here.
     */
    protected void updateGradient()
    {
        //implement in child classes
    }

    public float getMin()
    {
        return min;
    }

    public void setMin(float min)
    {
        // Clamping through setValue also notifies the listener, even when the value stays the
        // same.
        this.min = min;

        // ensure the current value is between the new min and max
        setValue(clamp(value, this.min, this.max));
    }

    public float getMax()
    {
        return max;
    }

    public void setMax(float max)
    {
        this.max = max;
        // ensure the current value is between the new min and max
        setValue(clamp(value, this.min, this.max));
    }

    public float getValue()
    {
        return this.value;
    }

    public boolean setValue(float value)
    {
        // Programmatic changes are reported with fromUser false and always run the hook and the
        // listener, since exitIfSame is false.
        return applyValue(value, false, true, true, false);
    }

    protected boolean applyValue(float value, boolean fromUser, boolean forceUpdateUi, boolean notifyListener, boolean exitIfSame)
    {

        if (step != 0)
        {
            // This snaps to the nearest step, then rounds to the step's decimal places to drop
            // float noise: step 0.1 with precision 10 turns 0.37 into 4 steps, and that product
            // times 10 is rounded to 4 and divided back to 0.4.
            value = Math.round(Math.round(value / step) * step * precision) / (float) precision;
        }

        boolean changed = false; // assume same

        // The value is stored first because updateThumbPosition reads this.value; the subclass
        // hook then runs before the listener, and a redraw is requested last.
        if (!exitIfSame || this.value != value)
        {
            // proceed
            this.value = value;
            changed = true; // new value

            if (forceUpdateUi)
            {
                updateThumbPosition();
            }

            onValueChanged(this.value);

            if (notifyListener)
            {
                notifyValueChanged(fromUser);
            }

            invalidate();
        }
        return changed;
    }

    /**
     * This hook is called with the stored value on every applied change, including those made
     * during construction.
     */
    protected void onValueChanged(float val)
    {
        // no-op - implement in child classes
    }


    public void setStep(float step)
    {
        // cache the precision
        if (step != 0)
        {
            // Example: step 0.5 has one decimal place and so precision 10; step 5 has none and so
            // precision 1.
            precision = Math.round(Math.pow(10, Math.max(0, new BigDecimal(Float.toString(step)).stripTrailingZeros().scale())));
        }

        // A step of 0 keeps the old precision, which applyValue then ignores. The max with 0 above
        // matters for steps like 100, whose stripped scale is -2, giving precision 1. setValue
        // then re-snaps the current value to the new step.
        this.step = step;
        setValue(value);
    }

    public float getStep()
    {
        return step;
    }

    public void setAlignThumb(boolean alignThumb)
    {
        // This takes effect on the next touch; the thumb is not moved now.
        this.alignThumb = alignThumb;
    }

    public OnValueChangeListener getOnChangeListener()
    {
        return listener;
    }

    public void setOnChangeListener(OnValueChangeListener listener)
    {
        // There is a single listener: setting another replaces it, and null turns notifications
        // off.
        this.listener = listener;
    }

    /**
     * Start and stop are sent only from touch handling, around the value changes of a drag.
     */
    private void notifyStartTracking()
    {
        if (listener != null)
        {
            listener.onStartTracking(this);
        }
    }

    private void notifyStopTracking()
    {
        if (listener != null)
        {
            listener.onStopTracking(this);
        }
    }

    private void notifyValueChanged(boolean fromUser)
    {
        if (listener != null)
        {
            // value is read after applyValue stored it; fromUser is true only for touch-driven
            // changes.
            listener.onValueChanged(this, value, fromUser);
        }
    }


}
