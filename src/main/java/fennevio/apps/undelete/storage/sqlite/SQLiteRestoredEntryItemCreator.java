/*
 * Parcelable creator for SQLiteRestoredEntry.Item: it rebuilds an item by passing the Parcel to
 * the Item Parcel constructor and allocates empty arrays of the requested size, with both
 * framework methods delegating to the helpers.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.os.Parcel;
import android.os.Parcelable;

final class SQLiteRestoredEntryItemCreator implements Parcelable.Creator<SQLiteRestoredEntry.Item> {
    SQLiteRestoredEntryItemCreator() {
    }

    @Override
    public SQLiteRestoredEntry.Item createFromParcel(Parcel parcel) {
        return createItem(parcel);
    }

    @Override
    public SQLiteRestoredEntry.Item[] newArray(int i) {
        return createItemArray(i);
    }

    public SQLiteRestoredEntry.Item createItem(Parcel source) {
        return new SQLiteRestoredEntry.Item(source);
    }

    public SQLiteRestoredEntry.Item[] createItemArray(int size) {
        return new SQLiteRestoredEntry.Item[size];
    }
}
