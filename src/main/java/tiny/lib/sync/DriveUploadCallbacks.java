/*
 * Holds one Drive upload's context (owning manager, title, mime type, source stream) and its
 * listener, and relays the resulting Drive file, an error code or completion. Each post method is
 * a no-op without a listener. Otherwise it posts, through ExFactory.post, a runnable that calls
 * the listener with this object's title.
 */
package tiny.lib.sync;

import java.io.File;
import java.io.InputStream;
import tiny.lib.misc.ExFactory;

/* package */final class DriveUploadCallbacks {

	final DriveSyncManager owner;
	final DriveUploadListener listener;
	final File file;
	final String title;
	final InputStream stream;
	final String mimeType;
	
	protected DriveUploadCallbacks(DriveSyncManager owner, File file,
			InputStream stream, String title,
			String mimeType, DriveUploadListener listener) {
		
		this.owner = owner;
		this.listener = listener;
		this.file = file;
		this.title = title;
		this.stream = stream;
		this.mimeType = mimeType;
	}

	public DriveUploadCallbacks(DriveSyncManager owner,
			InputStream stream, String title,
			String mimeType, DriveUploadListener listener) {
		
		// The file field is left null on this path.
		this(owner, null, stream, title, mimeType, listener);
	}
	
	public final void postFile(com.google.api.services.drive.model.File file) {
		if (listener != null) {
			ExFactory.post(new PostUploadFileRunnable(this, file));
		}
	}
	
	public final void postError(int code) {
		if (listener != null) {
			ExFactory.post(new PostUploadErrorRunnable(this, code));
		}
	}
	
	public final void postDone() {
		if (listener != null) {
			ExFactory.post(new PostUploadDoneRunnable(this));
		}
	}
}
