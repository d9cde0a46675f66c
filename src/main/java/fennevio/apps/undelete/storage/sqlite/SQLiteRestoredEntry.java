/*
 * Carries one restored record between Android components as a Parcelable: a version number and a
 * list of named, typed field values. Each Item writes its name, then its type's ordinal or -1 when
 * there is no type, then a value encoded according to that type, and its Parcel constructor reads
 * them back in exactly that order.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SQLiteRestoredEntry implements Parcelable {

    public static class Item implements Parcelable {
        public String name;
        public DataType type;
        public Object value;

        public static final Creator<Item> CREATOR = new SQLiteRestoredEntryItemCreator();

        public Item()
        {
        }

        @Override
        public int describeContents( )
        {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeString( name );
            // Writing the ordinal ties the format to DataType's declaration order; reordering the
            // enum would make readers decode other types.
            dest.writeInt( type == null ? -1 : type.ordinal() );
            if( type == null )
                return;

            switch (type) {
                case Int:
                    // value must hold the boxed class matching type, an Integer here and a Long or
                    // Double below; any other object throws ClassCastException, and a null value
                    // throws NullPointerException on unboxing.
                    dest.writeInt( (int) value );
                    break;

                case Long:
                    dest.writeLong( (long) value );
                    break;

                case Double:
                    dest.writeDouble( (double) value );
                    break;

                case String:
                    dest.writeString( (String) value );
                    break;

                case Blob:
                    dest.writeByteArray( (byte[]) value);
                    break;

                case Null:
                    break;

                default:
                    break;
            }
        }

        protected Item( final Parcel in ) {
            name = in.readString();
            int ordinal = in.readInt();
            // A negative ordinal restores a null type and leaves value null; an ordinal at or past
            // the number of DataType constants throws.
            type = ordinal < 0 ? null : DataType.values() [ ordinal ];
            if( type == null )
                return;

            switch (type) {
                case Int:
                    value = in.readInt();
                    break;

                case Long:
                    value = in.readLong();
                    break;

                case Double:
                    value = in.readDouble();
                    break;

                case String:
                    value = in.readString();
                    break;

                case Blob:
                    value = in.createByteArray();
                    break;

                case Null:
                    break;
            }
        }
    }

    public int version;
    public ArrayList<Item> items;

    @Override
    public int describeContents( )
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeInt( version );
        dest.writeList( items );
    }

    public static final Creator<SQLiteRestoredEntry> CREATOR = new SQLiteRestoredEntryCreator();

    public SQLiteRestoredEntry()
    {
        items = new ArrayList<>();
    }

    protected SQLiteRestoredEntry( final Parcel in ) {
        version = in.readInt();
        // writeList records each Item's class name, so readArrayList needs this class loader to
        // find Item.CREATOR.
        items = in.readArrayList( getClass().getClassLoader() );
    }
}
