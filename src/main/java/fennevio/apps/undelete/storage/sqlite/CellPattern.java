/*
 * Describes what a Cell must look like to match: bounds on field count and shift, and acceptsType,
 * which Cell.matchPattern calls for each serial type with its index and the shift being tried.
 */
package fennevio.apps.undelete.storage.sqlite;

public interface CellPattern {
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CellPattern.class);
    public int getStep();

    public int getMinCells();

    public int getMaxCells();

    public int getMinShift();

    public int getMaxShift();

    public boolean matches(Cell cell);

    public void applyTo(Cell cell);

    boolean acceptsType(int index, int shift, FieldType type);

    long getSerialLength(FieldType type);
}
