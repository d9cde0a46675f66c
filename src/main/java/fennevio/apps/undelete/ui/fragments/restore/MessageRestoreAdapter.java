/*
 * Adapter for an expandable list that shows MessageRestoreFragment's CellGroup list: one group row
 * per CellGroup and one child row per DatabaseSession cell. A group checkbox takes its state from
 * the group's expanded flag, and a child checkbox takes its state from the group's per-index
 * itemStates map. Unless getFlagOn or AppSettings.isPurchased2 is true, a group with more than two
 * cells shows only its first two cells plus a summary row. getChildCount, getChildId and
 * onBindChildViewHolder all have to apply that same test.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.CellGroup;
import fennevio.apps.undelete.ui.base.SelectableViewAdapter;
import fennevio.apps.undelete.util.AppSettings;
import tiny.lib.kt.dialog.AsyncContext;

import java.util.Formatter;
import java.util.List;

public final class MessageRestoreAdapter extends SelectableViewAdapter<DatabaseSession, GroupViewHolder, MessageEntryViewHolder> {

	@Override
	public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
		Object typeItem = GroupViewHolder.KOTLIN_CLASS;
		MessageRestoreFragment fragment = this.fragment;
		// The layout comes from the fragment. attachToRoot is false because the list attaches the
		// view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(this.fragment.getGroupItemLayout(), parent,
				false);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026tResource, parent, false)");
		return new GroupViewHolder(fragment, view);
	}

	@Override
	public boolean onCheckCanExpandOrCollapseGroup(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
		// Expanding or collapsing starts only when the touch point is outside the checkbox, so
		// checkbox taps go to GroupCheckClickListener instead.
		return holder.isPointOutsideCheckBox(x, y);
	}

	@Override
	public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition, int viewType) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
		holder.setItem(this.items.get(groupPosition));
		((SelectableViewHolder) holder).getCheckBox().setChecked(this.items.get(groupPosition).isExpanded());
		holder.getTitleView().setText((CharSequence) this.items.get(groupPosition).getDisplayName());
		// The subtitle uses the group's full cell count, not its row count. For example, a group
		// of 5 cells passes 5 to the plural even when only 3 child rows are shown.
		holder.getSubTitleView()
				.setText((CharSequence) fragment.getString(R.string.items_found_group,
						AsyncContext.instance.getResources().getQuantityString(R.plurals.items_found_quantity,
								this.items.get(groupPosition).getItems().size(),
								Integer.valueOf(this.items.get(groupPosition).getItems().size()))));
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The stable group id is the group's timestamp cast to long.
		return (long) (this.items.get(groupPosition).getTimestamp());
	}

	@Override
	public int getGroupItemViewType(int groupPosition) {
		return 0;
	}

	@Override
	public int getGroupCount() {
		return this.items.size();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// In limited mode the summary row's id is a fixed constant plus groupPosition, which gives
		// each group's summary row its own id. Real rows use the cell's count() value.
		return (((!this.fragment.getFlagOn() && !AppSettings.instance.isPurchased2())
				&& this.items.get(groupPosition).getItems().size() > 2) && childPosition == Math
						.min(3, this.items.get(groupPosition).getItems().size() + 1) - 1) ? 184549360L + groupPosition
								: ((DatabaseSession) this.items.get(groupPosition).getItems().get(childPosition)).count();
	}

	@Override
	public int getChildItemViewType(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public int getChildCount(int groupPosition) {
		// Example: with both flags off, 5 cells give min(3, 6) = 3 rows, two cells and the summary
		// row; 2 cells give 2 rows and no summary row. Because size is above 2 in that branch, the
		// min always yields 3.
		return ((this.fragment.getFlagOn() || AppSettings.instance.isPurchased2())
				|| this.items.get(groupPosition).getItems().size() <= 2)
						? this.items.get(groupPosition).getItems().size()
						: Math.min(3, this.items.get(groupPosition).getItems().size() + 1);
	}

	@Override
	public MessageEntryViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
		Object typeItem = MessageEntryViewHolder.TYPE_ITEM;
		MessageRestoreFragment fragment = this.fragment;
		View view = LayoutInflater.from(parent.getContext()).inflate(this.fragment.getChildItemLayout(), parent,
				false);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026tResource, parent, false)");
		return new MessageEntryViewHolder(fragment, view);
	}

	@Override
	public void onBindChildViewHolder(MessageEntryViewHolder holder, int groupPosition, int childPosition, int viewType) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
		// Limited mode: two children and a trailing "more items" row
		if ((!this.fragment.getFlagOn() && !AppSettings.instance.isPurchased2())
				&& this.items.get(groupPosition).getItems().size() > 2
				&& childPosition == Math.min(3, this.items.get(groupPosition).getItems().size() + 1) - 1) {
			// Summary row: it has no entry, and its date, checkbox and side mark are hidden. The
			// subtitle counts the cells not shown, so 5 cells report 5 - 2 = 3 more.
			holder.setEntry(null);
			holder.getDateView().setVisibility(View.GONE);
			holder.getSubtitleView()
					.setText((CharSequence) fragment.getString(R.string.items_found_more,
							AsyncContext.instance.getResources().getQuantityString(R.plurals.items_found_more_quantity,
									this.items.get(groupPosition).getItems().size() - 2,
									Integer.valueOf(this.items.get(groupPosition).getItems().size() - 2))));
			((SelectableViewHolder) holder).getCheckBox().setVisibility(View.GONE);
			holder.getSideMarkView().setVisibility(View.GONE);
			return;
		}
		DatabaseSession cell = (DatabaseSession) this.items.get(groupPosition).getItems().get(childPosition);
		// Date and checkbox are made visible again because a recycled summary row may have hidden
		// them.
		holder.getDateView().setVisibility(View.VISIBLE);
		((SelectableViewHolder) holder).getCheckBox().setVisibility(View.VISIBLE);
		holder.setEntry(cell);
		// The holder gets its group and child index, the same pair used below to read its
		// itemStates entry.
		holder.setSelection(this.items.get(groupPosition));
		holder.setItemIndex(childPosition);
		holder.getSideMarkView().setVisibility(View.VISIBLE);
		holder.getSubtitleView().setText(this.fragment.getCellDisplayName(cell));
		CheckBox checkBox = ((SelectableViewHolder) holder).getCheckBox();
		Boolean bool = (Boolean) this.items.get(groupPosition).getItemStates().get(childPosition);
		// A missing itemStates entry means unchecked.
		checkBox.setChecked(bool != null ? bool.booleanValue() : false);
		long timestamp = this.fragment.getCellTimestamp(cell);
		// statusFormatter appends into statusBuilder, so the builder is emptied first; otherwise
		// text from earlier binds would pile up. Equal start and end times format as a single date
		// and time.
		this.statusBuilder.setLength(0);
		DateUtils.formatDateRange((Context) AsyncContext.instance, this.statusFormatter, timestamp, timestamp,
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
		holder.getDateView().setText((CharSequence) this.statusFormatter.toString());
		BoxType cellType = this.fragment.getCellType(cell);
		// Inbox cells get the side mark turned 180 degrees and the incoming color; every other box
		// type gets 0 degrees and the outgoing color. Both branches set the rotation, so a
		// recycled view never keeps the other direction.
		switch (cellType) {
		case Inbox:
			ViewCompat.setRotation((View) holder.getSideMarkView(), 180F);
			holder.getSideMarkView().setColorFilter(getIncomingColor());
			break;
		default:
			ViewCompat.setRotation((View) holder.getSideMarkView(), 0F);
			holder.getSideMarkView().setColorFilter(getOutgoingColor());
			break;
		}
	}

	public final int getIncomingColor() {
		// The first call runs IncomingColorProvider; later calls return the value cached by the
		// lazy.
		return ((Number) this.incomingColor.getValue()).intValue();
	}

	public final int getOutgoingColor() {
		return ((Number) this.outgoingColor.getValue()).intValue();
	}

	public final List<CellGroup> getGroups() {
		return this.items;
	}

	public final void setGroups(List<CellGroup> items) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(items, "<set-?>");
		this.items = items;
	}

	public MessageRestoreAdapter(MessageRestoreFragment fragment, List items) {
		super();
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(items, "items");
		this.fragment = fragment;
		this.items = items;
		this.incomingColor = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new IncomingColorProvider(this));
		this.outgoingColor = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new OutgoingColorProvider(this));
		// One builder and one Formatter are reused for every child bind instead of allocating new
		// ones per row.
		this.statusBuilder = new StringBuilder(50);
		this.statusFormatter = new Formatter((Appendable) this.statusBuilder);
		// Stable ids let the list match rows across changes using getGroupId and getChildId.
		setHasStableIds(true);
	}

	public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MessageRestoreAdapter.class);
	private static final kotlin.reflect.KProperty[] PROPERTIES = new kotlin.reflect.KProperty[] { new kotlin.jvm.internal.PropertyReference1Impl(MessageRestoreAdapter.class, "inboxColor", "getInboxColor()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(MessageRestoreAdapter.class, "outboxColor", "getOutboxColor()Ljava/lang/Object;", 0) };
	final MessageRestoreFragment fragment;
	private List<CellGroup> items;
	private final kotlin.Lazy<Integer> incomingColor;
	private final kotlin.Lazy<Integer> outgoingColor;
	private final StringBuilder statusBuilder;
	private final Formatter statusFormatter;
}
