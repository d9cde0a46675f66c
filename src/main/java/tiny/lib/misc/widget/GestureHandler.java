/*
 * Turns touch gestures into HorizontalListView scrolling, flinging, press highlighting, clicks and
 * long clicks. handleTouch feeds each event to the list's gesture detector, whose callbacks land
 * in this listener. On up or cancel it releases the pressed child and both edge glows. onDown
 * highlights the touched child, and any later scroll, fling or long press clears that press, so
 * only a plain tap still has pressedView set at up and becomes a click. Scrolling moves the list's
 * currentX and pulls the edge glows when currentX leaves minX..maxX.
 */
package tiny.lib.misc.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;
    /**
     * The child highlighted by the last down and its adapter position. pressedView is null when
     * nothing is pressed.
     */
    private View pressedView;
    private int pressedPosition;
    private boolean scrollStarted;
    private boolean scrollRejected;
    /**
     * The list width captured on down, used to scale overscroll into a pull fraction.
     */
    private int viewWidth;

    GestureHandler(HorizontalListView listView) {
        super();
        this.listView = listView;
    }

    /**
     * Clears pressedView before notifying, so a click handler that reenters here finds nothing
     * pressed. With handleClick true, a click is reported at pressedPosition.
     */
    public void releasePressedView(boolean handleClick) {
        if (pressedView != null) {
            View currentView = pressedView;
            pressedView = null;
            if (handleClick) listView.onItemClicked(pressedPosition, true);
            currentView.setPressed(false);
        }
    }

    public boolean handleTouch(MotionEvent event) {
        // The detector runs first, so callbacks such as onScroll can clear the press before up
        // decides whether it becomes a click.
        boolean handled = listView.gestureDetector.onTouchEvent(event);
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            // Only an up reports a click; a cancel just removes the highlight.
            releasePressedView(action == MotionEvent.ACTION_UP);
            boolean requestInvalidate = false;
            // Both glows are released even when the first returns true, and a single
            // postInvalidate covers both.
            if (listView.rightEdge.onRelease()) requestInvalidate = true;
            if (listView.leftEdge.onRelease()) requestInvalidate = true;
            if (requestInvalidate) listView.postInvalidate();
        }

        return handled;
    }

    @Override
    public boolean onDown(final MotionEvent event) {
        scrollStarted = false;
        // A new touch stops any running fling at once.
        listView.scroller.forceFinished(true);
        // A press still shown from an earlier gesture is cleared before the new one is chosen.
        if (pressedView != null) {
            pressedView.setPressed(false);
            pressedPosition = AdapterView.INVALID_POSITION;
        }
        pressedPosition = pointToPosition(event);
        viewWidth = listView.getWidth();

        View currentPressed = listView.getChildFromPosition(pressedPosition);
        if (currentPressed != null) {
            pressedView = currentPressed;
            currentPressed.setPressed(true);
        }

        // handleTouch returns this value for the down event.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, final float velocityX,
                           float velocityY) {
        releasePressedView(false);
        listView.prepareForScroll();
        // Velocity is negated because dragging right lowers currentX (see onScroll). The x bounds
        // are left open and y is fixed at 0.
        listView.scroller.fling(listView.currentX, 0, (int) -velocityX, 0,
                         Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        listView.requestScrollUpdate();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX,
                            float distanceY) {
        releasePressedView(false);

        // Only the first scroll event decides whether the gesture is horizontal enough.
        if (!scrollStarted) {
            scrollStarted = true;
            // Horizontal movement must be more than twice the vertical. With dx 10 and dy 6, 10 <=
            // 12 and the event is rejected. Later events of the same gesture reuse this decision.
            scrollRejected = Math.abs(distanceX) <= Math.abs(distanceY) * 2.0f;
        }
        // A rejected gesture returns false for every later scroll event, so the list does not
        // move.
        if (scrollRejected) return false;

        listView.prepareForScroll();
        // distanceX is the previous x minus the current x, so dragging left raises currentX. The
        // cast drops the fractional part.
        listView.currentX += (int) distanceX;

        // Within range the value is -1 and no pull is made. With minX 0, currentX -50 and
        // width 500, the pull is 0.1.
        float overScrollLeft = listView.currentX < listView.minX ? listView.minX - listView.currentX : -1.0f;
        if (overScrollLeft > 0) listView.leftEdge.onPull(overScrollLeft / viewWidth);

        // Mirrors the left case: with maxX 1000, currentX 1100 and width 500, the right pull is
        // 0.2.
        float overScrollRight = listView.currentX > listView.maxX ? listView.currentX - listView.maxX : -1.0f;
        if (overScrollRight > 0) listView.rightEdge.onPull(overScrollRight / viewWidth);

        listView.requestScrollUpdate();

        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        releasePressedView(false);

        int position = pointToPosition(event);
        // A long press outside every child does nothing.
        if (position < 0) return;

        View view = listView.getChildFromPosition(position);
        // First reports a click at this position through onItemClicked, then calls the long-click
        // listener if one is set.
        listView.onItemClicked(position, true);

        if (listView.onItemLongClickListener != null)
            listView.onItemLongClickListener.onItemLongClick(listView, view, position, listView.adapter.getItemId(position));
    }

    /**
     * Compares raw screen coordinates with the child's bounds on screen, so both sides are in the
     * same space whatever the list's offset.
     */
    private boolean isTouchInView(MotionEvent e, View child) {
        Rect childRect = new Rect();
        int[] childScreenPos = new int[2];
        child.getLocationOnScreen(childScreenPos);

        childRect.set(childScreenPos[0],
                      childScreenPos[1],
                      childScreenPos[0] + child.getWidth(),
                      childScreenPos[1] + child.getHeight());

        return childRect.contains((int) e.getRawX(), (int) e.getRawY());
    }

    /**
     * Returns the first child, in child order, whose bounds contain the touch, or -1 if none does.
     */
    public int getChildIndexAt(MotionEvent e) {
        int count = listView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = listView.getChildAt(i);
            if (isTouchInView(e, child)) return i;
        }

        return -1;
    }

    public int pointToPosition(MotionEvent e) {
        int childIndex = getChildIndexAt(e);
        // Adds leftViewIndex + 1 to turn a child index into an adapter position: with
        // leftViewIndex 4, child 0 is position 5.
        return childIndex < 0 ? AdapterView.INVALID_POSITION : childIndex + (listView.leftViewIndex + 1);
    }

}
