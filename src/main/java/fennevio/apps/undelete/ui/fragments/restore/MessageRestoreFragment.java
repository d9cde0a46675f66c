/*
 * Shows message records grouped into an expandable list, lets the user select them through a
 * contextual action bar, and exports the groups once a purchase is confirmed. Subclasses supply
 * each record's name, key, timestamp, display name and box type, and this base builds, sorts and
 * removes groups from those values. In onViewCreated the item manager and layout manager are
 * created before setItems, because setItems reads them through not-null delegates. reload and
 * removeCell prepare data on the calling thread, then hand it to an async task and wait for it to
 * finish.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.CellGroup;
import fennevio.apps.undelete.ui.base.FragmentHostActivity;
import fennevio.apps.undelete.ui.base.PurchaseDialogs;
import fennevio.apps.undelete.ui.base.UnlockDialogHost;
import fennevio.apps.undelete.util.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Formatter;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ProgressDialogPresenter;
import tiny.lib.kt.dialog.ProgressDialogProvider;
import tiny.lib.misc.app.FragmentLoaderKt;
import tiny.lib.views.recycler.superrecyclerview.SuperRecyclerView;

import static kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull;
import static kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull;

public abstract class MessageRestoreFragment extends BaseRestoreSupportFragment implements UnlockDialogHost
{
	public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MessageRestoreFragment.class);

	/**
	 * Holds the current MessageRestoreAdapter. A not-null delegate throws if it is read before it
	 * is set, so getRefCounts only works after setItems has run.
	 */
	private final kotlin.properties.ReadWriteProperty<? super Object, MessageRestoreAdapter> cells = kotlin.properties.Delegates.INSTANCE.notNull();
	/**
	 * Supplies the SuperRecyclerView that is read through getItemsView; most view setup in this
	 * class goes through it.
	 */
	private final kotlin.properties.ReadOnlyProperty<? super MessageRestoreFragment, ? extends SuperRecyclerView> itemsView = FragmentLoaderKt.createLoader(this, null, 1);
	/**
	 * Set once in onViewCreated. setItems relies on it when it wraps the adapter, so it must be
	 * assigned first.
	 */
	private final kotlin.properties.ReadWriteProperty<? super Object, RecyclerViewExpandableItemManager> itemManager = kotlin.properties.Delegates.INSTANCE.notNull();
	/**
	 * Holds the wrapped adapter that the list view actually displays. setItems replaces it.
	 */
	private final kotlin.properties.ReadWriteProperty<? super Object, RecyclerView.Adapter<?>> adapter = kotlin.properties.Delegates.INSTANCE.notNull();
	private final kotlin.properties.ReadWriteProperty<? super Object, LinearLayoutManager> layoutManager = kotlin.properties.Delegates.INSTANCE.notNull();

	/**
	 * Not null while a contextual action bar has been started. This class never sets it back to
	 * null after finish(); only setActionMode does that.
	 */
	private @Nullable ActionMode actionMode;
	protected final void setActionMode(@Nullable ActionMode value)
	{
		actionMode = value;
	}

	private boolean selectionActive;
	protected final void setSelectionActive(boolean value)
	{
		selectionActive = value;
	}
	protected final boolean getSelectionActive()
	{
		return selectionActive;
	}

	protected boolean getFlagOn()
	{
		return flagOn;
	}

	/**
	 * Group and child row layouts that subclasses may override.
	 */
	protected int getGroupItemLayout()
	{
		return (R.layout.item_message_group);
	}

	protected int getChildItemLayout()
	{
		return (R.layout.item_message_child);
	}

	/**
	 * Returns the inner RecyclerView from the SuperRecyclerView. The Kotlin check throws if that
	 * view is null.
	 */
	protected final RecyclerView getItemsRecyclerView()
	{
		final RecyclerView recyclerView = getItemsView().getRecyclerView();
		checkExpressionValueIsNotNull(recyclerView, "itemsView.getRecyclerView()");
		return (recyclerView);
    }

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Lets the fragment receive options-menu callbacks.
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(final @NotNull View view, final @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		getItemsView().reset();
		getItemsView().refresh();

		// Gives the manager the saved state so that groups expanded before a recreation can come
		// back expanded.
		setItemManager(new RecyclerViewExpandableItemManager(savedInstanceState));
		// Vertical list, not reversed.
		setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		getItemsView().setLayoutManager(getLayoutManager());

		getItemsView().reset();
		getItemsView().refresh();

		final com.h6ah4i.android.widget.advrecyclerview.a.d_2 animator = new com.h6ah4i.android.widget.advrecyclerview.a.d_2();
		animator.setSupportsChangeAnimations(true);
		getItemsView().getRecyclerView().setItemAnimator(animator);

		// Resolve the divider drawable from the current theme
		Drawable divider;
		{
			// The attribute is resolved from the activity theme because no AttributeSet is given.
			// The drawable is read before recycle(), since the TypedArray cannot be used
			// afterwards.
			int[] attrs = new int[] { android.R.attr.listDivider };
			TypedArray typedArray = getActivity().obtainStyledAttributes((AttributeSet)null, attrs);
			divider = typedArray.getDrawable(0);
			typedArray.recycle();
		}

		getItemsRecyclerView().setHasFixedSize(false);
		getItemsView().addItemDecoration(new com.h6ah4i.android.widget.advrecyclerview.b.a_2(divider, true));

		// Attaches the manager to the inner RecyclerView before setItems builds the wrapped
		// adapter that it will drive.
		getItemManager().attachRecyclerView(getItemsView().getRecyclerView());

		// Starts with an empty list so that the cells and adapter delegates hold values before any
		// reload or selection callback reads them.
		setItems(new ArrayList<CellGroup>());
	}

	/**
	 * Sorts in place. Each group's items are ordered first, then the groups themselves, so the
	 * caller's list comes back reordered.
	 */
	protected void sortGroups(@NotNull List<CellGroup> groups)
	{
		checkParameterIsNotNull(groups, "groups");

		for(CellGroup cellGroup : groups)
			Collections.sort(cellGroup.getItems(), new DateComparator(this));

		Collections.sort(groups, new GroupDateComparator(this));
	}

	@Override
	protected void removeCell(final @NotNull DatabaseSession cell)
	{
		try
		{
			// The check sits inside the try, so a null cell's exception passes through sneakyThrow
			// unchanged.
			checkParameterIsNotNull(cell, "cell");

			String cellName = getCellName(cell);
			final String key = getGroupKey(cellName);
			final String displayName = formatPhoneNumber(cellName);

			// A mutable holder lets the async task read the matched group. Its element stays null
			// when no existing group has this key.
			final Ref.ObjectRef<CellGroup> group = new Ref.ObjectRef<CellGroup>();
			CellGroup found = null;
			// Linear scan that stops at the first group whose key is equal to the derived key.
			for(CellGroup item : getRefCounts().getGroups())
			{
				if(Intrinsics.areEqual(item.getKey(), key))
				{
					found = item;
					break;
				}
			}
			group.element = found;

			// get() waits for the task to finish. Any throwable from it, checked ones included,
			// reaches the catch and is rethrown unwrapped.
			AsyncKt.doAsync(this, new RestoreItemTask(this, cell, group, cellName, key, displayName)).get();
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected void reload()
	{
		try
		{
			// Copies the groups so that sorting does not reorder the adapter's own list before
			// RefreshListAction applies the new order.
			final ArrayList<CellGroup> items = new ArrayList<CellGroup>(getRefCounts().getGroups());

			sortGroups(items);

			AsyncKt.doAsync(this, new RefreshListAction(this, items)).get();
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	protected void populateActionMenu(final @NotNull Menu menu)
	{
		checkParameterIsNotNull(menu, "menu");

		AsyncKt.getMenuInflater(getActivity()).inflate(R.menu.message_restore_action_mode, menu);
	}

	/**
	 * Three cases: a selection exists and no bar is open, so one is started; a selection exists
	 * and a bar is open, so its title is updated (for example to the count 3); nothing is
	 * selected, so the bar is finished. No title is set on the call that starts the bar.
	 */
	protected void updateActionMode()
	{
		if (getRefCounts().getSelected().size() > 0)
		{
			if(actionMode == null)
			{
				FragmentHostActivity host = getHostActivity();
				// With no host activity the field stays null, so the next call tries to start the
				// bar again.
				actionMode = host != null ?
						AsyncKt.startActionMode((AppCompatActivity)host, new ActionModeConfigurator(this)) :
						null;
			}
			else if(actionMode != null)
			{
                // Reads the field into a local before calling it, as the Kotlin-style null checks
                // elsewhere do.
                ActionMode temp = actionMode;
                if(temp != null)
                    temp.setTitle(getString(R.string.cab_selected, getRefCounts().getSelected().size()));
			}
		}
		else
		{
			if(actionMode != null)
			{
                ActionMode temp = actionMode;
                if(temp != null)
                    temp.finish();
			}
		}
	}

	private boolean flagOn;
	protected void onActionItemClicked(final @NotNull ActionMode actionMode,
									   final @NotNull MenuItem menuItem)
	{
		checkParameterIsNotNull(actionMode, "actionMode");
		checkParameterIsNotNull(menuItem, "menuItem");

		// Only the export item is handled; other item IDs are ignored.
		switch (menuItem.getItemId())
		{
			case R.id.menu_export:
			{
				exportData();
				break;
			}
			default:
				break;
		}
	}

    protected void exportData()
    {
        // Without the premium purchase the unlock dialog is shown and the method returns before
        // any export work starts.
        if(!AppSettings.premium.isPurchased())
        {
            showUnlockDialog(false, R.string.title_unlock_features, R.string.message_unlock_app_data_features,
                    R.string.buy_now, R.string.no_thanks, NoOpDialogAction.INSTANCE);
            return;
        }

        // The builder and formatter are created here and passed to ExportMessagesAction; 30 is
        // only the builder's starting capacity.
        final StringBuilder sb = new StringBuilder(30);
        final Formatter formatter = new Formatter(sb);
        AsyncContext.Companion.prepare();
        final ProgressDialogPresenter dialog = new ProgressDialogPresenter();

        dialog.setTitle(R.string.working);
        dialog.setMessage(R.string.exporting_data);
        // The closure receives the adapter's live group list, not a copy.
        dialog.setClosure(new ExportMessagesAction(this, getRefCounts().getGroups(), sb, formatter));
        new ProgressDialogProvider(dialog).show();
    }

	@Override
	public boolean canExit()
	{
        // When an action bar is open, finishing it uses up this exit request and false is
        // returned; otherwise the parent decides.
        boolean canExit = false;
		if(actionMode != null)
		{
            ActionMode temp = actionMode;
            if(temp != null)
                temp.finish();
		}
		else
            canExit = super.canExit();

        return canExit;
	}

	protected void setItems(final @NotNull List<CellGroup> items)
	{
		checkParameterIsNotNull(items, "items");

		// Builds a new adapter on every call, replacing the old one, so the selection listener has
		// to be registered again on the new adapter.
		setCells(new MessageRestoreAdapter(this, items));
		getRefCounts().setSelectionListener(new ItemClickHandler(this));

		// The manager wraps the adapter with group expand and collapse handling; the view shows
		// the wrapper, not the raw adapter.
		final RecyclerView.Adapter<?> wrapped = getItemManager().createWrappedAdapter(getRefCounts());
		checkExpressionValueIsNotNull(wrapped, "itemManager.createWrappedAdapter(adapter)");
		setAdapter(wrapped);

		getItemManager().a(new ExpandListener(this));
		getItemsView().setAdapter(getAdapter());
	}

	protected abstract @NotNull String getCellName(final @NotNull DatabaseSession cell);

	protected abstract long getCellTimestamp(final @NotNull DatabaseSession cell);

	protected abstract @NotNull String getCellKey(final @NotNull DatabaseSession cell);

	/**
	 * Receives the value from getCellName, so records whose names map to the same key share one
	 * group.
	 */
	protected abstract @NotNull String getGroupKey(final @NotNull String cellName);

	protected abstract @NotNull CharSequence getCellDisplayName(final @NotNull DatabaseSession cell);

	protected abstract @NotNull BoxType getCellType(final @NotNull DatabaseSession cell);

	@Override
	protected @NotNull Comparator<DatabaseSession> getCellComparator()
	{
		return (new MessageComparator(this));
	}

	/**
	 * Returns true only when it creates a new group. When an existing group is passed, a record is
	 * skipped as a duplicate if some item has the same timestamp, display-name text and box type.
	 * For example, timestamp 1000, "Alice", inbox matching an existing item means nothing is
	 * added, and false is returned either way.
	 */
	protected boolean addCellToGroup(final @NotNull DatabaseSession cell,
									 final @NotNull List<CellGroup> groups,
									 final @Nullable CellGroup cellGroup,
									 final int timestamp,
									 final @NotNull String number,
									 final @NotNull String key,
									 final @NotNull String displayName)
	{
		checkParameterIsNotNull(cell, "cell");
		checkParameterIsNotNull(groups, "groups");
		checkParameterIsNotNull(number, "number");
		checkParameterIsNotNull(key, "key");
		checkParameterIsNotNull(displayName, "displayName");

		if(cellGroup != null)
		{
			DatabaseSession temp = null;
			for(DatabaseSession cell2 : cellGroup.getItems())
			{
				if(getCellTimestamp(cell2) == getCellTimestamp(cell)
						&& Intrinsics.areEqual(getCellDisplayName(cell2).toString(), getCellDisplayName(cell).toString())
						&& Intrinsics.areEqual(getCellType(cell2), getCellType(cell)))
				{
					temp = cell2;
					break;
				}
			}

			// Cells already present in the existing group are not added twice
			if (temp == null)
				cellGroup.getItems().add(cell);

			return (false);
		}

		// The new group takes the given timestamp and is appended at the end of the list; it stays
		// unordered until sortGroups runs.
		final CellGroup newGroup = new CellGroup(key, displayName);
		newGroup.setTimestamp(timestamp);
		groups.add(newGroup);
		newGroup.getItems().add(cell);
		return (true);
	}
	
	protected final void setLayoutManager(@NotNull LinearLayoutManager value)
	{
		// Throws on null, as the Kotlin setters do, before storing the value in its delegate.
		checkParameterIsNotNull(value, "<set-?>");
		this.layoutManager.setValue(this, PROPERTIES[4], value);
	}

	protected final void setAdapter(@NotNull RecyclerView.Adapter<?> value)
	{
		checkParameterIsNotNull(value, "<set-?>");
		this.adapter.setValue(this, PROPERTIES[3], value);
	}

	protected final void setItemManager(@NotNull RecyclerViewExpandableItemManager value)
	{
		checkParameterIsNotNull(value, "<set-?>");
		this.itemManager.setValue(this, PROPERTIES[2], value);
	}

	protected final void setCells(@NotNull MessageRestoreAdapter value)
	{
		checkParameterIsNotNull(value, "<set-?>");
		this.cells.setValue(this, PROPERTIES[0], value);
	}

	@Override
	public void showUnlockDialog(final boolean unlockAllFeatures,
								 final int titleTextId,
								 final int descriptionTextId,
								 final int buyButtonTextId,
								 final int cancelButtonTextId,
								 @NotNull Function0<? extends Unit> onPurchased)
	{
		checkParameterIsNotNull(onPurchased, "onPurchased");
		// Passes this fragment and every argument on to PurchaseDialogs unchanged.
		PurchaseDialogs.showUnlockDialog(this, unlockAllFeatures, titleTextId, descriptionTextId, buyButtonTextId, cancelButtonTextId, onPurchased);
	}

	/**
	 * Returns the MessageRestoreAdapter held in cells; it throws if setCells has not run yet.
	 */
	protected final MessageRestoreAdapter getRefCounts()
	{
		return (MessageRestoreAdapter)this.cells.getValue(this, PROPERTIES[0]);
	}

	protected final SuperRecyclerView getItemsView()
	{
		return (SuperRecyclerView)this.itemsView.getValue(this, PROPERTIES[1]);
	}

	protected final RecyclerViewExpandableItemManager getItemManager()
	{
		return (RecyclerViewExpandableItemManager)this.itemManager.getValue(this, PROPERTIES[2]);
	}

	protected final RecyclerView.Adapter<?> getAdapter()
	{
		return (RecyclerView.Adapter)this.adapter.getValue(this, PROPERTIES[3]);
	}

	protected final LinearLayoutManager getLayoutManager()
	{
		return (LinearLayoutManager)this.layoutManager.getValue(this, PROPERTIES[4]);
	}

	// Rethrows any throwable, checked ones included, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	/**
	 * The delegate accessors pick entries by fixed position: 0 cells, 1 itemsView, 2 itemManager,
	 * 3 adapter, 4 layoutManager. Reordering this array would change the entry each delegate
	 * receives.
	 */
	private static final KProperty[] PROPERTIES = new KProperty[] { new PropertyReference1Impl(MessageRestoreFragment.class, "adapter", "getAdapter()Ljava/lang/Object;", 0), new PropertyReference1Impl(MessageRestoreFragment.class, "itemsView", "getItemsView()Ljava/lang/Object;", 0), new PropertyReference1Impl(MessageRestoreFragment.class, "itemManager", "getItemManager()Ljava/lang/Object;", 0), new PropertyReference1Impl(MessageRestoreFragment.class, "wrappedAdapter", "getWrappedAdapter()Ljava/lang/Object;", 0), new PropertyReference1Impl(MessageRestoreFragment.class, "layoutManager", "getLayoutManager()Ljava/lang/Object;", 0) };
}
