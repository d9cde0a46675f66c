package tiny.lib.sync;

import com.google.api.services.drive.model.File;

import java.util.List;

/**
 * Told on the UI thread about a Drive listing: onDone when it starts, then the files or an error.
 */
public interface DriveListListener {
	public void onFiles(List<File> files);
	public void onError(int errorCode);
	public void onDone();
}
