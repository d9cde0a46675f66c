/*
 * A one-argument Kotlin function, shared through INSTANCE, that maps a ColumnDef to an int.
 * getPosition returns the column's index, so it gives the same result as FieldIndexMapper.
 */
package fennevio.apps.undelete.storage.sqlite.records;

final class FieldPositionMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FieldPositionMapper INSTANCE = new FieldPositionMapper();

    FieldPositionMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a ColumnDef fails the cast with ClassCastException.
        return getPosition((ColumnDef) o);
    }

    public final int getPosition(ColumnDef columnDef) {
        return columnDef.getIndex();
    }
}
