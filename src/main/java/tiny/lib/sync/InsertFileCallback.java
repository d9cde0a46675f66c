package tiny.lib.sync;

import com.google.api.services.drive.model.File;

/**
 * The listener of DriveSync.insertFile: onStart, then the stored file or an error.
 */
public interface InsertFileCallback extends DriveUploadListener {
	public void onStart(String id);
	public void onComplete(String id, File file);

	@Override
	public default void onFile(String id, File file) {
		onComplete(id, file);
	}

	@Override
	public default void onDone(String id) {
		onStart(id);
	}
}
