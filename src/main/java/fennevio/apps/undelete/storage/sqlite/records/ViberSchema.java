/*
 * Read-only accessor for the Viber message database name, table name and column names. Each getter
 * reads ViberTable's public static fields when called. The timestamp getter returns the column
 * named "date", so callers should use it rather than assume a "timestamp" column. Instances come
 * only from create.
 */
package fennevio.apps.undelete.storage.sqlite.records;

public final class ViberSchema {
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViberSchema.class);

    public static final ViberSchema create() {
        return new ViberSchema();
    }

    public final String getAddressColumn() {
        return ViberTable.COLUMN_ADDRESS;
    }

    public final String getBodyColumn() {
        return ViberTable.COLUMN_BODY;
    }

    public final String getDbName() {
        return ViberTable.DB_NAME;
    }

    public final String getDescriptionColumn() {
        return ViberTable.COLUMN_DESCRIPTION;
    }

    public final String getTableName() {
        return ViberTable.TABLE_NAME;
    }

    public final String getTimestampColumn() {
        return ViberTable.COLUMN_TIMESTAMP;
    }

    public final String getTypeColumn() {
        return ViberTable.COLUMN_TYPE;
    }

    private ViberSchema() {
    }
}
