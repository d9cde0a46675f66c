/*
 * A vertical LinearLayout that animates its children's height. Adding a child grows it from 0 to
 * its measured height. Removing one shrinks it to 0 and only then detaches it. The running
 * animator is kept in the child's view tag, so a re-add can cancel it and the end-of-removal
 * runnables can tell whether that removal is still current. From API 14 the platform
 * ObjectAnimator is used, and below that the nineoldandroids one, each with its own listeners. An
 * optional SmartUpdateFrame neighbour is flagged as animating while an animation runs.
 */
package fennevio.apps.undelete.ui.widgets;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

@TargetApi(14)
public class GrowingLayout extends LinearLayout {

	/**
	 * Told setAnimating(true) when an animation starts, and setAnimating(false) by the listeners
	 * on end or cancel. When null, nobody is told.
	 */
	SmartUpdateFrame neighbourView;
	
	public GrowingLayout(Context context) {
		super(context);
		init(context, null);
	}
	
	public GrowingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	public GrowingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
	}
	
	public void setNeighbourView(SmartUpdateFrame frame) {
		this.neighbourView = frame;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.ViewGroup#addView(android.view.View, int, android.view.ViewGroup.LayoutParams)
	 */
	@Override
	public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
		if (neighbourView != null) {
			neighbourView.setAnimating(true);
		}
		
		// Kept hidden until its layout height has been reset to 0 below, so it starts its slide
		// collapsed.
		child.setVisibility(View.GONE);
		
		// A child already in this layout, for example one still shrinking after removeView, is
		// re-added. Its running animator is cancelled, and any removal that animator's end
		// callback posts later finds a different tag and does nothing.
		if (child.getParent() == this) {
			// Remove view directly without animation
			if (Build.VERSION.SDK_INT >= 14) {
				cancelObjectAnimator(child);
			} else {
				cancelAnimation(child);
			}
			
			// Detached through super so that this removal is not animated, then re-added at the
			// requested index.
			super.removeView(child);
			
			if (neighbourView != null) {
				neighbourView.setAnimating(true);
			}
		}

		super.addView(child, index, params);
		
		// Slide down
		int measuredHeight = measureHeight(child);
		// The natural height was measured first. Zeroing the layout height only now makes the
		// animation start from collapsed.
		child.getLayoutParams().height = 0;
		child.setVisibility(View.VISIBLE);
		
		// Both paths animate the layout height from its current value (0 here) to the target over
		// 350 ms.
		if (Build.VERSION.SDK_INT >= 14) {
			animateHeight(measuredHeight, child, false, null);
		} else {
			animateHeightLegacy(measuredHeight, child, false, null);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.ViewGroup#removeView(android.view.View)
	 */
	@Override
	public void removeView(View view) {
		// A plain removeView is animated too; only removeViewDirectly bypasses the animation.
		removeViewAnimated(view, /* endAction */ (Runnable)null);
	}

	public void removeViewAnimated(final View view, Runnable endAction) {
		// Views with another parent are ignored, so no animation starts and the neighbour flag is
		// not set.
		if (view.getParent() != this) {
			// not contained in this layout
			return;
		}

		if (neighbourView != null) {
			neighbourView.setAnimating(true);
		}
		
		if (Build.VERSION.SDK_INT >= 14) {
			// Shrinks to 0 with removeOnEnd set, so the listener posts the real removal once the
			// animation ends.
			animateHeight(0, view, true, endAction);
		} else {
			animateHeightLegacy(0, view, true, endAction);
		}
	}

	/** Removes the view at once, bypassing the animated {@link #removeView(View)}. */
	void removeViewDirectly(View view) {
		super.removeView(view);
	}

	/**
	 * Created lazily once and shared by all instances. It reads and writes LayoutParams.height.
	 */
	private static Property<ViewGroup.LayoutParams,Integer> animPropertyIcs;
	private static Property<ViewGroup.LayoutParams, Integer> getAnimPropertyIcs() {
		if (animPropertyIcs == null) {
			animPropertyIcs = new LayoutHeightProperty(Integer.class, "height");
		}
		return animPropertyIcs;
	}

	private int measureHeight(View view) {
		// Measures at the full display width with unbounded height, so the result assumes the
		// child spans the screen width.
		view.measure(
			MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels,
				MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

		return view.getMeasuredHeight();
	}	
	
	@TargetApi(14)
	private void cancelObjectAnimator(View view) {
		// The tag holds the animator stored by animateHeight. Any other tag content is left
		// untouched.
		Object currentAnim = view.getTag();
		
		if (currentAnim != null && currentAnim instanceof ObjectAnimator &&
				((ObjectAnimator)currentAnim).isRunning()) {
			((ObjectAnimator)currentAnim).cancel();
		}
	}
	
	@TargetApi(14)
	private void animateHeight(int targetHeight, final View view, final boolean removeOnEnd, final Runnable endAction) {
		// Built with placeholder values 0,0 so the animator can be stored in the tag first.
		// setIntValues then sets the real range, starting from the current layout height.
		ObjectAnimator anim = ObjectAnimator.ofInt(view.getLayoutParams(),
			getAnimPropertyIcs(), 0, 0);
		view.setTag(anim);
		// Each frame changes only LayoutParams.height, so the update listener requests layout of
		// the child and of this layout to apply it.
		anim.addUpdateListener(new GrowingLayoutUpdateListener(this, view));
		anim.setIntValues(view.getLayoutParams().height, targetHeight);
		anim.setDuration(350L);
		anim.addListener(new GrowingLayoutAnimatorListener(this, view, removeOnEnd, anim, endAction));
		
		anim.start();
	}

	
	
	/**
	 * The pre-API-14 counterpart of animPropertyIcs, for the nineoldandroids animator.
	 */
	private static com.nineoldandroids.util.Property<ViewGroup.LayoutParams,Integer> animPropertyPreIcs;
	private static com.nineoldandroids.util.Property<ViewGroup.LayoutParams, Integer> getAnimPropertyPreICS() {
		if (animPropertyPreIcs == null) {
			animPropertyPreIcs = new LegacyLayoutHeightProperty(Integer.class, "height");
		}
		
		return animPropertyPreIcs;
	}
	
	private void cancelAnimation(View view) {
		Object currentAnim = view.getTag();
		
		if (currentAnim != null && currentAnim instanceof com.nineoldandroids.animation.ObjectAnimator &&
				((com.nineoldandroids.animation.ObjectAnimator)currentAnim).isRunning()) {
			((com.nineoldandroids.animation.ObjectAnimator)currentAnim).cancel();
		}
	}

	/**
	 * Same steps as animateHeight, using nineoldandroids types. Its end callback is
	 * GrowingLayoutAnimationCallback.
	 */
	private void animateHeightLegacy(int targetHeight, final View view, final boolean removeOnEnd, final Runnable endAction) {
		com.nineoldandroids.animation.ObjectAnimator anim = com.nineoldandroids.animation.ObjectAnimator.ofInt(view.getLayoutParams(), getAnimPropertyPreICS(),
			new int[]{0, 0});
		view.setTag(anim);
		anim.addUpdateListener(new GrowingLayoutAnimationEndListener(this, view));
		anim.setIntValues(new int[]{view.getLayoutParams().height, targetHeight});
		anim.setDuration(350L);
		anim.addListener(new GrowingLayoutAnimationCallback(this, removeOnEnd, view, anim, endAction));
		
		anim.start();
	}

}
