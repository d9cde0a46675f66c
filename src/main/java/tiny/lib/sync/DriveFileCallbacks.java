/*
 * Carries a Drive file-listing listener and its name, and relays files, an error code or
 * completion to it through runnables given to ExFactory.post. All three are skipped when no
 * listener is set.
 */
package tiny.lib.sync;

import com.google.api.services.drive.model.File;

import java.util.List;
import tiny.lib.misc.ExFactory;

/* package */final class DriveFileCallbacks {

	final DriveSyncManager owner;
	/**
	 * Not final; the posted runnables read it when they run.
	 */
	DriveListListener listener;
	final String name;
	
	public DriveFileCallbacks(DriveSyncManager owner, String name,
			DriveListListener listener) {
		
		this.owner = owner;
		this.listener = listener;
		this.name = name;
	}

	public final void postFiles(List<File> files) {
		if (listener != null) {
			ExFactory.post(new PostFilesRunnable(this, files));
		}
	}
	
	public final void postError(int code) {
		if (listener != null) {
			ExFactory.post(new PostErrorRunnable(this, code));
		}
	}
	
	public final void postDone() {
		if (listener != null) {
			ExFactory.post(new PostDoneRunnable(this));
		}
	}
}
