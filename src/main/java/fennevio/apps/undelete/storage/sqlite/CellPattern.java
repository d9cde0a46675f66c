package fennevio.apps.undelete.storage.sqlite;

public interface CellPattern {
    public static final c.e.a_2 kotlinClass = c.c.b.p.a(CellPattern.class);
    public int getStep();

    public int getMinCells();

    public int getMaxCells();

    public int getMinShift();

    public int getMaxShift();

    public boolean matches(Cell cell);

    public void applyTo(Cell cell);

    /**
     * Judges one serial by its index and shift. matchPattern abandons a shift at the first false.
     */
    boolean acceptsType(int index, int shift, FieldType type);

    long getSerialLength(FieldType type);
}
