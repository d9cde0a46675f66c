/*
 * Holds one group row of the restore list: the title and subtitle views, the checkbox from
 * SelectableViewHolder, and the CellGroup currently bound to the row. The adapter calls setItem on
 * every bind. The checkbox listener wired in the constructor reads that item back on click, so the
 * holder has to be bound before its checkbox can act.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.view.View;
import android.widget.TextView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.CellGroup;
import tiny.lib.kt.async.AsyncKt;

public final class GroupViewHolder extends SelectableViewHolder {

	public final TextView getTitleView() {
		return this.titleView;
	}

	public final TextView getSubTitleView() {
		return this.subTitleView;
	}

	public final void setItem(CellGroup item) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "<set-?>");
		selectionState.setValue(this, PROPERTIES[0], item);
	}

	public final CellGroup getItem() {
		// Reading before any setItem throws IllegalStateException from the notNull delegate.
		return selectionState.getValue(this, PROPERTIES[0]);
	}

	public GroupViewHolder(MessageRestoreFragment fragment, View view) {
		super(fragment, view);
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
		this.fragment = fragment;
		this.selectionState = kotlin.properties.Delegates.INSTANCE.notNull();
		this.titleView = (TextView) AsyncKt.findView(view, R.id.title);
		this.subTitleView = (TextView) AsyncKt.findView(view, R.id.subTitle);
		((View) getCheckBox()).setOnClickListener((View.OnClickListener) new GroupCheckClickListener(this));
	}

	public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GroupViewHolder.class);
	private static final kotlin.reflect.KProperty[] PROPERTIES = new kotlin.reflect.KProperty[] { new kotlin.jvm.internal.PropertyReference1Impl(GroupViewHolder.class, "item", "getItem()Ljava/lang/Object;", 0) };
	final MessageRestoreFragment fragment;
	/**
	 * Backing delegate for item; PROPERTIES[0] is the property reference passed to it on each get
	 * and set.
	 */
	private final kotlin.properties.ReadWriteProperty<? super Object, CellGroup> selectionState;
	private final TextView titleView;
	private final TextView subTitleView;
}
