package tiny.lib.sync;

import java.io.InputStream;

/**
 * The upload side of DriveSyncManager, which implements it. Results come through the callback.
 */
public interface DriveSync {
	public static final int ERROR_CODE_UPDATE_FAILURE = -17;

	/**
	 * Stores stream as a new file named title in the folder folderId.
	 */
	public void insertFile(InputStream stream, String title, String folderId, InsertFileCallback callback);

	/**
	 * Replaces the content of the file fileId with stream; mimeType may be null.
	 */
	public void updateFile(InputStream stream, String fileId, String mimeType, UpdateFileCallback callback);
}
