/*
 * Passes a stored error code to a Drive file-listing listener's onError when run.
 */
package tiny.lib.sync;

/* package */final class PostErrorRunnable implements Runnable {
	final DriveFileCallbacks owner;
	final int code;
	
	PostErrorRunnable(DriveFileCallbacks callbacks,
			int code) {
		
		this.owner = callbacks;
		this.code = code;
	}
	
	@Override
	public final void run() {
		owner.listener.onError(code);
	}
}
