/*
 * Broadcast receiver that reacts to the install, removal, change or replacement of any package.
 * When the package named in the intent data is the key package, it tells the AdInjector singleton
 * that ads are re-enabled. Any other action, a null action or missing data does nothing.
 */
package fennevio.apps.undelete.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import tiny.lib.ads.AdInjector;
import tiny.lib.log.AdLogger;

public final class KeyPackageReceiver extends BroadcastReceiver {
    public static final KClass LOG = Reflection.getOrCreateKotlinClass(KeyPackageReceiver.class);

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String action;
        action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "android.intent.action.PACKAGE_ADDED":
                case "android.intent.action.PACKAGE_REMOVED":
                case "android.intent.action.PACKAGE_CHANGED":
                case "android.intent.action.PACKAGE_REPLACED":
                    try {
                        // For package broadcasts the data URI's scheme-specific part carries the
                        // package name, which is decoded before the comparison.
                        final Uri data = intent.getData();
                        if (data != null) {
                            // only changes of the key package matter
                            if ("fennevio.apps.undelete.key".equals(Uri.decode(data.getEncodedSchemeSpecificPart())))
                                AdInjector.getInstance().notifyAdsReEnabled();
                        }
                    } catch (final Exception e) {
                        // Any exception in the lookup or notification is logged and swallowed, so
                        // the receiver never throws.
                        AdLogger.error("safeCall", e, new Object[0]);
                        return;
                    }
                    kotlin.jvm.internal.InlineMarker.afterInlineCall();
            }
        }
    }

}
