/*
 * Delivers an error code, paired with the download's name, to a Drive download listener's onError
 * when run.
 */
package tiny.lib.sync;

/* package */final class PostDownloadErrorRunnable implements Runnable {
	final DriveDownloadCallbacks owner;
	final int code;
	
	PostDownloadErrorRunnable(DriveDownloadCallbacks callbacks,
			int code) {
		
		this.owner = callbacks;
		this.code = code;
	}
	
	@Override
	public final void run() {
		owner.listener.onError(owner.name, code);
	}
}
