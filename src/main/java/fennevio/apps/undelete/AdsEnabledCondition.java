/*
 * Enables ads exactly when AppSettings.INSTANCE.isPurchased2() returns false, so a true result
 * turns them off.
 */
package fennevio.apps.undelete;

import fennevio.apps.undelete.util.AppSettings;

import tiny.lib.ads.AdEnableCondition;

final class AdsEnabledCondition implements AdEnableCondition {
	public static final AdsEnabledCondition INSTANCE = new AdsEnabledCondition();

	@Override
	public final boolean isEnabled() {
		return !AppSettings.INSTANCE.isPurchased2();
	}
}
