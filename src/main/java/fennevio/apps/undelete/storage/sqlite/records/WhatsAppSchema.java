/*
 * Read-only accessor for the WhatsApp message store names: database msgstore.db, table messages,
 * and its columns. The address maps to key_remote_jid, the body to data, the caption to
 * media_caption, the outbox flag to key_from_me and the timestamp to timestamp. Getters read
 * WhatsAppTable's static fields on each call, and instances come only from create.
 */
package fennevio.apps.undelete.storage.sqlite.records;

public final class WhatsAppSchema {
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WhatsAppSchema.class);

    public static final WhatsAppSchema create() {
        return new WhatsAppSchema();
    }

    public final String getAddressColumn() {
        return WhatsAppTable.COLUMN_ADDRESS;
    }

    public final String getBodyColumn() {
        return WhatsAppTable.COLUMN_BODY;
    }

    public final String getCaptionColumn() {
        return WhatsAppTable.COLUMN_CAPTION;
    }

    public final String getDbName() {
        return WhatsAppTable.DB_NAME;
    }

    public final String getOutboxColumn() {
        return WhatsAppTable.COLUMN_OUTBOX;
    }

    public final String getTableName() {
        return WhatsAppTable.TABLE_NAME;
    }

    public final String getTimestampColumn() {
        return WhatsAppTable.COLUMN_TIMESTAMP;
    }

    private WhatsAppSchema() {
    }
}
