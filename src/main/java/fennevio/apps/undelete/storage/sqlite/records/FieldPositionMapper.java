package fennevio.apps.undelete.storage.sqlite.records;

/**
 * Shared instance; it yields getIndex(), the same value FieldIndexMapper yields.
 */
final class FieldPositionMapper extends c.c.b.j implements c.c.a.b_2 {
    public static final FieldPositionMapper INSTANCE = new FieldPositionMapper();

    FieldPositionMapper() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // Any argument that is not a ColumnDef fails the cast with ClassCastException.
        return getPosition((ColumnDef) o);
    }

    public final int getPosition(ColumnDef columnDef) {
        return columnDef.getIndex();
    }
}
