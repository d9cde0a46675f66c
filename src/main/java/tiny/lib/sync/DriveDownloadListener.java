package tiny.lib.sync;

import com.google.api.services.drive.model.File;

/**
 * Told on the UI thread about a Drive download of name.
 */
public interface DriveDownloadListener {
	public void onFile(String name, File file);
	public void onError(String name, int errorCode);
	public void onDone(String name);
}
