/*
 * Shows each string of an ArrayAdapter as one TextView row, inflated from a layout resource given
 * at construction.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.TypeCastException;

final class LineAdapter extends ArrayAdapter<String> {
	public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LineAdapter.class);
	private final int layoutResId;

	public LineAdapter(Context context, int layoutResId) {
		// Resource 0 goes to the superclass because getView inflates layoutResId itself and never
		// uses the default row.
		super(context, 0);
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
		this.layoutResId = layoutResId;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
		// A recycled row is reused only if it is a TextView; anything else, including null, leads
		// to a fresh inflation.
		TextView textView = (TextView) (!(view instanceof TextView) ? null : view);
		if (textView == null) {
			Context context = viewGroup.getContext();
			if (context == null) {
				kotlin.jvm.internal.Intrinsics.throwNpe();
			}
            // attachToRoot is false, so the parent's layout params apply while the ListView adds
            // the row itself. The layout's root must be a TextView, or the cast below throws
            // ClassCastException.
            View inflate = LayoutInflater.from(context).inflate(this.layoutResId, viewGroup, false);
            if (inflate == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            View row = inflate;
            if (row == null) {
                throw new TypeCastException("android.view.View cannot be cast to android.widget.TextView");
			}
			textView = (TextView) row;
		}

		String line = getItem(position);

		textView.setText(line);

		View rowView = textView;

		return rowView;
	}
}
