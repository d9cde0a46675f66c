/*
 * Callback contract for a Dropbox folder listing: start, entries, failure code.
 */
package tiny.lib.sync;

import java.util.List;

public interface ListOperationListener {
	public void onStarted();
	public void onList(List<com.dropbox.client2.f> list);
	public void onFailed(int errorCode);
}
