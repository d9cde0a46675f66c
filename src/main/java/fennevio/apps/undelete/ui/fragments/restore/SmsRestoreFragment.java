/*
 * Specializes MessageRestoreFragment for SMS. It supplies the scanned file type and the table
 * readers, and turns rows from either an Android Cursor or a DatabaseCursor into CallLogEntry
 * records. The getters read address, body, date and box type back out of those records. A chosen
 * record is written into the system SMS provider by insertMessage, which is reached through the
 * static insertCell. Export goes through startExport, which checks a purchase flag and then runs
 * RestoreSmsTask over the selected groups under a progress dialog. The action mode's export item
 * opens SmsExportSelectFragment with both of these paths attached.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.DatabaseCursor;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.storage.sqlite.records.RecordCursor;
import fennevio.apps.undelete.storage.sqlite.records.SmsTable;
import fennevio.apps.undelete.ui.base.FragmentHostActivity;
import fennevio.apps.undelete.ui.fragments.SmsExportSelectFragment;
import fennevio.apps.undelete.util.AppSettings;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ProgressDialogPresenter;
import tiny.lib.kt.dialog.ProgressDialogProvider;
import tiny.lib.log.AdLogger;
import tiny.lib.phone.b.MessageColumns;
import tiny.lib.phone.b.SmsColumns;
import tiny.lib.phone.a.NumberUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

public final class SmsRestoreFragment extends MessageRestoreFragment {

    /**
     * Holds a single file type and is returned as the same array on every getFileTypes call.
     */
    private final FileType[] fileTypes = {FileType.MESSAGES_DB};

    /**
     * Taken once from the SMS schema when the fragment is built, and returned by
     * notificationManager.
     */
    private final String tableName = SmsTable.SCHEMA.getDbName();

    // Static entry points to the private export and insert methods.
    public static final void runExport(SmsRestoreFragment fragment) {
        fragment.startExport();
    }

    /**
     * Each call inserts exactly one new row into the system SMS provider.
     */
    public static final void insertCell(SmsRestoreFragment fragment, DatabaseSession msg) {
        fragment.insertMessage(msg);
    }

    @Override
    protected FileType[] getFileTypes() {
        return fileTypes;
    }

    @Override
    protected String notificationManager() {
        return tableName;
    }

    /**
     * Opens a reader from a file path and may throw, unlike getRecordReader, which wraps a
     * Database that is already open.
     */
    @Override
    protected RecordCursor getTableReader(String file) throws Throwable {
        return new SmsTable(file);
    }

    @Override
    protected RecordCursor getRecordReader(Database db) {
        return new SmsTable(db);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        ActionBar actionBar;
        FragmentHostActivity host = getHostActivity();

        // The subtitle is set only when there is a host activity and that activity has a support
        // action bar; the action bar is assigned inside the condition.
        if (host != null && (actionBar = AsyncKt.getSupportActionBar((AppCompatActivity) host)) != null) {
            actionBar.setSubtitle((CharSequence) getStringExtra((Bundle) null));
        }

    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadState(savedInstanceState);
    }

    /**
     * Reads every column of the SMS table with no filter. parseCells looks columns up by name, so
     * the result must include body, address, date, type and _id.
     */
    @Override
    protected Cursor queryCursor(SQLiteDatabase db) {

        return db.rawQuery("SELECT * FROM " + SmsTable.SCHEMA.getTableName(), null);

    }

    @Override
    protected DatabaseCursor getRowReader(Database db) {
        return db.rawQuery("SELECT * FROM " + SmsTable.SCHEMA.getTableName(), null);
    }

    /**
     * Returns "" when the address is missing or is not a String, whereas getCellKey falls back to
     * "<unknown>".
     */
    @Override
    protected String getCellName(DatabaseSession cellData) {
        Object num = cellData.query(SmsTable.SCHEMA.getAddressColumn());
        return num instanceof String ? (String) num : "";
    }

    /**
     * Groups are keyed by the address after formatPhoneNumberToRaw, not by its raw text.
     */
    @Override
    protected String getGroupKey(String value) {

        return NumberUtils.formatPhoneNumberToRaw(value);
    }

    @Override
    protected List<DatabaseSession> parseCells(Cursor cursor) {

        // Columns are found by the platform MessageColumns names, but the values are stored under
        // the SmsTable schema names, so the getters below use one set of keys whatever the source.
        int bodyIndex = cursor.getColumnIndex(MessageColumns.BODY);
        int addressIndex = cursor.getColumnIndex(MessageColumns.ADDRESS);
        int dateIndex = cursor.getColumnIndex(MessageColumns.DATE);
        int typeIndex = cursor.getColumnIndex(MessageColumns.TYPE);
        int idIndex = cursor.getColumnIndex("_id");

        List<CallLogEntry> list = new ArrayList<>();
        // On an empty cursor, moveToFirst returns false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {

                long recordId = cursor.getLong(idIndex);

                // Type is boxed as an Integer and date as a Long; getCellType and insertMessage
                // check for Integer, and getCellTimestamp checks for Number.
                CallLogEntry e = new CallLogEntry(recordId,
                        kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to(SmsTable.SCHEMA.getBodyColumn(), cursor.getString(bodyIndex)),
                                kotlin.TuplesKt.to(SmsTable.SCHEMA.getTypeColumn(), cursor.getInt(typeIndex)),
                                kotlin.TuplesKt.to(SmsTable.SCHEMA.getAddressColumn(), cursor.getString(addressIndex)),
                                kotlin.TuplesKt.to(SmsTable.SCHEMA.getDateColumn(), cursor.getLong(dateIndex))
                        ));

                list.add(e);

            } while (cursor.moveToNext());
        }

        List ret = kotlin.collections.CollectionsKt.filterNotNull(list);

        if (AdLogger.DEBUG) {
            AsyncKt.log(this, "Found " + ret.size() + " existing messages", (Throwable) null);
        }

        return ret;

    }

    /**
     * Mirrors parseCells over a DatabaseCursor, but looks columns up by SmsTable names and passes
     * each entry through shouldInclude.
     */
    @Override
    protected List<DatabaseSession> readCells(DatabaseCursor cursor) {

        int bodyIndex = cursor.getColumnIndex(SmsTable.SCHEMA.getBodyColumn());
        int addressIndex = cursor.getColumnIndex(SmsTable.SCHEMA.getAddressColumn());
        int dateIndex = cursor.getColumnIndex(SmsTable.SCHEMA.getDateColumn());
        int typeIndex = cursor.getColumnIndex(SmsTable.SCHEMA.getTypeColumn());
        int idIndex = cursor.getColumnIndex("_id");

        List<CallLogEntry> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                long recordId = cursor.getLong(idIndex);

                CallLogEntry e = new CallLogEntry(recordId,
                        kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to(SmsTable.SCHEMA.getBodyColumn(), cursor.getString(bodyIndex)),
                                kotlin.TuplesKt.to(SmsTable.SCHEMA.getTypeColumn(), cursor.getInt(typeIndex)),
                                kotlin.TuplesKt.to(SmsTable.SCHEMA.getAddressColumn(), cursor.getString(addressIndex)),
                                kotlin.TuplesKt.to(SmsTable.SCHEMA.getDateColumn(), cursor.getLong(dateIndex))
                        ));

                list.add(e);

            } while (cursor.moveToNext());
        }

        List ret = kotlin.collections.CollectionsKt.filterNotNull(list);

        // Keep only the entries accepted by shouldInclude
        List<DatabaseSession> filtered = new ArrayList<>();
        for (Object item : ret) {
            CallLogEntry entry = (CallLogEntry) item;
            if (shouldInclude(entry)) {
                filtered.add(entry);
            }
        }
        ret = filtered;

        if (AdLogger.DEBUG) {
            AsyncKt.log(this, "Found " + ret.size() + " messages", (Throwable) null);
        }

        return ret;

    }

    /**
     * Row filter of readCells. Every row read there is a message, so none is dropped.
     */
    private boolean shouldInclude(CallLogEntry entry) {
        return true;
    }

    private void insertMessage(DatabaseSession msg) {

        ContentResolver cr = AsyncContext.instance.getContentResolver();

        // The initial capacity of 5 matches the five puts below.
        ContentValues values = new ContentValues(5);

        // Fallbacks come from the getters: a missing address is stored as "<unknown>", a missing
        // date as 0, and a missing body as "<no data>".
        values.put(MessageColumns.ADDRESS, getCellKey(msg));
        values.put(MessageColumns.DATE, getCellTimestamp(msg));
        values.put(MessageColumns.BODY, getCellDisplayName(msg).toString());

        int typeValue;
        Object msgType = msg.query(SmsTable.SCHEMA.getTypeColumn());
        Integer typeInt = msgType instanceof Integer ? (Integer) msgType : null;
        // A stored Integer type is kept as it is. A null or non-Integer value falls back to the
        // inbox type, so a record without a type is restored as received.
        typeValue = typeInt != null ? typeInt : MessageColumns.MESSAGE_TYPE_INBOX;

        values.put(MessageColumns.TYPE, typeValue);
        // Every restored message is marked as read.
        values.put(MessageColumns.READ, 1);

        cr.insert(SmsColumns.CONTENT_URI, values);

    }

    private void startExport() {

        // Without the purchase flag, this shows the unlock dialog with a no-op action and returns
        // before any work is queued.
        if (!AppSettings.instance.isPurchased2()) {
            showUnlockDialog(false, R.string.title_unlock_features, R.string.message_unlock_app_data_features, R.string.buy_now, R.string.no_thanks, SmsUnlockNoOpAction.INSTANCE);
            return;
        }

        // The selected groups are read here and handed to RestoreSmsTask, which does the export
        // work.
        final List selected = getRefCounts().getGroups();

        AsyncContext.instance.prepare();

        ProgressDialogPresenter presenter = new ProgressDialogPresenter();
        presenter.setMessage(R.string.working);
        presenter.setProgressMessage(R.string.exporting_data);
        presenter.setProgressTask(new RestoreSmsTask(SmsRestoreFragment.this, selected));

        new ProgressDialogProvider(presenter).getProgressDialog();

    }

    @Override
    protected void onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {

            // The export item opens a chooser. Restore-to-file gets a FragmentRefreshAction and
            // restore-to-system-log gets a FragmentActionRunner, both bound to this fragment.
            // Every other item goes to the base class.
            case R.id.menu_export: {
                SmsExportSelectFragment fragment = new SmsExportSelectFragment();

                fragment.setRestoreToFileAction(new FragmentRefreshAction(SmsRestoreFragment.this));
                fragment.setRestoreToSystemLogAction(new FragmentActionRunner(SmsRestoreFragment.this));

                fragment.show(AsyncKt.getSupportFragmentManager(getActivity()), SmsExportSelectFragment.keys.getTag());

                break;
            }

            default:
                super.onActionItemClicked(mode, item);
        }

    }

    @Override
    protected CharSequence getCellDisplayName(DatabaseSession item) {
        Object bodyObj = item.query(SmsTable.SCHEMA.getBodyColumn());
        String body = bodyObj instanceof String ? (String) bodyObj : null;
        return body != null ? body : "<no data>";
    }

    @Override
    protected long getCellTimestamp(DatabaseSession item) {
        Object dateObj = item.query(SmsTable.SCHEMA.getDateColumn());
        Number dateLong = dateObj instanceof Number ? (Number) dateObj : null;
        return dateLong != null ? dateLong.longValue() : 0l;
    }

    @Override
    protected String getCellKey(DatabaseSession item) {
        Object addressObj = item.query(SmsTable.SCHEMA.getAddressColumn());
        String address = addressObj instanceof String ? (String) addressObj : null;
        return address != null ? address : "<unknown>";
    }

    @Override
    protected BoxType getCellType(DatabaseSession item) {
        Object typeObj = item.query(SmsTable.SCHEMA.getTypeColumn());
        // areEqual compares the stored value with the boxed inbox constant. Only an exact match
        // gives Inbox; any other value, including null, gives OutBox.
        return Intrinsics.areEqual(typeObj, MessageColumns.MESSAGE_TYPE_INBOX) ? BoxType.Inbox : BoxType.OutBox;
    }

    /**
     * Built once when the class is initialized.
     */
    public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(SmsRestoreFragment.class);
}
