/*
 * Callback contract for an upload: started, failed with a code, finished.
 */
package tiny.lib.sync;

public interface TransferListener {
	public void onStarted(String fullName);
	public void onFailed(String fullName, int errorCode);
	public void onFinished(String fullName);
}
