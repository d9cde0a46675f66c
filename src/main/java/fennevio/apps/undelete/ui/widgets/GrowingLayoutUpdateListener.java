/*
 * Per-frame update listener for the platform height animation. It requests layout on the child and
 * on GrowingLayout so each new LayoutParams.height is applied.
 */
package fennevio.apps.undelete.ui.widgets;

import android.animation.ValueAnimator;
import android.view.View;

class GrowingLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	GrowingLayoutUpdateListener(GrowingLayout growingLayout, View view) {
		super();
		this.layout = growingLayout;
		this.view = view;
	}

	final GrowingLayout layout;
	final View view;

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		view.requestLayout();

		// The parent lays out too, so siblings below move with the growing or shrinking child.
		layout.requestLayout();
	}

}
