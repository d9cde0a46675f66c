/*
 * Read-only accessor for the SMS database name, table name and column names. Each getter reads
 * SmsTable's public static fields at call time, so a reassigned field shows up in the result.
 * Instances come only from create, because the constructor is private.
 */
package fennevio.apps.undelete.storage.sqlite.records;

public final class SmsSchema {
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SmsSchema.class);

    public static final SmsSchema create() {
        return new SmsSchema();
    }

    public final String getAddressColumn() {
        return SmsTable.COLUMN_ADDRESS;
    }

    public final String getBodyColumn() {
        return SmsTable.COLUMN_BODY;
    }

    public final String getDateColumn() {
        return SmsTable.COLUMN_DATE;
    }

    public final String getDbName() {
        return SmsTable.DB_NAME;
    }

    public final String getTableName() {
        return SmsTable.TABLE_NAME;
    }

    public final String getTypeColumn() {
        return SmsTable.COLUMN_TYPE;
    }

    private SmsSchema() {
    }
}
