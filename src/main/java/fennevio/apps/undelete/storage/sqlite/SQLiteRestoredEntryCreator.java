/*
 * Parcelable creator that rebuilds a SQLiteRestoredEntry by passing the Parcel to the entry's
 * Parcel constructor, and allocates empty typed arrays of the requested size; both framework
 * methods just delegate to the helpers.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.os.Parcel;
import android.os.Parcelable;

final class SQLiteRestoredEntryCreator implements Parcelable.Creator<SQLiteRestoredEntry> {
    SQLiteRestoredEntryCreator() {
    }

    @Override
    public SQLiteRestoredEntry createFromParcel(Parcel parcel) {
        return createEntry(parcel);
    }

    @Override
    public SQLiteRestoredEntry[] newArray(int i) {
        return createEntryArray(i);
    }

    public SQLiteRestoredEntry createEntry(Parcel source) {
        return new SQLiteRestoredEntry(source);
    }

    public SQLiteRestoredEntry[] createEntryArray(int size) {
        return new SQLiteRestoredEntry[size];
    }
}
