/*
 * Hands a downloaded Drive file model, with the download name, to the listener's onFile;
 * DriveDownloadCallbacks.postFile posts it.
 */
package tiny.lib.sync;

import com.google.api.services.drive.model.File;

/* package */final class PostDownloadFileRunnable implements Runnable {
	final DriveDownloadCallbacks owner;
	final File file;
	
	PostDownloadFileRunnable(DriveDownloadCallbacks callbacks,
			File file) {
		
		this.owner = callbacks;
		this.file = file;
	}
	
	@Override
	public final void run() {
		owner.listener.onFile(owner.name, file);
	}
}
