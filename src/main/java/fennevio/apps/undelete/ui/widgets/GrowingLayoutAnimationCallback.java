/*
 * Finishes a nineoldandroids height animation started by GrowingLayout on older platforms. When
 * the animation ends, it posts either the delayed removal or the caller's endAction. On both end
 * and cancel, it clears the neighbour's animating flag.
 */
package fennevio.apps.undelete.ui.widgets;

import android.view.View;

class GrowingLayoutAnimationCallback implements com.nineoldandroids.animation.Animator.AnimatorListener {

	GrowingLayoutAnimationCallback(GrowingLayout layout, boolean removeOnEnd,
			View view, com.nineoldandroids.animation.ObjectAnimator anim, Runnable endAction) {
		super();
		this.layout = layout;
		this.removeOnEnd = removeOnEnd;
		this.view = view;
		this.anim = anim;
		this.endAction = endAction;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator arg0) {
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator arg0) {
		if (removeOnEnd) {
			// The removal is posted rather than done here. RemoveViewIfCurrentRunnable first
			// checks that this animator is still the view's tag, so a view re-added meanwhile
			// stays. endAction then runs after the removal.
			layout.post(new RemoveViewIfCurrentRunnable(this));
		} else {
			if (this.endAction != null) {
				layout.post(endAction);
			}
		}
	
		if (layout.neighbourView != null) {
			layout.neighbourView.setAnimating(false);
		}
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator arg0) {
		// Only the neighbour flag is cleared here; this method posts neither a removal nor
		// endAction.
		if (layout.neighbourView != null) {
			layout.neighbourView.setAnimating(false);
		}
	}

	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator arg0) {}

	/**
	 * Kept so the posted runnable can compare the view's tag with anim and reach the layout and
	 * endAction.
	 */
	final GrowingLayout layout;
	final boolean removeOnEnd;
	final View view;
	final com.nineoldandroids.animation.ObjectAnimator anim;
	final Runnable endAction;
}
