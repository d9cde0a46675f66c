package tiny.lib.sync;

import com.google.api.services.drive.model.File;

import java.util.List;

/**
 * The listener of DriveSyncManager.listFiles: onStart, then the files of the folder or an error.
 */
public interface FileListListener extends DriveListListener {
	public void onStart();
	public void onFilesListed(List<? extends File> files);

	@Override
	public default void onFiles(List<File> files) {
		onFilesListed(files);
	}

	@Override
	public default void onDone() {
		onStart();
	}
}
