package tiny.lib.sync;

import com.google.api.services.drive.model.File;

/**
 * The listener of DriveSyncManager.createFolder: onStart, then the new folder or an error.
 */
public interface FolderCreateListener extends DriveUploadListener {
	public void onStart(String name);
	public void onCreated(String name, File file);

	@Override
	public default void onFile(String name, File file) {
		onCreated(name, file);
	}

	@Override
	public default void onDone(String name) {
		onStart(name);
	}
}
