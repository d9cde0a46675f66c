/*
 * Passes a stored error code to a folder-listing listener's onError; the listener is read when
 * this runs.
 */
package tiny.lib.sync;

/* package */final class PostFolderErrorRunnable implements Runnable {
	final DriveFolderCallbacks owner;
	final int code;
	
	PostFolderErrorRunnable(DriveFolderCallbacks callbacks,
			int code) {
		
		this.owner = callbacks;
		this.code = code;
	}
	
	@Override
	public final void run() {
		owner.listener.onError(code);
	}
}
