package tiny.lib.misc.licensing;

import com.google.android.vending.licensing.LicenseChecker;

import tiny.lib.misc.ExFactory;

/**
 * Whether the Play licensing service has allowed this app. Nothing is stored: only an answer of
 * the service in this process counts.
 */
public class LicenseHelper {
	private static volatile boolean licensed;
	private static LicenseChecker checker;

	/**
	 * Until the service has allowed, each call asks it again; its answer may come later and then
	 * shows on a later call.
	 */
	public static synchronized boolean isLicensed() {
		if (!licensed) {
			if (checker == null)
				checker = new LicenseChecker(ExFactory.getAppContext());
			checker.checkAccess(new LicenseChecker.Callback() {
				@Override
				public void allow(int reason) {
					licensed = true;
				}

				@Override
				public void dontAllow(int reason) {
					licensed = false;
				}
			});
		}
		return licensed;
	}
}
