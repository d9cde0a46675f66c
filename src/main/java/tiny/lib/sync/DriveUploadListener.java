package tiny.lib.sync;

import com.google.api.services.drive.model.File;

/**
 * Told on the UI thread about a Drive upload of title: onDone when it starts, then the stored file
 * or an error.
 */
public interface DriveUploadListener {
	public void onFile(String title, File file);
	public void onError(String title, int errorCode);
	public void onDone(String title);
}
