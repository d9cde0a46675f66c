/*
 * Specializes MessageRestoreFragment for the Viber messages database. It supplies the file type
 * and readers and queries the whole Viber table. Rows are turned into CallLogEntry records that
 * hold body, type, address and timestamp. The getters expose address, a display text that joins
 * body and description, a timestamp and a box type derived from a numeric type flag. No
 * restore-to-system or export path is defined here. The menu callback only delegates to the base
 * class, and view creation adds a loadState call.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.DatabaseCursor;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.storage.sqlite.records.RecordCursor;
import fennevio.apps.undelete.storage.sqlite.records.SmsTable;
import fennevio.apps.undelete.storage.sqlite.records.ViberTable;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;
import tiny.lib.phone.a.NumberUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

public final class ViberRestoreFragment extends MessageRestoreFragment {

    /**
     * Holds a single file type and is returned as the same array on every getFileTypes call.
     */
    private final FileType[] fileTypes = {FileType.VIBER_MESSAGES_DB};

    /**
     * Returned by notificationManager.
     */
    private final String tableName = ViberTable.SCHEMA.getDbName();

    @Override
    protected FileType[] getFileTypes() {
        return fileTypes;
    }

    @Override
    protected RecordCursor getRecordReader(Database db) {
        return new ViberTable(db);
    }

    /**
     * Opens a reader from a file path and may throw, unlike getRecordReader, which wraps an open
     * Database.
     */
    @Override
    protected RecordCursor getTableReader(String file) throws Throwable {
        return new ViberTable(file);
    }

    @Override
    protected String notificationManager() {
        return tableName;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only calls the base class; no subtitle is set here, unlike the SMS fragment.
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // savedInstanceState is null on first creation and is passed to loadState as it is.
        loadState(savedInstanceState);

    }

    @Override protected List<DatabaseSession> parseCells(Cursor cursor) {

        // Column indexes are found by ViberTable names, including the timestamp column for the
        // date.
        int bodyIndex = cursor.getColumnIndex(ViberTable.SCHEMA.getBodyColumn());
        int addressIndex = cursor.getColumnIndex(ViberTable.SCHEMA.getAddressColumn());
        int dateIndex = cursor.getColumnIndex(ViberTable.SCHEMA.getTimestampColumn());
        int typeIndex = cursor.getColumnIndex(ViberTable.SCHEMA.getTypeColumn());
        int idIndex = cursor.getColumnIndex("_id");

        List<CallLogEntry> list = new ArrayList<>();
        // On an empty cursor, an empty list is returned.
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

        if (AdLogger.DEBUG) {
            AsyncKt.log(this, "Found " + ret.size() + " existing messages", (Throwable) null);
        }

        return ret;

    }

    /**
     * Works like parseCells over a DatabaseCursor, but stores the values under ViberTable names.
     * No filtering is done here, unlike the SMS readCells.
     */
    @Override protected List<DatabaseSession> readCells(DatabaseCursor cursor) {


        int bodyIndex = cursor.getColumnIndex(ViberTable.SCHEMA.getBodyColumn());
        int addressIndex = cursor.getColumnIndex(ViberTable.SCHEMA.getAddressColumn());
        int dateIndex = cursor.getColumnIndex(ViberTable.SCHEMA.getTimestampColumn());
        int typeIndex = cursor.getColumnIndex(ViberTable.SCHEMA.getTypeColumn());
        int idIndex = cursor.getColumnIndex("_id");

        List<CallLogEntry> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {

                long recordId = cursor.getLong(idIndex);

                // Type is boxed as an Integer and timestamp as a Long, which getCellType and
                // getCellTimestamp rely on.
                CallLogEntry e = new CallLogEntry(recordId,
                        kotlin.collections.MapsKt.mapOf(
                                kotlin.TuplesKt.to(ViberTable.SCHEMA.getBodyColumn(), cursor.getString(bodyIndex)),
                                kotlin.TuplesKt.to(ViberTable.SCHEMA.getTypeColumn(), cursor.getInt(typeIndex)),
                                kotlin.TuplesKt.to(ViberTable.SCHEMA.getAddressColumn(), cursor.getString(addressIndex)),
                                kotlin.TuplesKt.to(ViberTable.SCHEMA.getTimestampColumn(), cursor.getLong(dateIndex))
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
     * Returns "" when the address is missing or not a String, whereas getCellKey falls back to
     * "<unknown>".
     */
    @Override
    protected String getCellName(DatabaseSession cellData) {
        Object num = cellData.query(ViberTable.SCHEMA.getAddressColumn());
        return num instanceof String ? (String) num : "";
    }

    @Override
    protected String getGroupKey(String value) {
        // Groups are keyed by the address after formatPhoneNumberToRaw.
        return NumberUtils.formatPhoneNumberToRaw(value);
    }

    @Override protected Cursor queryCursor(SQLiteDatabase db) {
        // Selects every column of the Viber table with no filter; the parse methods look columns
        // up by name.
        return db.rawQuery("SELECT * FROM " + ViberTable.SCHEMA.getTableName(), null);
    }

    @Override protected DatabaseCursor getRowReader(Database db) {
        return db.rawQuery("SELECT * FROM " + ViberTable.SCHEMA.getTableName(), null);
    }

    /**
     * Returns 0 when the timestamp is missing or not a Number.
     */
    @Override protected long getCellTimestamp(DatabaseSession item) {
        Object dateObj = item.query(ViberTable.SCHEMA.getTimestampColumn());
        Number dateLong = dateObj instanceof Number ? (Number) dateObj : null;
        return dateLong != null ? dateLong.longValue() : 0l;
    }

    @Override protected CharSequence getCellDisplayName(DatabaseSession item) {
        Object bodyObj = item.query(ViberTable.SCHEMA.getBodyColumn());
        String body = bodyObj instanceof String ? (String) bodyObj : null;

        Object numberObj = item.query(ViberTable.SCHEMA.getDescriptionColumn());
        String number = numberObj instanceof String ? (String) numberObj : null;

        // Joins body and description with a newline when both are present, for example body "Hi"
        // and description "x" give "Hi\nx". Either one is shown alone when the other is missing,
        // and "" is shown when both are missing.
        return body != null
                ? (number != null ? (CharSequence) (body + "\n" + number) : body)
                : (number != null ? number : "");
    }

    @Override protected String getCellKey(DatabaseSession item) {
        Object addressObj = item.query(ViberTable.SCHEMA.getAddressColumn());
        String address = addressObj instanceof String ? (String) addressObj : null;
        return address != null ? address : "<unknown>";
    }

    @Override protected BoxType getCellType(DatabaseSession item) {
        Object typeObj = item.query(ViberTable.SCHEMA.getTypeColumn());
        Integer theType = typeObj instanceof Integer ? (Integer) typeObj : null;
        // A null or non-Integer type is treated as 0 and gives Inbox. Any nonzero value, for
        // example 1, gives OutBox.
        return (theType != null ? theType : 0) != 0 ? BoxType.OutBox : BoxType.Inbox;
    }

    /**
     * Built once when the class is initialized.
     */
    public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(ViberRestoreFragment.class);
}
