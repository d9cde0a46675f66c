/*
 * Relays a Drive folder listing's files, error code or completion to a listener by wrapping each
 * in a runnable handed to ExFactory.post; without a listener nothing is posted.
 */
package tiny.lib.sync;

import com.google.api.services.drive.model.File;

import java.util.List;
import tiny.lib.misc.ExFactory;

/* package */final class DriveFolderCallbacks {

	final DriveSyncManager owner;
	/**
	 * Read again when each posted runnable runs, not when it is posted.
	 */
	DriveListListener listener;

	
	public DriveFolderCallbacks(DriveSyncManager owner, 
			DriveListListener listener) {
		
		this.owner = owner;
		this.listener = listener;
	}
	
	public final void postFiles(List<File> files) {
		if (listener != null) {
			ExFactory.post(new PostFolderFilesRunnable(this, files));
		}
	}
	
	public final void postError(int code) {
		if (listener != null) {
			ExFactory.post(new PostFolderErrorRunnable(this, code));
		}
	}
	
	public final void postDone() {
		if (listener != null) {
			ExFactory.post(new PostFolderDoneRunnable(this));
		}
	}
	
}
