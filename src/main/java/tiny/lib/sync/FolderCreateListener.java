package tiny.lib.sync;

import com.google.api.services.drive.model.File;

/**
 * The listener of DriveSyncManager.createFolder: onStart, then the new folder or an error.
 */
public interface FolderCreateListener extends InsertFileCallback {
	public void onCreated(String name, File file);

	@Override
	public default void onComplete(String name, File file) {
		onCreated(name, file);
	}
}
