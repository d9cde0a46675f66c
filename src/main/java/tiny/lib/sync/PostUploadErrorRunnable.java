/*
 * Delivers an error code, paired with the upload title, to a Drive upload listener's onError when
 * run.
 */
package tiny.lib.sync;

/* package */final class PostUploadErrorRunnable implements Runnable {
	final DriveUploadCallbacks owner;
	final int code;
	
	PostUploadErrorRunnable(DriveUploadCallbacks callbacks,
			int code) {
		
		this.owner = callbacks;
		this.code = code;
	}
	
	@Override
	public final void run() {
		owner.listener.onError(owner.title, code);
	}
}
