/*
 * Bundles one Drive download's context (owning manager, target name, mime type, optional stream)
 * with its listener, and relays results to that listener. Each post method does nothing without a
 * listener. Otherwise it wraps the value in a runnable that calls the listener with this object's
 * name, and hands the runnable to ExFactory.post.
 */
package tiny.lib.sync;

import java.io.File;
import java.io.InputStream;
import tiny.lib.misc.ExFactory;

/* package */final class DriveDownloadCallbacks {

	final DriveSyncManager owner;
	final DriveDownloadListener listener;
	final File file;
	final String name;
	final InputStream stream;
	final String mimeType;
	
	protected DriveDownloadCallbacks(DriveSyncManager owner, File file,
			InputStream stream, String name,
			String mimeType, DriveDownloadListener listener) {
		
		this.owner = owner;
		this.listener = listener;
		this.file = file;
		this.name = name;
		this.stream = stream;
		this.mimeType = mimeType;
	}

	public DriveDownloadCallbacks(DriveSyncManager owner,
			String name, String mimeType,
			DriveDownloadListener listener) {
		// Leaves both file and stream null.
		this(owner, null, null, name, mimeType, listener);
	}
	
	public DriveDownloadCallbacks(DriveSyncManager owner,
			InputStream stream, String name, String mimeType,
			DriveDownloadListener listener) {
		
		// The file field stays null; only the stream is kept.
		this(owner, null, stream, name, mimeType, listener);
	}
	
	public final void postFile(com.google.api.services.drive.model.File file) {
		if (listener != null) {
			ExFactory.post(new PostDownloadFileRunnable(this, file));
		}
	}
	
	public final void postError(int code) {
		if (listener != null) {
			ExFactory.post(new PostDownloadErrorRunnable(this, code));
		}
	}
	
	public final void postDone() {
		if (listener != null) {
			ExFactory.post(new PostDownloadDoneRunnable(this));
		}
	}
}
