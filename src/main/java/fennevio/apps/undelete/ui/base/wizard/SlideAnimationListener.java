/*
 * Drives the view swap of a SlidePresenter slide animation. When the animation starts, the
 * incoming current view is made visible. When it ends, the previous outgoing view is removed, the
 * current view becomes the outgoing view for the next slide, the end closure runs and the
 * animating flag is cleared.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;
import android.view.animation.Animation;

import kotlin.reflect.KClass;

public final class SlideAnimationListener implements Animation.AnimationListener {

	public static final KClass $kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SlideAnimationListener.class);

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Before the first slide no outgoing view exists, so nothing is removed.
		View view = SlidePresenter.getOutgoingView(presenter);
		if (view != null) {
			View it = view;
			presenter.removeView(it);
		}

		// The view that just slid in is stored as the outgoing view, so the next slide removes it
		// once that slide ends.
		SlidePresenter.setOutgoingView(presenter, SlidePresenter.getCurrentView(presenter));
		SlidePresenter.getEndClosure(presenter).invoke();
		// Clearing the flag comes last, so the end closure still sees the presenter as animating.
		SlidePresenter.setAnimating(presenter, false);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		View view = SlidePresenter.getCurrentView(presenter);
		if (view != null) {
			View it = view;
			it.setVisibility(View.VISIBLE);
		}
	}

	SlideAnimationListener(SlidePresenter slidePresenter)
	{
		presenter = slidePresenter;
	}

	final SlidePresenter presenter;
}
