/*
 * Holds the single AdInjector returned by AdInjector.getInstance.
 */
package tiny.lib.ads;

class AdInjectorHolder {
	static AdInjector instance = new AdInjector();
	
	private AdInjectorHolder() {
	}
}
