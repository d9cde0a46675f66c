package fennevio.apps.undelete.storage.sqlite;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Kind of a field in an SQLite record, from its serial type. Small integers read as Integer, 6
 * and 8 byte ones as Long.
 */
public enum FieldType {
    NULL, BYTE, SHORT, INT24, INT, LONG48, LONG, DOUBLE, ZERO, ONE, RESERVED, BLOB, STRING;

    public static final SerialTypeMapper Companion = SerialTypeMapper.create();

    /**
     * Number of content bytes the field takes for the given serial type.
     */
    public long getSize(long serialType) {
        switch (this) {
            case BYTE: return 1;
            case SHORT: return 2;
            case INT24: return 3;
            case INT: return 4;
            case LONG48: return 6;
            case LONG: case DOUBLE: return 8;
            case BLOB: return (serialType - 12) / 2;
            case STRING: return (serialType - 13) / 2;
            default: return 0;
        }
    }

    /**
     * Reads the field's value at the buffer's position (big-endian, as SQLite stores it).
     */
    public Object read(long serialType, ByteBuffer page) {
        switch (this) {
            case BYTE: return (int) page.get();
            case SHORT: return (int) page.getShort();
            case INT24: return (page.get() << 16) | ((page.get() & 0xff) << 8) | (page.get() & 0xff);
            case INT: return page.getInt();
            case LONG48: return ((long) page.getShort() << 32) | (page.getInt() & 0xffffffffL);
            case LONG: return page.getLong();
            case DOUBLE: return page.getDouble();
            case ZERO: return 0;
            case ONE: return 1;
            case BLOB: case STRING:
                byte[] bytes = new byte[(int) getSize(serialType)];
                page.get(bytes);
                return this == BLOB ? bytes : new String(bytes, StandardCharsets.UTF_8);
            default: return null;
        }
    }

    /**
     * Whether a field of this kind can belong to a column of the declared type. NULL fits any
     * optional column and the Null type of a row id alias; integers may also sit in REAL columns,
     * where SQLite stores whole numbers as integers.
     */
    public boolean accepts(SerialType type, boolean optional) {
        switch (this) {
            case NULL: return optional || type == SerialType.Null;
            case DOUBLE: return type == SerialType.Float || type == SerialType.Any;
            case STRING: return type == SerialType.String || type == SerialType.Any;
            case BLOB: return type == SerialType.Blob || type == SerialType.Any;
            case RESERVED: return false;
            default: return type == SerialType.Integer || type == SerialType.Float || type == SerialType.Any;
        }
    }
}
