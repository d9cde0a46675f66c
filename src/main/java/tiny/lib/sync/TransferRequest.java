/*
 * Carries a metadata request's path, listener and retry count. postDone reports onStarted and
 * postError reports onFailed, each posted via ExFactory.post only when a listener is set.
 */
package tiny.lib.sync;

import tiny.lib.misc.ExFactory;

/* package */final class TransferRequest {
	int retries;
	FileOperationListener listener;
	String path;
	
	public final void postMetadata(com.dropbox.client2.e mdata) {
		if (listener != null) {
			ExFactory.post(new PostMetadataRunnable(this, mdata));
		}
	}
	
	public final void postError(int code) {
		if (listener != null) {
			ExFactory.post(new OwnerIntRunnable(this, code));
		}
	}
	
	public final void postDone() {
		if (listener != null) {
			ExFactory.post(new OwnerStringRunnable(this));
		}
	}
}
