/*
 * Adapts the shared message-restore fragment to the table described by WhatsAppTable.SCHEMA. It
 * supplies the SELECT used on both the platform SQLiteDatabase and the storage Database, turns
 * each row into a cell holding body, outbox flag, address and timestamp, and builds the
 * RecordCursor readers used for carving. The remaining overrides read values back out of a
 * DatabaseSession for the base class's name, timestamp, text, box type and key. Each one falls
 * back to a default when the value is missing or of another type, and the group key is derived
 * from an address string.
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
import fennevio.apps.undelete.storage.sqlite.records.WhatsAppTable;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;
import tiny.lib.phone.a.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public final class WhatsAppRestoreFragment extends MessageRestoreFragment {
    public static final kotlin.reflect.KClass logger4 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WhatsAppRestoreFragment.class);
    private final FileType[] fileTypes = {FileType.WHATSAPP_MESSAGES};

    /**
     * Resolved once per instance from the schema and returned by notificationManager.
     */
    private final String tableName = WhatsAppTable.SCHEMA.getDbName();

    @Override
    protected FileType[] getFileTypes() {
        return fileTypes;
    }

    @Override
    protected Cursor queryCursor(SQLiteDatabase db) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(db, "db");
        // All columns of the schema's table are selected with no arguments; the parsers look up
        // the columns they need by name, so column order does not matter.
        Cursor cursor = db.rawQuery("SELECT * FROM " + WhatsAppTable.SCHEMA.getTableName(), null);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cursor, "db.rawQuery(\"SELECT * FR\u2026ttern.TABLE_NAME}\", null)");
        return cursor;
    }

    @Override
    protected DatabaseCursor getRowReader(Database db) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(db, "db");
        // Same query as queryCursor, run against the storage Database type so that readCells gets
        // a DatabaseCursor.
        DatabaseCursor rowCursor = db.rawQuery("SELECT * FROM " + WhatsAppTable.SCHEMA.getTableName(), null);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rowCursor, "db.rawQuery(\"SELECT * FR\u2026ttern.TABLE_NAME}\", null)");
        return rowCursor;
    }

    @Override
    protected List<DatabaseSession> readCells(DatabaseCursor cursor) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // Column positions are found by name once, before the loop, so each row is then read by
        // index.
        int colName = cursor.getColumnIndex(WhatsAppTable.SCHEMA.getBodyColumn());
        int colNumber = cursor.getColumnIndex(WhatsAppTable.SCHEMA.getAddressColumn());
        int colReadDate = cursor.getColumnIndex(WhatsAppTable.SCHEMA.getTimestampColumn());
        int callType = cursor.getColumnIndex(WhatsAppTable.SCHEMA.getOutboxColumn());
        int idColumn = cursor.getColumnIndex("_id");
        ArrayList mList = new ArrayList<>();
        // moveToFirst is false on an empty result, so an empty table gives an empty list and the
        // loop body never runs.
        if (cursor.moveToFirst()) {
            do {
                // Each row becomes a CallLogEntry keyed by _id. Its map stores body and address as
                // Strings, the outbox flag as an Integer and the timestamp as a Long, and the
                // getters below test for those exact types.
                mList.add(new CallLogEntry(cursor.getLong(idColumn), (java.util.Map) kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to((Object) WhatsAppTable.SCHEMA.getBodyColumn(), (Object) cursor.getString(colName)), kotlin.TuplesKt.to((Object) WhatsAppTable.SCHEMA.getOutboxColumn(), (Object) Integer.valueOf(cursor.getInt(callType))), kotlin.TuplesKt.to((Object) WhatsAppTable.SCHEMA.getAddressColumn(), (Object) cursor.getString(colNumber)), kotlin.TuplesKt.to((Object) WhatsAppTable.SCHEMA.getTimestampColumn(), (Object) Long.valueOf(cursor.getLong(colReadDate))))));
            } while (cursor.moveToNext());
        }
        // filterNotNull returns a new list, and that list is the one logged and returned.
        List moveToNext = kotlin.collections.CollectionsKt.filterNotNull((Iterable) mList);
        Throwable th = (Throwable) null;
        // The count message is built only when AdLogger.enabled is set; th stays null, so no
        // throwable is attached to the log entry.
        if (AdLogger.enabled) {
            StringBuilder buf = new StringBuilder();
            buf.append("Found ");
            buf.append(moveToNext.size());
            buf.append(" existing messages");
            AsyncKt.logDebug(this, buf.toString(), th);
        }
        return moveToNext;
    }

    @Override
    protected List<DatabaseSession> parseCells(Cursor cursor) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        int colName = cursor.getColumnIndex(WhatsAppTable.SCHEMA.getBodyColumn());
        int colNumber = cursor.getColumnIndex(WhatsAppTable.SCHEMA.getAddressColumn());
        int colReadDate = cursor.getColumnIndex(WhatsAppTable.SCHEMA.getTimestampColumn());
        int callType = cursor.getColumnIndex(WhatsAppTable.SCHEMA.getOutboxColumn());
        int idColumn = cursor.getColumnIndex("_id");
        ArrayList mList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                mList.add(new CallLogEntry(cursor.getLong(idColumn), (java.util.Map) kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to((Object) WhatsAppTable.SCHEMA.getBodyColumn(), (Object) cursor.getString(colName)), kotlin.TuplesKt.to((Object) WhatsAppTable.SCHEMA.getOutboxColumn(), (Object) Integer.valueOf(cursor.getInt(callType))), kotlin.TuplesKt.to((Object) WhatsAppTable.SCHEMA.getAddressColumn(), (Object) cursor.getString(colNumber)), kotlin.TuplesKt.to((Object) WhatsAppTable.SCHEMA.getTimestampColumn(), (Object) Long.valueOf(cursor.getLong(colReadDate))))));
            } while (cursor.moveToNext());
        }
        List moveToNext = kotlin.collections.CollectionsKt.filterNotNull((Iterable) mList);
        Throwable th = (Throwable) null;
        if (AdLogger.enabled) {
            StringBuilder buf = new StringBuilder();
            buf.append("Found ");
            buf.append(moveToNext.size());
            buf.append(" existing messages");
            AsyncKt.logDebug(this, buf.toString(), th);
        }
        return moveToNext;
    }

    @Override
    protected RecordCursor getTableReader(String file) throws Throwable {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(file, "file");
        // Built from a file path; ScanTask uses the result as both the carve pattern and the
        // callbacks' database.
        return new WhatsAppTable(file);
    }

    @Override
    protected RecordCursor getRecordReader(Database db) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(db, "db");
        // Same reader type, built from an open Database instead of a path.
        return new WhatsAppTable(db);
    }

    @Override
    protected String notificationManager() {
        // Returns the schema's database name captured in tableName when the instance was created.
        return this.tableName;
    }

    @Override
    protected String getGroupKey(String address) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(address, "address");
        // Groups are keyed by what NumberUtils.formatPhoneNumberToRaw returns for the address, and
        // that result is asserted non-null.
        String formatPhoneNumberToRaw = NumberUtils.formatPhoneNumberToRaw(address);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(formatPhoneNumberToRaw, "NumberUtils.formatPhoneNumberToRaw(address)");
        return formatPhoneNumberToRaw;
    }

    @Override
    protected String getCellName(DatabaseSession cell) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cell, "cell");
        // The recipient is held in an ObjectRef so that it can be replaced after the '@' check.
        kotlin.jvm.internal.Ref.ObjectRef recipient = new kotlin.jvm.internal.Ref.ObjectRef<>();
        Object obj = cell.query(WhatsAppTable.SCHEMA.getAddressColumn());
        if (!(obj instanceof String)) {
            obj = null;
        }
        // A missing or non-String address becomes the empty string, which contains no '@' and is
        // returned as it is.
        String address = (String) obj;
        if (address == null) {
            address = "";
        }
        recipient.element = address;
        // An address containing '@' is reduced to its first part
        if (kotlin.text.StringsKt.contains((String) recipient.element, (CharSequence) "@", false)) {
            // For "12345@host" the split gives "12345" and "host", and the name becomes "12345";
            // for "@host" the first part is empty, so the full address is kept.
            List parts = (List) new kotlin.text.Regex("@").split((String) recipient.element, 0);
            if (parts.size() > 0 && !((String) kotlin.collections.CollectionsKt.first(parts)).isEmpty()) {
                recipient.element = (String) kotlin.collections.CollectionsKt.first(parts);
            }
        }
        return ((String) recipient.element);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // savedInstanceState is null on first creation and is passed to loadState as it is, after
        // the base view setup.
        loadState(savedInstanceState);
    }

    @Override
    protected long getCellTimestamp(DatabaseSession item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        // Any Number is accepted and converted with longValue, so the Long stored by the parsers
        // passes through unchanged (1500 gives 1500); a missing or non-numeric value gives 0.
        Object obj = item.query(WhatsAppTable.SCHEMA.getTimestampColumn());
        if (!(obj instanceof Number)) {
            obj = null;
        }
        Number number = (Number) obj;
        return number != null ? number.longValue() : 0;
    }

    @Override
    protected CharSequence getCellDisplayName(DatabaseSession item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        CharSequence charSequence;
        // The body is preferred even when it is an empty String; only a non-String body falls
        // through to the caption, and if that is also not a String the text is empty. For example,
        // body null and caption "pic" give "pic".
        Object obj = item.query(WhatsAppTable.SCHEMA.getBodyColumn());
        if (!(obj instanceof String)) {
            obj = null;
        }
        String str = (String) obj;
        if (str == null) {
            obj = item.query(WhatsAppTable.SCHEMA.getCaptionColumn());
            if (!(obj instanceof String)) {
                obj = null;
            }
            Object str2 = (String) obj;
            if (str2 == null) {
                str2 = "";
            }
            charSequence = (CharSequence) str2;
        } else {
            charSequence = (CharSequence) str;
        }
        return charSequence;
    }

    @Override
    protected BoxType getCellType(DatabaseSession item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        int intValue;
        // Only an Integer is read: a non-zero value such as 1 gives OutBox, while 0, a missing
        // value or a value of another type such as a Long gives Inbox.
        Object obj = item.query(WhatsAppTable.SCHEMA.getOutboxColumn());
        if (!(obj instanceof Integer)) {
            obj = null;
        }
        Integer num = (Integer) obj;
        if (num != null) {
            intValue = num.intValue();
        } else {
            intValue = 0;
        }
        return intValue != 0 ? BoxType.OutBox : BoxType.Inbox;
    }

    @Override
    protected String getCellKey(DatabaseSession item) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        // Unlike getCellName, a missing address becomes "<unknown>" rather than an empty string,
        // and no '@' trimming is done.
        Object obj = item.query(WhatsAppTable.SCHEMA.getAddressColumn());
        if (!(obj instanceof String)) {
            obj = null;
        }
        String address = (String) obj;
        if (address == null) {
            address = "<unknown>";
        }
        return address;
    }
}
