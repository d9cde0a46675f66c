/*
 * Maps a SQLite record serial type to the FieldType that decodes it, using one nested conditional.
 */
package fennevio.apps.undelete.storage.sqlite;

public final class SerialTypeMapper{
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SerialTypeMapper.class);
    public static final SerialTypeMapper create(){
        return new SerialTypeMapper();
    }

    public final FieldType fromSerialType(long serialType) {
        // Values 0 to 9 map one to one to fixed types, 10 and 11 give RESERVED, larger even values
        // give BLOB and larger odd ones STRING, so 24 gives BLOB and 27 gives STRING; negative
        // values fall through to RESERVED.
        return serialType == 0 ? FieldType.NULL : (serialType == 1 ? FieldType.BYTE : (serialType == 2 ? FieldType.SHORT : (serialType == 3 ? FieldType.INT24 : (serialType == 4 ? FieldType.INT : (serialType == 5 ? FieldType.LONG48 : (serialType == 6 ? FieldType.LONG : (serialType == 7 ? FieldType.DOUBLE : (serialType == 8 ? FieldType.ZERO : (serialType == 9 ? FieldType.ONE : (serialType != 10 && serialType != 11 ? (serialType >= 12 && serialType % ((long)2) == 0 ? FieldType.BLOB : (serialType >= 13 && serialType % ((long)2) != 0 ? FieldType.STRING : FieldType.RESERVED)) : FieldType.RESERVED))))))))));
    }

    private SerialTypeMapper(){
    }
}
