package fennevio.apps.undelete.storage.sqlite;

import android.os.IInterface;

/**
 * Callback handed to the storage service's restoreSQLiteDatabase. It declares no calls yet.
 */
public interface IRestoreCallback extends IInterface {
}
