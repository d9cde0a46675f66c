/*
 * Delivers a posted error code to a metadata request's listener as onFailed with the request path.
 */
package tiny.lib.sync;

/* package */final class OwnerIntRunnable implements Runnable {
	final TransferRequest owner;
	final int index;
	
	OwnerIntRunnable(TransferRequest ref, int index) {
		this.owner = ref;
		this.index = index;
	}
	
	@Override
	public final void run() {
		owner.listener.onFailed(owner.path, index);
	}
}
