/*
 * Record pattern for the "sms" table in mmssms.db. The base constructor builds the schema and
 * relaxes any leading _id column. Each constructor then finds the "address" column and stores its
 * index as the schema position, which sets getMaxShift and getMinCells. matches accepts a cell
 * only when it yields both a body and an address value. A schema without an address column makes
 * construction fail.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import fennevio.apps.undelete.storage.sqlite.Cell;
import fennevio.apps.undelete.storage.sqlite.Database;

import java.util.Iterator;

public final class SmsTable extends RecordCursor {
    public static String COLUMN_ADDRESS = "address";
    public static String COLUMN_BODY = "body";
    public static String COLUMN_DATE = "date";
    public static String COLUMN_TYPE = "type";
    public static String DB_NAME = "mmssms.db";
    public static String TABLE_NAME = "sms";
    public static final kotlin.reflect.KClass LOG3 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SmsTable.class);
    /**
     * Created after the string fields are initialised; its getters read those fields on every
     * call.
     */
    public static final SmsSchema SCHEMA = SmsSchema.create();
    @Deprecated
    public static final SmsSchema LEGACY_SCHEMA = SCHEMA;

    static {
        DB_NAME = "mmssms.db";
        TABLE_NAME = "sms";
        COLUMN_BODY = "body";
        COLUMN_ADDRESS = "address";
        COLUMN_TYPE = "type";
        COLUMN_DATE = "date";
    }

    public SmsTable(String db) throws Throwable {
        // The super call runs initFields first, so the _id adjustment happens before the address
        // search below.
        super(db, SCHEMA.getTableName());
        TableSchema defs = getDefs();
        // Scans columns in order and keeps the first whose name equals "address".
        Iterator it = getDefs().getColumns().iterator();
        Object addressColumn;
        while (true) {
            if (!it.hasNext()) {
                addressColumn = null;
                break;
            }
            Object next = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) ((ColumnDef) next).getName(), (Object) SCHEMA.getAddressColumn())) {
                addressColumn = next;
                break;
            }
        }
        ColumnDef columnDef = (ColumnDef) addressColumn;
        if (columnDef != null) {
            // Example: address at index 2 of 15 columns gives getMaxShift 2 and getMinCells 13.
            defs.setPosition(columnDef.getIndex());
            return;
        }
        // Thrown after the schema has already been loaded, so the half-built instance is simply
        // discarded.
        throw new RuntimeException("Can't find address field in database!");
    }

    public SmsTable(Database db) {
        // Same address lookup as the string constructor, starting from an open Database instead.
        super(db, SCHEMA.getTableName());
        TableSchema defs = getDefs();
        Iterator it = getDefs().getColumns().iterator();
        Object addressColumn;
        while (true) {
            if (!it.hasNext()) {
                addressColumn = null;
                break;
            }
            Object next = it.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) ((ColumnDef) next).getName(), (Object) SCHEMA.getAddressColumn())) {
                addressColumn = next;
                break;
            }
        }
        ColumnDef columnDef = (ColumnDef) addressColumn;
        if (columnDef != null) {
            defs.setPosition(columnDef.getIndex());
            return;
        }
        throw new RuntimeException("Can't find address field in database!");
    }

    @Override
    public boolean matches(Cell cell) {
        // The base check is always true, so the result depends only on both queries returning
        // non-null.
        return super.matches(cell) && cell.query(SCHEMA.getBodyColumn()) != null && cell.query(SCHEMA.getAddressColumn()) != null;
    }
}
