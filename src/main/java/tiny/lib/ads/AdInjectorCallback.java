/*
 * Caller-side notice that a preloaded ad is ready, shown or dismissed.
 */
package tiny.lib.ads;

public interface AdInjectorCallback {
	void onReady();
	void onDisplayed();
	void onDismissed();
}
