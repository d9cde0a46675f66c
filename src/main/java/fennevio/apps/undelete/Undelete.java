/*
 * Application object whose onInit sets up services. It reinstates the uncaught-exception handler
 * saved in onCreate for release builds, then configures Parse crash reporting, local datastore and
 * push channels. It binds implementations and itself as billing configuration in ExFactory,
 * registers the logcat collection step, sets sync keys and configures ad providers gated by
 * AdsEnabledCondition. It also supplies the billing key and salt.
 */
package fennevio.apps.undelete;

import android.content.Context;
import android.text.format.DateUtils;

import com.parse.Parse;
import com.parse.ParseCrashReporting;
import com.parse.ParsePush;

import fennevio.apps.undelete.util.FileCollector;

import tiny.lib.ads.AdConfig;
import tiny.lib.ads.AdInjector;
import tiny.lib.ads.providers.AdMobProvider;
import tiny.lib.ads.providers.airpush.AirpushProvider;
import tiny.lib.billing.v3.IBillingConfiguration;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExApplication;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.embedded.EmbeddedService;
import tiny.lib.misc.embedded.EmbeddedServiceImpl;
import tiny.lib.misc.shell.RootSession;
import tiny.lib.sync.DropboxSyncManager;

/**
 * Application object.
 */
public final class Undelete extends ExApplication implements
		IBillingConfiguration {
	public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Undelete.class);

	private Thread.UncaughtExceptionHandler defaultExceptionHandler;

	private final String adUnitId = "YOUR_ADMOB_AD_UNIT_ID";

	/**
	 * Base-64 encoded public key
	 */
	private final String publicKey =
			"YOUR_BASE64_PUBLIC_KEY"
			;

	private final byte[] salt = new byte[] {
			0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
	};

	@Override
	public String getPublicKey() {
		return publicKey;
	}

	@Override
	public byte[] getSalt() {
		return salt;
	}

	@Override
	public void onCreate() {
		// Read before super.onCreate() runs, so any handler the superclass installs is not the one
		// saved; the null check keeps the first saved value.
		if (defaultExceptionHandler == null)
			defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		super.onCreate();
	}

	@Override
	protected void onInit() {
		super.onInit();

		try {
			getApplicationContext().getSystemService(
					Context.USER_SERVICE);
		} catch (final Throwable err) {
			// Failures here are ignored.
		}

		// Unlike the guarded blocks around it, a failure to load this native library propagates
		// out of onInit.
		System.loadLibrary("nutils");

		// Release builds put back the handler saved in onCreate, undoing any replacement made
		// since then.
		if (BuildConfig.DEBUG)
			AdLogger.init(this, FileCollector.class);
		else
			Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);

		AdLogger.setLevel(BuildConfig.DEBUG ? AdLogger.LEVEL_DEBUG : AdLogger.LEVEL_WARN);

		// Any Throwable from Parse setup, including a failed initialize, is caught so that the
		// bindings, registration and ad setup below still run.
		try {
			if (!BuildConfig.DEBUG)
				ParseCrashReporting.enable(this);

			Parse.enableLocalDatastore(this);

			Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");

			Parse.setLogLevel(BuildConfig.DEBUG ? Parse.LOG_LEVEL_DEBUG
					: Parse.LOG_LEVEL_ERROR);

			ParsePush.subscribeInBackground("");
			// This subscription uses the build type as the channel name, here release.
			ParsePush.subscribeInBackground(BuildConfig.BUILD_TYPE);
		} catch (final Throwable err) {
			// Parse setup failures are ignored.
		}

		{
			// After these bindings, lookups of IBillingConfiguration through ExFactory get this
			// object with its getPublicKey and getSalt.
			ExFactory.bindImpl(EmbeddedService.class, EmbeddedServiceImpl.class);

			ExFactory.bindInstance(IBillingConfiguration.class, this);
		}

		FileCollector.register(LogcatDumper.INSTANCE);

		DropboxSyncManager.setAppKeys("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");

		// Shell logging is off in release and on in debug; LogcatDumper returns to this same value
		// after each run.
		RootSession.setLogEnabled(!BuildConfig.DEBUG);

		// Two ad providers with a minimum interval of one minute (DateUtils.MINUTE_IN_MILLIS,
		// 60000 ms), gated by AdsEnabledCondition; the second allows interstitial and in-app ads
		// but not rich media or medium rectangles.
		AdInjector
				.getInstance()
				.setConfig(
						new AdConfig()
								.addProviders(new AdMobProvider(adUnitId))
								.setMinIntervalMillis(DateUtils.MINUTE_IN_MILLIS)
								.setEnabler(AdsEnabledCondition.INSTANCE)
								.addProviders(
										new AirpushProvider().setAppId(216457)
												.setApiKey("YOUR_AIRPUSH_API_KEY")
												.setLoggingEnabled(false)
												.setShowMrInApp(false)
												.setInAppAdEnabled(true)
												.setMediumRectangleEnabled(false)
												.setRichMediaEnabled(false)
												.setInterstitialEnabled(true)));

	}
}
