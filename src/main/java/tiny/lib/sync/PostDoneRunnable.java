/*
 * Calls onDone on the listener of a Drive file listing when run.
 */
package tiny.lib.sync;

/* package */final class PostDoneRunnable implements Runnable {
	final DriveFileCallbacks owner;
	
	PostDoneRunnable(DriveFileCallbacks callbacks) {
		this.owner = callbacks;
	}
	
	@Override
	public final void run() {
		owner.listener.onDone();
	}
}
