/*
 * Runs on every frame of the nineoldandroids height animation. It asks the child and GrowingLayout
 * to lay out again, so each new LayoutParams.height takes effect.
 */
package fennevio.apps.undelete.ui.widgets;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

class GrowingLayoutAnimationEndListener implements ValueAnimator.AnimatorUpdateListener {

	@Override
	public void onAnimationUpdate(ValueAnimator arg0) {
		view.requestLayout();
		
		// The parent must lay out too, since a change in the child's height moves its siblings.
		layout.requestLayout();
	}

	GrowingLayoutAnimationEndListener(GrowingLayout layout, View view) {
		super();
		this.layout = layout;
		this.view = view;
	}
	
	final GrowingLayout layout;
	final View view;

}
