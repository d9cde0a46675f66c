package fennevio.apps.undelete.storage.sqlite;

import android.os.IInterface;

/**
 * A database opened by the storage service, possibly in another process. A failed remote call
 * surfaces as an unchecked RemoteException.
 */
public interface Database extends IInterface {
    /**
     * May return null when the query yields no cursor. The caller closes the cursor.
     */
    DatabaseCursor rawQuery(String sql, String[] selectionArgs);

    void close();
}
