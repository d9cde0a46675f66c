/*
 * Record pattern for the "messages" table of msgstore.db. After the base constructor loads the
 * schema, the key_remote_jid column index becomes the schema position that limits shifts. The
 * index of the "data" column is stored, with getMinCells as a fallback. Unlike the SMS and Viber
 * patterns, matches does not require the address value; it needs a body or caption value plus a
 * timestamp.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import fennevio.apps.undelete.storage.sqlite.Cell;
import fennevio.apps.undelete.storage.sqlite.Database;

import java.util.Iterator;

public final class WhatsAppTable extends RecordCursor {
    public static String COLUMN_ADDRESS = "key_remote_jid";
    public static String COLUMN_BODY = "data";
    public static String COLUMN_CAPTION = "media_caption";
    public static String COLUMN_OUTBOX = "key_from_me";
    public static String COLUMN_TIMESTAMP = "timestamp";
    public static String DB_NAME = "msgstore.db";
    public static String TABLE_NAME = "messages";
    public static final kotlin.reflect.KClass LOG5 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WhatsAppTable.class);
    /**
     * Created after the column-name strings; its getters return their current values.
     */
    public static final WhatsAppSchema SCHEMA = WhatsAppSchema.create();
    @Deprecated
    public static final WhatsAppSchema LEGACY_SCHEMA = SCHEMA;
    /**
     * Index of the "data" column, or getMinCells() when no such column exists.
     */
    private int bodyIndex;

    static {
        DB_NAME = "msgstore.db";
        TABLE_NAME = "messages";
        COLUMN_BODY = "data";
        COLUMN_CAPTION = "media_caption";
        COLUMN_ADDRESS = "key_remote_jid";
        COLUMN_OUTBOX = "key_from_me";
        COLUMN_TIMESTAMP = "timestamp";
    }

    @Override
    public int getMaxCells() {
        // Returns the schema's column count, exactly as the inherited version does.
        return getDefs().getCount();
    }

    public WhatsAppTable(String db) throws Throwable {
        super(db, SCHEMA.getTableName());
        TableSchema defs = getDefs();
        // Searches for the key_remote_jid column, taking the first match in column order.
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
            // Setting the position first matters, because the bodyIndex fallback below is derived
            // from it.
            defs.setPosition(columnDef.getIndex());
            Iterator it2 = getDefs().getColumns().iterator();
            Object bodyColumn;
            while (true) {
                if (!it2.hasNext()) {
                    bodyColumn = null;
                    break;
                }
                Object next2 = it2.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) ((ColumnDef) next2).getName(), (Object) SCHEMA.getBodyColumn())) {
                    bodyColumn = next2;
                    break;
                }
            }
            ColumnDef columnDef2 = (ColumnDef) bodyColumn;
            // Example: 20 columns with key_remote_jid at index 2 and no "data" column give
            // bodyIndex 18.
            this.bodyIndex = columnDef2 != null ? columnDef2.getIndex() : getMinCells();
            return;
        }
        // Thrown when no key_remote_jid column exists, even though the message names the data
        // field.
        throw new RuntimeException("Can't find data field in database!");
    }

    public WhatsAppTable(Database db) {
        // Same lookup sequence as the string constructor, starting from an already opened
        // Database.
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
            Iterator it2 = getDefs().getColumns().iterator();
            Object bodyColumn;
            while (true) {
                if (!it2.hasNext()) {
                    bodyColumn = null;
                    break;
                }
                Object next2 = it2.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) ((ColumnDef) next2).getName(), (Object) SCHEMA.getBodyColumn())) {
                    bodyColumn = next2;
                    break;
                }
            }
            ColumnDef columnDef2 = (ColumnDef) bodyColumn;
            this.bodyIndex = columnDef2 != null ? columnDef2.getIndex() : getMinCells();
            return;
        }
        throw new RuntimeException("Can't find data field in database!");
    }

    @Override
    public boolean matches(Cell cell) {
        // A media message with only a caption still matches, but a cell without a timestamp never
        // does.
        return super.matches(cell) && ((cell.query(SCHEMA.getBodyColumn()) != null || cell.query(SCHEMA.getCaptionColumn()) != null) && cell.query(SCHEMA.getTimestampColumn()) != null);
    }
}
