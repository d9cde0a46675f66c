package fennevio.apps.undelete.storage.sqlite.records;

/**
 * Shared stateless instance that maps a ColumnDef to its schema index.
 */
final class FieldIndexMapper extends c.c.b.j implements c.c.a.b_2 {
    public static final FieldIndexMapper INSTANCE = new FieldIndexMapper();

    FieldIndexMapper() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        // Any argument that is not a ColumnDef fails the cast with ClassCastException.
        return getIndex((ColumnDef) o);
    }

    public final int getIndex(ColumnDef columnDef) {
        return columnDef.getIndex();
    }
}
