/*
 * Turns a TableSchema into a CellPattern that judges and labels raw record cells by column layout.
 * The column count and the schema's position give the cell and shift bounds, and acceptsType and
 * getSerialLength test field types against the column list. applyTo writes column-name-to-slot
 * entries into a cell. The schema is stored through a notNull delegate, so initFields must run
 * before any getter; every constructor goes through it, and subclasses may set the schema position
 * afterwards to move the shift bounds.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.collections.CollectionsKt;
import fennevio.apps.undelete.storage.sqlite.Cell;
import fennevio.apps.undelete.storage.sqlite.CellPattern;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.FieldType;
import fennevio.apps.undelete.storage.sqlite.SerialType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RecordCursor implements CellPattern {
    /**
     * Property metadata handed to the delegate on every read and write of the schema.
     */
    private static final KProperty[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(RecordCursor.class, "columns", "getColumns()Ljava/lang/Object;", 0)};
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecordCursor.class);
    /**
     * Reading this before setDefs has run throws IllegalStateException from the notNull delegate.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, TableSchema> defs;

    @Override
    public int getMaxCells() {
        return getDefs().getCount();
    }

    @Override
    public int getMaxShift() {
        // The schema's position; subclasses set it to the index of a key column after
        // construction.
        return getDefs().getPosition();
    }

    @Override
    public int getMinCells() {
        // Example: 10 columns with position 3 give 10 - 3 = 7.
        return getMaxCells() - getMaxShift();
    }

    @Override
    public int getMinShift() {
        return getMinCells();
    }

    @Override
    public int getStep() {
        // Nine per column, so 10 columns give 90.
        return getMaxCells() * 9;
    }

    public RecordCursor(TableSchema defs) {
        // The delegate must exist before initFields, because initFields writes through setDefs.
        this.defs = kotlin.properties.Delegates.INSTANCE.notNull();
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        initFields(defs);
    }

    public RecordCursor(Database db, String tableName) {
        this(new TableSchema(db, tableName));
    }

    public RecordCursor(String db, String tableName) throws Throwable {
        // Any failure from TableSchema while building from the given string propagates unchanged.
        this(new TableSchema(db, tableName));
    }

    protected void initFields(TableSchema defs) {
        setDefs(defs);
        // Finds the first column that sits at index 0 and is named "_id". If there is no such
        // column, idColumn stays null and nothing is changed.
        Iterator it = getDefs().getColumns().iterator();
        Object idColumn;
        while (true) {
            if (!it.hasNext()) {
                idColumn = null;
                break;
            }
            Object next = it.next();
            ColumnDef columnDef = (ColumnDef) next;
            if (columnDef.getIndex() == 0 && kotlin.jvm.internal.Intrinsics.areEqual((Object) columnDef.getName(), (Object) "_id")) {
                idColumn = next;
                break;
            }
        }
        ColumnDef columnDef2 = (ColumnDef) idColumn;
        // A leading _id column is treated as an optional NULL field without default
        if (columnDef2 != null) {
            columnDef2.setType(SerialType.Null);
            columnDef2.setHaveDefault(false);
            columnDef2.setNullable(true);
        }
    }

    @Override
    public long getSerialLength(FieldType firstSerial) {
        int size;
        // A NULL first field short-circuits to the full column count.
        if (kotlin.jvm.internal.Intrinsics.areEqual(firstSerial, FieldType.NULL)) {
            return (long) getMaxCells();
        }
        // The first column is skipped, so a match at list slot k is column k + 1 of the schema.
        List columns = CollectionsKt.drop((Iterable) getDefs().getColumns(), 1);
        kotlin.ranges.IntRange indices = CollectionsKt.getIndices((Collection) columns);
        int intValue = ((Number) indices.getStart()).intValue();
        int intValue2 = ((Number) indices.getEndInclusive()).intValue();
        // -1 marks "no column accepts this type". It also stays -1 for an empty list, whose index
        // range 0..-1 skips the loop.
        size = -1;
        if (intValue <= intValue2) {
            while (true) {
                ColumnDef columnDef = (ColumnDef) columns.get(intValue);
                if (firstSerial.accepts(columnDef.getType(), columnDef.isOptional())) {
                    size = intValue;
                    break;
                } else if (intValue == intValue2) {
                    break;
                } else {
                    intValue++;
                }
            }
        }
        long j = (long) size;
        // Example with 10 columns and position 3: a match at slot 2 gives 10 - 2 - 1 = 7. A slot
        // above 3, or no match, gives 0.
        return (j > ((long) getMaxShift()) || j < 0) ? 0 : (((long) getMaxCells()) - j) - ((long) 1);
    }

    @Override
    public boolean acceptsType(int index, int shift, FieldType serial) {
        // An index past the last column yields false rather than an IndexOutOfBoundsException.
        if (index + shift < getDefs().getColumns().size()) {
            return serial.accepts(((ColumnDef) getDefs().getColumns().get(index + shift)).getType(), ((ColumnDef) getDefs().getColumns().get(index + shift)).isOptional());
        }
        return false;
    }

    @Override
    public boolean matches(Cell cell) {
        // Accepts every cell; the table subclasses add their required-column checks on top of
        // this.
        return true;
    }

    @Override
    public void applyTo(Cell cell) {
        // Columns before the cell's shift are dropped, and the rest are numbered from 0. Example:
        // shift 2 over columns a, b, c, d maps c to 0 and d to 1.
        Iterator it = kotlin.sequences.SequencesKt.drop(CollectionsKt.asSequence((Iterable) getDefs().getColumns()), cell.getShift()).iterator();
        int i = 0;
        while (it.hasNext()) {
            ColumnDef columnDef = (ColumnDef) it.next();
            int nextIndex = i + 1;
            cell.getNames().put(columnDef.getName(), Integer.valueOf(i));
            i = nextIndex;
        }
    }

    protected final void setDefs(TableSchema tableSchema) {
        this.defs.setValue(this, $$delegatedProperties[0], tableSchema);
    }

    protected final TableSchema getDefs() {
        return this.defs.getValue(this, $$delegatedProperties[0]);
    }
}
