/*
 * Builds Intents for a component class and wraps them in activity or service PendingIntents. The
 * four-argument methods do the work and turn a null PendingIntent into a Kotlin NPE. The overloads
 * ending in an int mask fill defaults for the arguments whose bits are set, then call them.
 */
package tiny.lib.kt.async;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import tiny.lib.misc.context.BaseStaticContext;
import tiny.lib.misc.embedded.IntentUtils;

public final class IntentKt
{
	@SuppressWarnings("ConstantConditions")
	public static final <T extends Context> Intent newIntent(Class<T>
		$receiver, String action)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		// IntentUtils supplies the base intent for the class, and setAction returns that same
		// intent with action, possibly null, applied.
		Intent intent = IntentUtils.getIntent((Class)$receiver).setAction(action);
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(intent, "IntentUtils.getIntent(this).setAction(action)");
		return intent;
	}

	public static Intent newIntent(Class
		$receiver, String action, int mask)
	{
		// Bit 1 drops action. Example: mask 1 yields an intent with a null action, while mask 0
		// keeps it.
		return newIntent($receiver, (mask & 1) != 0 ? null : action);
	}

	public static final PendingIntent getActivityPendingIntent(Intent $receiver, int requestCode,
	                                                           int flags, Context ctx)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ctx, "ctx");
		PendingIntent activity = PendingIntent.getActivity(ctx, requestCode, $receiver, flags);
		// getActivity returns null only with FLAG_NO_CREATE and no matching existing intent; that
		// case goes to Intrinsics.throwNpe().
		if (activity == null)
		{
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		return activity;
	}

	public static PendingIntent getActivityPendingIntent(Intent $receiver, int requestCode,
	                                                     int flags, Context ctx, int mask)
	{
		// Each set bit replaces one argument regardless of what the caller passed. Example: mask 6
		// keeps requestCode, sets flags to FLAG_UPDATE_CURRENT and uses BaseStaticContext's
		// context; mask 0 uses all arguments as given.
		if((mask & 1) != 0)
		{
			requestCode = 0;
		}

		if((mask & 2) != 0)
		{
			flags = PendingIntent.FLAG_UPDATE_CURRENT;
		}

		if((mask & 4) != 0)
		{
			// The app-wide context is checked for null, so a missing one fails here with
			// IllegalStateException rather than inside PendingIntent.
			Context defaultContext = BaseStaticContext.getContext();
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(defaultContext, "BaseStaticContext.getContext()");
			ctx = defaultContext;
		}

		return getActivityPendingIntent($receiver, requestCode, flags, ctx);
	}

	public static final PendingIntent getServicePendingIntent(Intent $receiver, int requestCode,
	                                                          int flags, Context ctx)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ctx, "ctx");
		PendingIntent service = PendingIntent.getService(ctx, requestCode, $receiver, flags);
		if (service == null)
		{
			// throwNpe raises KotlinNullPointerException, the same outcome as in the activity
			// variant.
			kotlin.jvm.internal.Intrinsics.throwNpe();
		}
		return service;
	}

	public static PendingIntent getServicePendingIntent(Intent $receiver, int requestCode,
	                                                    int flags, Context ctx, int mask)
	{
		if((mask & 1) != 0)
		{
			requestCode = 0;
		}

		if((mask & 2) != 0)
		{
			flags = PendingIntent.FLAG_UPDATE_CURRENT;
		}

		if((mask & 4) != 0)
		{
			Context defaultContext = BaseStaticContext.getContext();
			kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(defaultContext, "BaseStaticContext.getContext()");
			ctx = defaultContext;
		}

		return getServicePendingIntent($receiver, requestCode, flags, ctx);
	}
}
