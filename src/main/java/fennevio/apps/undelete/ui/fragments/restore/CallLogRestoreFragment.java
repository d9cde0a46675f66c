/*
 * Lists call-log entries read from stored databases or files in a selectable recycler list, then
 * exports the selected entries or inserts them into the system call log. The base-class hooks
 * supply the readers and the SELECT * queries, while parseCells and readCells turn each cursor row
 * into a CallLogEntry that keeps its values in a map keyed by CallLogTable column names.
 * removeCell adds the "numberFormatted" and "displayName" keys, which getFormattedNumber and
 * getDisplayName read back later. updateActionMode starts, retitles or finishes the contextual
 * action mode to match the selection count, and its export item opens ExportSelectFragment. Both
 * export paths run their task under a progress dialog, and restoreSelectedToSystemLog first checks
 * the purchase state.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.DatabaseCursor;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.storage.sqlite.records.CallLogTable;
import fennevio.apps.undelete.storage.sqlite.records.RecordCursor;
import fennevio.apps.undelete.ui.base.FragmentHostActivity;
import fennevio.apps.undelete.ui.base.PurchaseDialogs;
import fennevio.apps.undelete.ui.base.SelectableAdapter;
import fennevio.apps.undelete.ui.base.UnlockDialogHost;
import fennevio.apps.undelete.util.AppSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Formatter;
import java.util.HashSet;
import java.util.List;

import tiny.lib.kt.ext.AndroidExtensions;
import tiny.lib.kt.ext.dialog.Bindings;
import tiny.lib.kt.dialog.ProgressDialogPresenter;
import tiny.lib.kt.dialog.ProgressDialogProvider;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.app.FragmentLoaderKt;
import tiny.lib.views.recycler.superrecyclerview.SuperRecyclerView;

public final class CallLogRestoreFragment extends BaseRestoreSupportFragment implements
		UnlockDialogHost {
	public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CallLogRestoreFragment.class);

	/**
	 * Holds one property reference, for itemsView, and getItemsView reads index 0.
	 */
	private static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
	static {
		properties[0] = new kotlin.jvm.internal.PropertyReference1Impl(CallLogRestoreFragment.class, "itemsView", "getItemsView()Ljava/lang/Object;", 0);
	}

	private boolean actionModeActive;
	private ActionMode actionMode;
	/**
	 * The only constructor sets this to true and nothing here changes it.
	 */
	private final boolean initialized;
	private final kotlin.properties.ReadOnlyProperty<? super CallLogRestoreFragment, ? extends SuperRecyclerView> itemsViewDelegate;
	private final CallLogAdapter adapter;
	/**
	 * Limits the base class to a single file type, CALL_LOGS_DB, returned by getFileTypes.
	 */
	private final FileType[] fileTypes;
	/**
	 * Built from CallLogTable.COLUMNS.getDbName() and handed out by notificationManager().
	 */
	private final String tableName;

	public CallLogRestoreFragment() {
		initialized = true;
		itemsViewDelegate = FragmentLoaderKt.createLoader(this, null, 1);
		adapter = new CallLogAdapter(this);
		fileTypes = new FileType[]{FileType.CALL_LOGS_DB};
		tableName = CallLogTable.COLUMNS.getDbName();
	}

	// Accessors used by the helper classes of this fragment
	public static final CallLogAdapter getAdapter(CallLogRestoreFragment fragment) {
		return fragment.adapter;
	}

	public static final String getDisplayName(CallLogRestoreFragment fragment, DatabaseSession row) {
		return fragment.getDisplayName(row);
	}

	public static final String getFormattedNumber(CallLogRestoreFragment fragment, DatabaseSession row) {
		return fragment.getFormattedNumber(row);
	}

	/**
	 * Forwards to restoreSelectedToSystemLog, which checks the purchase state first.
	 */
	public static final void exportItems(CallLogRestoreFragment fragment) {
		fragment.restoreSelectedToSystemLog();
	}

	public static final long getDate(CallLogRestoreFragment fragment, DatabaseSession row) {
		return fragment.getDate(row);
	}

	public static final int getType(CallLogRestoreFragment fragment, DatabaseSession row) {
		return fragment.getType(row);
	}

	/**
	 * The value comes from getDuration, that is, CallLogTable.COLUMNS.readDuration on the row.
	 */
	public static final long getId(CallLogRestoreFragment fragment, DatabaseSession row) {
		return fragment.getDuration(row);
	}

	public static final String getNumber(CallLogRestoreFragment fragment, DatabaseSession row) {
		return fragment.getNumber(row);
	}

	protected final SuperRecyclerView getItemsView() {
		return itemsViewDelegate.getValue(this, properties[0]);
	}

	/**
	 * Returns the action-mode flag that setActionModeActive writes.
	 */
	protected final boolean getRefCounts() {
		return this.actionModeActive;
	}

	protected final void setActionModeActive(boolean actionModeActive) {
		this.actionModeActive = actionModeActive;
	}

	protected final void setActionMode(ActionMode actionMode) {
		this.actionMode = actionMode;
	}

	@Override
	protected FileType[] getFileTypes() {
		return this.fileTypes;
	}

	@Override
	protected String notificationManager() {
		return this.tableName;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		// The view is reset and refreshed before it gets its layout manager and adapter.
		getItemsView().reset();
		getItemsView().refresh();
		getItemsView().setLayoutManager(layoutManager);
		getItemsView().setAdapter(adapter);
		((SelectableAdapter) adapter).setSelectionListener(new ItemSelectionChangedAction(this));
		loadState(savedInstanceState);
	}

	@Override
	protected Comparator<DatabaseSession> getCellComparator() {
		return (Comparator) new CallLogComparator(this);
	}

	@Override
	protected RecordCursor getRecordReader(Database db) {
		return new CallLogTable(db);
	}

	@Override
	protected RecordCursor getTableReader(String file) throws Throwable {
		return new CallLogTable(file);
	}

	@Override
	protected List<DatabaseSession> parseCells(Cursor cursor) {
		// getColumnIndex returns -1 for a column the cursor lacks.
		int numberIndex = cursor.getColumnIndex(CallLog.Calls.NUMBER);
		int dateIndex = cursor.getColumnIndex(CallLog.Calls.DATE);
		int typeIndex = cursor.getColumnIndex(CallLog.Calls.TYPE);
		int durationIndex = cursor.getColumnIndex(CallLog.Calls.DURATION);
		int idIndex = cursor.getColumnIndex("_id");
		ArrayList list = new ArrayList<>();
		// On an empty cursor moveToFirst is false, so the loop is skipped and an empty list comes
		// back.
		if (cursor.moveToFirst()) {
			do {
				// Each row becomes one entry keyed by its _id with four map values. For example, a
				// row with _id 5, number "123", type 1, duration 30 and date d gives
				// CallLogEntry(5, {number:"123", type:1, duration:30L, date:d}).
				list.add(new CallLogEntry(cursor.getLong(idIndex),
						(java.util.Map) kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getNumberColumn(),
								(Object) cursor.getString(numberIndex)),
						kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getTypeColumn(),
								(Object) Integer.valueOf(cursor.getInt(typeIndex))),
						kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getDurationColumn(),
								(Object) Long.valueOf(cursor.getLong(durationIndex))),
						kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getDateColumn(),
								(Object) Long.valueOf(cursor.getLong(dateIndex))))));
			} while (cursor.moveToNext());
		}
		// Returns a new list that holds only the non-null elements.
		List result = kotlin.collections.CollectionsKt.filterNotNull((Iterable) list);
		if (AdLogger.DEBUG) {
			AndroidExtensions.logDebug(this, "Found " + result.size() + " existing messages", (Throwable) null);
		}
		return result;
	}

	@Override
	protected List<DatabaseSession> readCells(DatabaseCursor cursor) {
		// Works like parseCells, but reads the app's DatabaseCursor and looks up columns by
		// CallLogTable names instead of CallLog.Calls constants.
		int numberIndex = cursor.getColumnIndex(CallLogTable.COLUMNS.getNumberColumn());
		int dateIndex = cursor.getColumnIndex(CallLogTable.COLUMNS.getDateColumn());
		int typeIndex = cursor.getColumnIndex(CallLogTable.COLUMNS.getTypeColumn());
		int durationIndex = cursor.getColumnIndex(CallLogTable.COLUMNS.getDurationColumn());
		int idIndex = cursor.getColumnIndex("_id");
		ArrayList list = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				list.add(new CallLogEntry(cursor.getLong(idIndex),
						(java.util.Map) kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getNumberColumn(),
								(Object) cursor.getString(numberIndex)),
						kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getTypeColumn(),
								(Object) Integer.valueOf(cursor.getInt(typeIndex))),
						kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getDurationColumn(),
								(Object) Long.valueOf(cursor.getLong(durationIndex))),
						kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getDateColumn(),
								(Object) Long.valueOf(cursor.getLong(dateIndex))))));
			} while (cursor.moveToNext());
		}
		List result = kotlin.collections.CollectionsKt.filterNotNull((Iterable) list);
		if (AdLogger.DEBUG) {
			AndroidExtensions.logDebug(this, "Found " + result.size() + " existing messages", (Throwable) null);
		}
		return result;
	}

	// Adds the cell to the list as a call entry with its formatted number and contact name
	@Override
	protected void removeCell(DatabaseSession cell) {
		try {
			// The id is the adapter's current item count, so with 3 items already present the new
			// entry gets id 3.
			CallLogEntry toAdd = new CallLogEntry(adapter.getItems().size(),
					(java.util.Map) kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getNumberColumn(), (Object) getNumber(cell)),
					kotlin.TuplesKt.to((Object) "numberFormatted", (Object) formatPhoneNumber(getNumber(cell))),
					kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getTypeColumn(), (Object) Integer.valueOf(getType(cell))),
					kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getDurationColumn(), (Object) Long.valueOf(getDuration(cell))),
					kotlin.TuplesKt.to((Object) CallLogTable.COLUMNS.getDateColumn(), (Object) Long.valueOf(getDate(cell))),
					kotlin.TuplesKt.to((Object) "displayName", (Object) lookUpContactName(getNumber(cell)))));
			// Posts the insert to the UI thread and blocks on get() until it finishes; a failure
			// from get() is rethrown through sneakyThrow without wrapping.
			AndroidExtensions.onUiThread(this, new AddEntryAction(this, toAdd)).get();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected final void selectItem(int position) {
		CallLogAdapter callLogAdapter = adapter;
		// position must be a valid index into the adapter's items, and calling it again on the
		// same item toggles the selection back.
		Object item = adapter.getItems().get(position);
		callLogAdapter.toggleSelected(item);
	}

	protected void inflateMenu(Menu menu) {
		AndroidExtensions.getMenuInflater((Activity) getActivity()).inflate(R.menu.message_restore_action_mode, menu);
	}

	protected void updateActionMode() {
		// There are three cases. With a selection and no mode, a mode is started, or left null
		// when there is no host activity. With a selection and a mode, only the title changes, for
		// example 3 selected gives cab_selected formatted with 3. With no selection, the mode is
		// finished.
		if (((SelectableAdapter) adapter).getSelected().size() > 0) {
			if (this.actionMode == null) {
				FragmentHostActivity host = getHostActivity();
				this.actionMode = host != null
						? AndroidExtensions.startActionMode((AppCompatActivity) host, new ActionModeSetup(this))
						: null;
			} else {
				ActionMode mode = this.actionMode;
				if (mode != null) {
					mode.setTitle(getString(R.string.cab_selected,
							Integer.valueOf(((SelectableAdapter) adapter).getSelected().size())));
				}
			}
		} else {
			ActionMode mode = this.actionMode;
			if (mode != null) {
				// The field itself is not cleared here; it is reset only through setActionMode.
				mode.finish();
			}
		}
	}

	protected final void onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case R.id.menu_export: {
				// Each click builds a new dialog; RefreshAction becomes the file callback and
				// ReloadAction the log callback.
				CallLogRestoreFragment$ExportSelectFragment fragment = new CallLogRestoreFragment$ExportSelectFragment();
				fragment.setFileCallback(new RefreshAction(this));
				fragment.setLogCallback(new ReloadAction(this));
				fragment.show(AndroidExtensions.getSupportFragmentManager(getActivity()),
						CallLogRestoreFragment$ExportSelectFragment.Companion.getTag());
				break;
			}
			default:
				break;
		}
	}

	private final void restoreSelectedToSystemLog() {
		// When not purchased, only the unlock dialog with EmptyAction appears and nothing is
		// inserted.
		if (!AppSettings.instance.isPurchased()) {
			showUnlockDialog(false, R.string.title_unlock_features, R.string.message_unlock_app_data_features,
					R.string.buy_now, R.string.no_thanks, EmptyAction.INSTANCE);
		} else {
			HashSet selected = ((SelectableAdapter) adapter).getSelected();
			Bindings.Companion.ensureInitialized();
			ProgressDialogPresenter presenter = new ProgressDialogPresenter();
			presenter.setTitle(R.string.working);
			presenter.setMessage(R.string.exporting_data);
			// The task gets the adapter's selected set as the insert input.
			presenter.setTask(new CallLogInsertAction(this, selected));
			new ProgressDialogProvider(presenter).show();
		}
	}

	protected void exportSelected() {
		// Because initialized is always true, this condition is false and the export branch runs
		// whatever the purchase state.
		if (!initialized && !AppSettings.instance.isPurchased()) {
			showUnlockDialog(false, R.string.title_unlock_features, R.string.message_unlock_app_data_features,
					R.string.buy_now, R.string.no_thanks, DoNothingAction.INSTANCE);
		} else {
			// The selection is copied into a list because a set cannot be sorted; the copy is
			// ordered by CallLogDateComparator.
			List<DatabaseSession> items = sortItems((List) new ArrayList((Collection) ((SelectableAdapter) adapter)
					.getSelected()));
			// The builder starts with a capacity of 30 and the Formatter writes into it; the
			// export task receives both.
			StringBuilder sb = new StringBuilder(30);
			Formatter fmt = new Formatter(sb);
			Bindings.Companion.ensureInitialized();
			ProgressDialogPresenter presenter = new ProgressDialogPresenter();
			presenter.setTitle(R.string.working);
			presenter.setMessage(R.string.exporting_data);
			presenter.setTask(new ExportCallLogAction(this, items, sb, fmt));
			new ProgressDialogProvider(presenter).show();
		}
	}

	protected final List<DatabaseSession> sortItems(List<DatabaseSession> items) {
		// Sorts in place and returns the same list object.
		Collections.sort(items, (Comparator) new CallLogDateComparator(this));
		return items;
	}

	@Override
	protected void reload() {
		try {
			// Sorts a copy, so the adapter's own list is not reordered off the UI thread; the
			// UI-thread action then gets the sorted copy and this thread waits for it.
			ArrayList items = new ArrayList<>((Collection) adapter.getItems());
			sortItems((List) items);
			AndroidExtensions.onUiThread(this, new AddAllEntriesAction(this, items)).get();
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected Cursor queryCursor(SQLiteDatabase db) {
		// Reads every row of the call-log table; the table name comes from a constant and there
		// are no bound arguments.
		return db.rawQuery("SELECT * FROM " + CallLogTable.COLUMNS.getTableName(), (String[]) null);
	}

	@Override
	protected DatabaseCursor getRowReader(Database db) {
		// The same query as queryCursor, run through the app's Database wrapper.
		return db.rawQuery("SELECT * FROM " + CallLogTable.COLUMNS.getTableName(), (String[]) null);
	}

	private final String getNumber(DatabaseSession row) {
		return CallLogTable.COLUMNS.readNumber(row);
	}

	private final String getDisplayName(DatabaseSession row) {
		Object value = row.query("displayName");
		// Returns null when the key is missing or its value is not a String.
		return value instanceof String ? (String) value : null;
	}

	private final long getDate(DatabaseSession row) {
		return CallLogTable.COLUMNS.readDate(row);
	}

	private final String getFormattedNumber(DatabaseSession row) {
		Object value = row.query("numberFormatted");
		String formatted = value instanceof String ? (String) value : null;
		// Rows from parseCells or readCells have no "numberFormatted" key, so for them this
		// returns the raw number.
		return formatted == null ? getNumber(row) : formatted;
	}

	private final int getType(DatabaseSession row) {
		return CallLogTable.COLUMNS.readType(row);
	}

	private final long getDuration(DatabaseSession row) {
		return CallLogTable.COLUMNS.readDuration(row);
	}

	@Override
	public void showUnlockDialog(boolean cancelable, int titleRes, int messageRes, int buyRes, int cancelRes,
			kotlin.jvm.functions.Function0<? extends kotlin.Unit> onPurchased) {
		// Passes every argument unchanged to PurchaseDialogs, with this fragment as the host.
		PurchaseDialogs.showUnlockDialog(this, cancelable, titleRes, messageRes, buyRes, cancelRes, onPurchased);
	}

	// Rethrows checked exceptions from Future.get() unchanged
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure turns the cast to T into a no-op, so the original Throwable is thrown unwrapped;
		// the RuntimeException return type lets callers write "throw sneakyThrow(...)".
		throw (T) thrown;
	}
}
