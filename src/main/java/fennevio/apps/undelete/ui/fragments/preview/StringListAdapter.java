/*
 * String adapter whose rows are single TextViews inflated from the layout given at construction.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

final class StringListAdapter extends ArrayAdapter<String> {
	
	public static final KClass logger = Reflection.getOrCreateKotlinClass(StringListAdapter.class);
	
	private final int layoutResId;
	
	public StringListAdapter(Context context, int layoutRes) {
		// Resource 0 goes to the base class because getView inflates its rows itself from
		// layoutResId.
		super(context, 0);
		this.layoutResId = layoutRes;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView. Otherwise a new row is inflated
		// but not attached, since the list attaches it.
		final TextView view = (TextView) (!(convertView instanceof TextView) ? null : convertView);
		TextView textView = view != null ? view
				: (TextView) LayoutInflater.from(parent.getContext())
						.inflate(layoutResId, parent, false);
		if (textView == null) {
			throw new NullPointerException();
		}
		textView.setText(getItem(position));
		return textView;
	}
	
}
