/*
 * A RelativeLayout that can be checked, such as a list row. When checked, it either paints a
 * drawable taken from its XML attributes behind its children, or relies on state-list drawables
 * through the checked drawable state. setChecked stores the flag, then asks for a redraw or a
 * drawable-state refresh depending on whether that drawable exists. dispatchDraw and
 * onCreateDrawableState both read the same flag.
 */
package fennevio.apps.undelete.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import fennevio.apps.undelete.R;

public class CheckedRelativeLayout extends RelativeLayout implements Checkable {

	private static final String TAG = "CheckedRelativeLayout";

	/**
	 * Merged into the drawable state while checked, so state-list drawables can match
	 * android:state_checked.
	 */
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	/**
	 * Reused by dispatchDraw on every pass, so no Rect is allocated while drawing.
	 */
	private final Rect clipBounds = new Rect();

	private boolean checked = false;
        
	/**
	 * Read from the first attribute of the CheckedRelativeLayout styleable. It stays null with the
	 * one-argument constructor, which reads no attributes.
	 */
	private Drawable drawable;

	public CheckedRelativeLayout(Context context) {
		super(context);
	}

	public CheckedRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		loadAttributes(context, attrs);
	}

	public CheckedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		loadAttributes(context, attrs);
	}

	//-- Loading attributes

	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CheckedRelativeLayout);
		// Index 0 is the styleable's first attribute. The TypedArray is recycled right after, so
		// it must not be touched later.
		drawable = ta.getDrawable(0);
		ta.recycle();
	}
        
	//-- Checkable

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;

		// Without a drawable, the checked look comes from state-list drawables, so the drawable
		// state must be rebuilt. With one, a redraw lets dispatchDraw paint or drop it.
		if (drawable == null) {
			refreshDrawableState();
		} else {
			invalidate();
		}
	}
        
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Painted before super.dispatchDraw, so the drawable sits behind the children. Its bounds
		// follow the canvas clip, so it fills whatever area is being redrawn.
		if (checked && drawable != null) {
			canvas.getClipBounds(clipBounds);

			drawable.setBounds(clipBounds);
			drawable.draw(canvas);

		}
		super.dispatchDraw(canvas);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Modification to allow for states in this ViewGroup
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

		// The one extra slot requested from super is the free space that mergeDrawableStates fills
		// with state_checked.
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}

		return drawableState;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
