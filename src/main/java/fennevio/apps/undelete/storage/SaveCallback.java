package fennevio.apps.undelete.storage;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Passed to saveFile as a binder. A null callback arrives at the service as null.
 */
public interface SaveCallback extends IInterface {
	/**
	 * Called by service while a file is saved
	 * @param processed number of bytes processed
	 * @throws RemoteException
	 */
	boolean onBlockProcessed(long processed) throws RemoteException;
}
