package fennevio.apps.undelete.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame beside a GrowingLayout. While the neighbour animates, layout requests are held back and
 * one layout pass runs when the animation ends.
 */
public class SmartUpdateFrame extends FrameLayout {

	private boolean animating;
	private boolean layoutPending;

	public SmartUpdateFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAnimating(boolean animating) {
		this.animating = animating;
		if (!animating && layoutPending) {
			layoutPending = false;
			requestLayout();
		}
	}

	@Override
	public void requestLayout() {
		if (animating) {
			layoutPending = true;
		} else {
			super.requestLayout();
		}
	}
}
