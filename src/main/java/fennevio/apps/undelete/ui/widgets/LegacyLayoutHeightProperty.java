/*
 * A nineoldandroids Property over LayoutParams.height, used by GrowingLayout's pre-API-14
 * animation the way LayoutHeightProperty serves the platform one.
 */
package fennevio.apps.undelete.ui.widgets;

import android.view.ViewGroup;

final class LegacyLayoutHeightProperty
	extends com.nineoldandroids.util.Property<ViewGroup.LayoutParams,Integer> {

	@Override
	public Integer get(ViewGroup.LayoutParams object) {
		return object.height;
	}
	
	@Override
	public void set(ViewGroup.LayoutParams object, Integer value) {
		// Changing the field alone causes no layout pass; GrowingLayoutAnimationEndListener
		// requests it each frame.
		object.height = value.intValue();
	}
	
	LegacyLayoutHeightProperty(Class<Integer> type, String name) {
		super(type, name);
	}
}
