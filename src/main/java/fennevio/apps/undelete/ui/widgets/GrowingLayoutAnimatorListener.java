/*
 * The platform-animator counterpart of GrowingLayoutAnimationCallback. It makes the child visible
 * at start. At end it posts either RemoveViewOnEndRunnable or endAction, and it clears the
 * neighbour's animating flag on both end and cancel.
 */
package fennevio.apps.undelete.ui.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

class GrowingLayoutAnimatorListener implements Animator.AnimatorListener {

	@Override
	public void onAnimationCancel(Animator animation) {
		// Cancelling a platform Animator also calls onAnimationEnd afterwards, so only the flag is
		// cleared here.
		if (layout.neighbourView != null) {
			layout.neighbourView.setAnimating(false);
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (removeOnEnd) {
			// The posted removal checks that animator is still the view's tag, so a view re-added
			// meanwhile is kept. endAction is posted only after that removal.
			layout.post(new RemoveViewOnEndRunnable(this));
		} else {
			if (endAction != null) {
				layout.post(endAction);
			}
		}
		
		if (layout.neighbourView != null) {
			layout.neighbourView.setAnimating(false);
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		// Makes sure the child shows during the animation, whatever visibility it had before.
		view.setVisibility(View.VISIBLE);
	}

	GrowingLayoutAnimatorListener(GrowingLayout growingLayout, View view,
			boolean removeOnEnd,
			ObjectAnimator anim, Runnable endAction) {
		super();
		this.layout = growingLayout;
		this.view = view;
		this.removeOnEnd = removeOnEnd;
		this.animator = anim;
		this.endAction = endAction;
	}

	final GrowingLayout layout;
	final View view;
	final boolean removeOnEnd;
	final ObjectAnimator animator;
	final Runnable endAction;
}
