/*
 * Hands a folder's Drive file list to the listener's onFiles when run, as posted by
 * DriveFolderCallbacks.postFiles.
 */
package tiny.lib.sync;

import java.util.List;

/* package */final class PostFolderFilesRunnable implements Runnable {
	final DriveFolderCallbacks owner;
	final List files;
	
	PostFolderFilesRunnable(DriveFolderCallbacks callbacks,
			List files) {
		
		this.owner = callbacks;
		this.files = files;
	}
	
	@Override
	public final void run() {
		owner.listener.onFiles(files);
	}
}
