/*
 * Bundles one Dropbox upload's stream, byte length, name, listener, callback object and retry
 * count for DropboxSyncManager's handler. The post methods forward start, an error code and
 * completion to the listener through ExFactory.post, and do nothing when there is no listener.
 */
package tiny.lib.sync;

import java.io.InputStream;
import tiny.lib.misc.ExFactory;

/* package */final class UploadRequest {
	
	final DropboxSyncManager owner;

	InputStream stream;
	long length;
	String name;
	TransferListener listener;
	com.dropbox.client2.j callback;
	int retries;
	
	public UploadRequest(DropboxSyncManager owner, InputStream stream,
			long length, String name, TransferListener listener,
			com.dropbox.client2.j callback) {
		
		this.owner = owner;
		// Starting at 0 gives the request exactly one re-queue after a 401.
		this.retries = 0;
		this.stream = stream;
		this.length = length;
		this.name = name;
		this.listener = listener;
		this.callback = callback;
	}
	
	public final void postStarted() {
		if (listener != null) {
			ExFactory.post(new PostStartedRunnable(this));
		}
	}
	
	public final void postError(int code) {
		if (listener != null) {
			ExFactory.post(new PostRequestErrorRunnable(this, code));
		}
	}
	
	public final void postDone() {
		if (listener != null) {
			ExFactory.post(new PostRequestDoneRunnable(this));
		}
	}
}
