/*
 * Callback contract for a single-path Dropbox operation: start, failure code, metadata.
 */
package tiny.lib.sync;

public interface FileOperationListener {
	public void onStarted(String fullName);
	public void onFailed(String fullName, int errorCode);
	public void onMetadata(String fullName, com.dropbox.client2.e metadata);
}
