/*
 * Gives the Drive file model produced by an upload, with the upload's title, to the listener's
 * onFile; DriveUploadCallbacks.postFile posts it.
 */
package tiny.lib.sync;

import com.google.api.services.drive.model.File;

/* package */final class PostUploadFileRunnable implements Runnable {
	final DriveUploadCallbacks owner;
	final File file;
	
	PostUploadFileRunnable(DriveUploadCallbacks callbacks,
			File file) {
		
		this.owner = callbacks;
		this.file = file;
	}
	
	@Override
	public final void run() {
		owner.listener.onFile(owner.title, file);
	}
}
