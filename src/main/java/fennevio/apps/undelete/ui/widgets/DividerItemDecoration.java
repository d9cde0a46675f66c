/*
 * Draws the theme's list divider between the items of a RecyclerView laid out by a vertical or
 * horizontal LinearLayoutManager. getItemOffsets reserves the divider's intrinsic size before each
 * item whose adapter position is at least 1. onDrawOver then paints the divider into that gap
 * above, or left of, each child, past its margin. Both call getOrientation2, which throws unless
 * the layout manager is a LinearLayoutManager. When the theme supplies no divider, no space is
 * reserved and nothing is drawn.
 */
package fennevio.apps.undelete.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	/**
	 * The drawable of the theme's android:listDivider attribute, read once at construction; it may
	 * be null.
	 */
	private Drawable divider;
	/**
	 * These flags make onDrawOver also draw before the first visible child and after the last one.
	 * Both start false.
	 */
	private boolean drawFirstDivider = false;
	private boolean drawLastDivider = false;

	public DividerItemDecoration(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ android.R.attr.listDivider });
		divider = a.getDrawable(0);
		a.recycle();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);

		if (divider != null) {
			// This is the adapter position, not the child index. It is -1 when the view has no
			// position, and like position 0 that case gets no offset.
			int position = parent.getChildAdapterPosition(view);

			if (position >= 1) {
				if (getOrientation2(parent) == LinearLayoutManager.VERTICAL) {
					// Only the leading edge gets space, so n items leave n-1 gaps.
					outRect.top = divider.getIntrinsicHeight();
				} else {
					outRect.left = divider.getIntrinsicWidth();
				}
			}
		}
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			super.onDrawOver(c, parent, state);

			return;
		}

		final int orientation = getOrientation2(parent);
		final int childCount = parent.getChildCount();
		final int dl, dt, dr, db;
		final int size;

		// Vertical dividers span the parent's width inside its padding, and horizontal ones its
		// height. The other coordinate pair is set per child in the loop.
		if (orientation == LinearLayoutManager.VERTICAL) {
			size = divider.getIntrinsicHeight();

			dl = parent.getPaddingLeft();
			dr = parent.getWidth() - parent.getPaddingRight();

			dt = 0;
			db = 0;
		} else {
			size = divider.getIntrinsicWidth();

			dt = parent.getPaddingTop();
			db = parent.getHeight() - parent.getPaddingBottom();

			dl = 0;
			dr = 0;
		}

		// Children are counted by index, so with the default the first visible child gets no
		// divider drawn above it.
		final int start = drawFirstDivider ? 0 : 1;
		final int end = childCount;

		for (int i = start; i < end; i++) {
			final View child = parent.getChildAt(i);

			final RecyclerView.LayoutParams lp =
				(RecyclerView.LayoutParams)child.getLayoutParams();

			final int t, l, b, r;

			if (orientation == LinearLayoutManager.VERTICAL) {
				// The divider ends at the child's top less its top margin and starts size pixels
				// above. For example, top 120, margin 4 and size 2 draw from 114 to 116.
				t = child.getTop() - lp.topMargin - size;
				b = t + size;

				l = dl;
				r = dr;
			} else {
				t = dt;
				b = db;

				// Mirrors the vertical case: the divider ends at the child's left edge less its
				// left margin.
				l = child.getLeft() - lp.leftMargin - size;
				r = l + size;
			}

			divider.setBounds(l, t, r, b);
			divider.draw(c);
		}

		// Stop unless drawLastDivider is set and there is a last child to draw after.
		if (!drawLastDivider || childCount <= 0) {
			return;
		}

		// Only draw last divider if requested
		final View child = parent.getChildAt(childCount - 1);

		final RecyclerView.LayoutParams lp =
			(RecyclerView.LayoutParams)child.getLayoutParams();

		final int t, l, b, r;

		if (orientation == LinearLayoutManager.VERTICAL) {
			// Placed just past the last child's bottom margin, on the opposite side from the other
			// dividers.
			t = child.getBottom() + lp.bottomMargin;
			b = t + size;

			l = dl;
			r = dr;
		} else {
			t = dt;
			b = db;

			l = child.getRight() + lp.rightMargin;
			r = l + size;
		}

		divider.setBounds(l, t, r, b);
		divider.draw(c);
	}

	/**
	 * The orientation is read fresh on each call, so a layout manager swapped at runtime is
	 * followed. Any other manager type throws IllegalStateException.
	 */
	private int getOrientation2(RecyclerView parent) {
		if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
			throw new IllegalStateException(
				"DividerItemDecoration can only be used with a LinearLayoutManager.");
		}

		return ((LinearLayoutManager)parent.getLayoutManager()).getOrientation();
	}

}
