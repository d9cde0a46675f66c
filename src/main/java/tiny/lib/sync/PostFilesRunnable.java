/*
 * Delivers a raw list of Drive files to a file-listing listener's onFiles, as posted by
 * DriveFileCallbacks.postFiles.
 */
package tiny.lib.sync;

import java.util.List;

/* package */final class PostFilesRunnable implements Runnable {
	final DriveFileCallbacks owner;
	final List files;
	
	PostFilesRunnable(DriveFileCallbacks callbacks,
			List files) {
		
		this.owner = callbacks;
		this.files = files;
	}
	
	@Override
	public final void run() {
		owner.listener.onFiles(files);
	}
}
