package fennevio.apps.undelete.storage.sqlite;

/**
 * Declared type of a table column, as TableSchema maps it from the schema; Any for undeclared or
 * unknown types.
 */
public enum SerialType {
    Null,
    Integer,
    Float,
    String,
    Blob,
    Any
}
