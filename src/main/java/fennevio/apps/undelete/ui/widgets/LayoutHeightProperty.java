/*
 * A platform Property that exposes LayoutParams.height as an Integer, so ObjectAnimator can
 * animate a child's layout height. get and set delegate to getHeight and setHeight.
 */
package fennevio.apps.undelete.ui.widgets;

import android.util.Property;
import android.view.ViewGroup;

final class LayoutHeightProperty extends Property<ViewGroup.LayoutParams,Integer> {

	@Override
	public Integer get(ViewGroup.LayoutParams object) {
		return getHeight(object);
	}

	@Override
	public void set(ViewGroup.LayoutParams object, Integer value) {
		setHeight(object, value);
	}
	
	public Integer getHeight(ViewGroup.LayoutParams object) {
		return object.height;
	}
	
	public void setHeight(ViewGroup.LayoutParams object, Integer value) {
		// Unboxes the value. Setting the field alone triggers no layout; the update listener
		// requests that.
		object.height = value;
	}

	LayoutHeightProperty(Class<Integer> type, String name) {
		super(type, name);
	}
}
