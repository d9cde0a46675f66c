/*
 * Wraps ColumnDef.getIndex as a one-argument Kotlin function, shared through INSTANCE, so a column
 * can be turned into its index wherever a Function1 is expected.
 */
package fennevio.apps.undelete.storage.sqlite.records;

final class FieldIndexMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FieldIndexMapper INSTANCE = new FieldIndexMapper();

    FieldIndexMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a ColumnDef, or the cast throws ClassCastException; the int result
        // is boxed to fit Function1.
        return getIndex((ColumnDef) o);
    }

    public final int getIndex(ColumnDef columnDef) {
        return columnDef.getIndex();
    }
}
