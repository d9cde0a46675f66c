/*
 * Tells a Drive upload listener that the upload with this title is done.
 */
package tiny.lib.sync;

/* package */final class PostUploadDoneRunnable implements Runnable {
	final DriveUploadCallbacks owner;
	
	PostUploadDoneRunnable(DriveUploadCallbacks callbacks) {
		this.owner = callbacks;
	}
	
	@Override
	public final void run() {
		owner.listener.onDone(owner.title);
	}
}
