/*
 * Text view that runs ClickableSpans on touch: on press and on release it maps the touch point to
 * a character offset, looks for a ClickableSpan covering that character, and reports the event as
 * consumed only if it finds one, calling the first span's onClick on release. Before Ice Cream
 * Sandwich the offset comes from offsetAt, which clamps the point into the text area, adds the
 * scroll and asks the Layout for the line and then the horizontal offset.
 */
package tiny.lib.views.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableTextView extends TextView
{
    public ClickableTextView(Context context)
    {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    // text offset at the given view coordinates, or -1 without a layout
    public int offsetAt(float x, float y)
    {

        if (getLayout() == null)
        {
            return -1;
        }
        // Converts line number and horizontal position into an offset into the text
        int line = lineAt(y);
        return offsetForLine(line, x);
    }

    private int offsetForLine(int line, float x)
    {
        float localX = contentX(x);
        return getLayout().getOffsetForHorizontal(line, localX);
    }


    private float contentX(float x)
    {
        // Example: total left padding 10, right padding 10 and width 200 clamp x = 5 to 0 and x =
        // 250 to 189, the last pixel column inside the text area, before the scroll is added.
        float localX = Math.max(0, x - getTotalPaddingLeft());
        localX = Math.min(getWidth() - getTotalPaddingRight() - 1, localX);
        // position is in the padded view, but the text may be scrolled left or right
        localX += getScrollX();
        return localX;
    }

    private int lineAt(float y)
    {
        // This is the same clamping as contentX, done vertically, so a touch below the last line
        // still resolves to a valid line.
        float localY = Math.max(0, y - getTotalPaddingTop());
        localY = Math.min(getHeight() - getTotalPaddingBottom() - 1, localY);
        localY += getScrollY();
        return getLayout().getLineForVertical((int) localY);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        // The superclass still sees every event; for press and release on spanned text, its result
        // is replaced by whether a span was hit.
        boolean touchConsumed = super.onTouchEvent(event);

        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_UP)
        {

            float x = event.getX();
            float y = event.getY();

            CharSequence text = getText();
            if (text instanceof Spanned)
            {
                Spanned s = (Spanned) text;
                int clickedOffset;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                {
                    clickedOffset = getOffsetForPosition(x, y);
                } else
                {
                    clickedOffset = offsetAt(x, y);
                }
                // A one-character range returns the spans covering the character at that offset.
                ClickableSpan[] spans = s.getSpans(clickedOffset, clickedOffset + 1, ClickableSpan.class);
                touchConsumed = (spans != null && spans.length > 0);
                if (action == MotionEvent.ACTION_UP
                        && touchConsumed)
                {

                    spans[0].onClick(this);
                }
            }
        }
        return touchConsumed;
    }
}
