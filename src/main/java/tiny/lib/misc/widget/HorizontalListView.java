package tiny.lib.misc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.LinkedList;

/**
 * Horizontally scrolling list. Children are laid out from left to right and recycled as they leave
 * the view; dragging past either end pulls an edge glow.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    ListAdapter adapter;
    boolean dataChanged;
    int itemCount;
    /** Scroll position that the next layout restores, or -1. */
    int retainedState;
    /** Scroll position; gestures move it, and layout clamps it to minX..maxX. */
    int currentX;
    int minX;
    /** Largest scroll position; Integer.MAX_VALUE until the last item has been laid out. */
    int maxX;
    /** Adapter position just left of the first child. */
    int leftViewIndex;
    final CompatScroller scroller;
    final GestureDetector gestureDetector;
    final CompatEdgeEffect leftEdge, rightEdge;
    OnItemLongClickListener onItemLongClickListener;

    private final GestureHandler gestureHandler = new GestureHandler(this);
    private final AdapterDataObserver dataObserver = new AdapterDataObserver(this);
    private final Handler handler = new Handler(new LayoutMessageCallback(this));
    private final LinkedList<View> recycledViews = new LinkedList<View>();
    /** Adapter position just right of the last child. */
    private int rightViewIndex;
    /** Left of the first child, and the scroll position the children are laid out for. */
    private int displayOffset, layoutX;
    private int selectedPosition = INVALID_POSITION;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new CompatScroller(context);
        gestureDetector = new GestureDetector(context, gestureHandler);
        leftEdge = new CompatEdgeEffect(context);
        rightEdge = new CompatEdgeEffect(context);
        setWillNotDraw(false);
        reset();
    }

    /** Drops the children and the scroll state; the next layout starts at the first item. */
    synchronized void reset() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = layoutX = minX = 0;
        maxX = Integer.MAX_VALUE;
        retainedState = -1;
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(dataObserver);
        this.adapter = adapter;
        itemCount = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            itemCount = adapter.getCount();
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return getChildFromPosition(selectedPosition);
    }

    @Override
    public void setSelection(int position) {
        selectedPosition = position;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
        onItemLongClickListener = listener;
    }

    /** The child showing the adapter position, or null when it is not laid out. */
    View getChildFromPosition(int position) {
        return getChildAt(position - (leftViewIndex + 1));
    }

    /** Selects the item and, with notify, posts it to the click and selection listeners. */
    void onItemClicked(int position, boolean notify) {
        View view = getChildFromPosition(position);
        if (view == null) return;
        selectedPosition = position;
        long id = adapter.getItemId(position);
        if (!notify) return;
        if (getOnItemClickListener() != null)
            post(new ItemClickRunnable(this, getOnItemClickListener(), view, position, id));
        if (getOnItemSelectedListener() != null)
            post(new ItemSelectedRunnable(this, position, getOnItemSelectedListener(), view, id));
    }

    /** Keeps the parents from taking over the touch stream of a scroll. */
    void prepareForScroll() {
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    /** Lays out the children for currentX after the current layout pass. */
    void requestScrollUpdate() {
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    void onLayoutMessage() {
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return gestureHandler.handleTouch(event) | super.dispatchTouchEvent(event);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) return;
        if (dataChanged) {
            // New data is laid out again from the first item, then scrolled back to where it was.
            int x = currentX;
            reset();
            itemCount = adapter.getCount();
            retainedState = x;
            dataChanged = false;
        }
        if (retainedState >= 0) {
            currentX = retainedState;
            retainedState = -1;
        }
        if (scroller.computeScrollOffset()) currentX = scroller.getCurrX();
        if (currentX < minX || currentX > maxX) {
            // A fling that runs into an end is absorbed by that end's glow.
            if (scroller.isFlinging())
                (currentX < minX ? leftEdge : rightEdge).onAbsorb((int) scroller.getCurrVelocity());
            currentX = Math.max(minX, Math.min(currentX, maxX));
            scroller.forceFinished(true);
        }
        int dx = layoutX - currentX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        layoutX = currentX;
        if (!scroller.isFinished()) requestScrollUpdate();
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            recycledViews.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            recycledViews.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void fillList(int dx) {
        View last = getChildAt(getChildCount() - 1);
        int edge = last != null ? last.getRight() : 0;
        while (edge + dx < getWidth() && rightViewIndex < itemCount) {
            edge += addAndMeasureChild(rightViewIndex, -1);
            if (rightViewIndex == itemCount - 1) maxX = Math.max(0, layoutX + edge - getWidth());
            rightViewIndex++;
        }
        View first = getChildAt(0);
        edge = first != null ? first.getLeft() : 0;
        while (edge + dx > 0 && leftViewIndex >= 0) {
            int width = addAndMeasureChild(leftViewIndex, 0);
            edge -= width;
            displayOffset -= width;
            leftViewIndex--;
        }
    }

    /** Adds the view of the adapter position at index and returns its measured width. */
    private int addAndMeasureChild(int position, int index) {
        View child = adapter.getView(position, recycledViews.poll(), this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null)
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addViewInLayout(child, index, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child.getMeasuredWidth();
    }

    private void positionItems(int dx) {
        if (getChildCount() == 0) return;
        displayOffset += dx;
        int left = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth(), height = getHeight();
        boolean animating = false;
        if (!leftEdge.isFinished()) {
            int count = canvas.save();
            canvas.rotate(270);
            canvas.translate(-height, 0);
            leftEdge.setSize(height, width);
            animating = leftEdge.draw(canvas);
            canvas.restoreToCount(count);
        }
        if (!rightEdge.isFinished()) {
            int count = canvas.save();
            canvas.rotate(90);
            canvas.translate(0, -width);
            rightEdge.setSize(height, width);
            animating |= rightEdge.draw(canvas);
            canvas.restoreToCount(count);
        }
        if (animating) invalidate();
    }
}
