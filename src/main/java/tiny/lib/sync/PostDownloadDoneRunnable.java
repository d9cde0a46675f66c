/*
 * Tells a Drive download's listener that the named download is done, reading the listener at run
 * time.
 */
package tiny.lib.sync;

/* package */final class PostDownloadDoneRunnable implements Runnable {
	final DriveDownloadCallbacks owner;
	
	PostDownloadDoneRunnable(DriveDownloadCallbacks callbacks) {
		this.owner = callbacks;
	}
	
	@Override
	public final void run() {
		owner.listener.onDone(owner.name);
	}
}
