/*
 * Single entry point that forwards to LogUtilsKt, AsyncExecutorKt, ActivityKt, IntentKt,
 * FileUtilsKt, MathUtilsKt, ListViewKt and ViewKt, often under more than one name for the same
 * call. Apart from the mask test in the four-argument logError and the two steps in reportError,
 * the methods add no logic. Behaviour, null checks and exceptions are therefore those of the
 * delegate.
 */
package tiny.lib.kt.async;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ProgressDispatcherHub;

public final class AsyncKt
{
	@SuppressWarnings("UnusedAssignment")
	public final static kotlin.reflect.KDeclarationContainer LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(AsyncKt.class);

	/**
	 * Forwards to LogUtilsKt.logDebugFor, with clazz as the message and e unchanged.
	 */
	public static void logError(Object $receiver, Object clazz, Throwable e)
	{
		LogUtilsKt.logDebugFor($receiver, clazz, e);
	}

	/**
	 * Bit 2 of mask replaces e with null before logging; bit 1 is not tested. Example: mask 2 or 3
	 * logs without the throwable, while mask 0 or 1 passes e.
	 */
	public static void logError(Object $receiver, Object clazz, Throwable e, int mask)
	{
		LogUtilsKt.logDebugFor($receiver, clazz, (mask & 2) != 0 ? null : e);
	}

	/**
	 * Delegates to LogUtilsKt.logWarningFor.
	 */
	public static void logInfo(Object $receiver, Object clazz, Throwable e)
	{
		LogUtilsKt.logWarningFor($receiver, clazz, e);
	}

	/**
	 * Delegates to LogUtilsKt.logInfoFor.
	 */
	public static void logWarning(Object $receiver, Object clazz, Throwable e)
	{
		LogUtilsKt.logInfoFor($receiver, clazz, e);
	}

	/**
	 * Same call as logDebug: both forward to logDebugFor.
	 */
	public static void log(Object $receiver, Object message, Throwable e)
	{
		LogUtilsKt.logDebugFor($receiver, message, e);
	}

	public static void logDebug(Object $receiver, Object message, Throwable e)
	{
		LogUtilsKt.logDebugFor($receiver, message, e);
	}

	/**
	 * Goes to logWarningFor, the same target as logInfo and the logging step of reportError.
	 */
	public static void logException(Object $receiver, Object message, Throwable e)
	{
		LogUtilsKt.logWarningFor($receiver, message, e);
	}

	/**
	 * Bit 2 of mask drops e.
	 */
	public static void logWarning(Object $receiver, Object message, Throwable e, int mask)
	{
		// Passes mask through unchanged to LogUtilsKt.logWarningFor$default.
		LogUtilsKt.logWarningFor$default($receiver, message, e, mask);
	}

	/**
	 * Logs the failure and closes the progress dialog.
	 */
	public static void reportError(ProgressDispatcherHub $receiver, Object message, Throwable e)
	{
		// Logging comes first, so the failure is recorded even if dispatchDismiss throws.
		LogUtilsKt.logWarningFor($receiver, message, e);
		$receiver.dispatchDismiss();
	}

	/**
	 * Runs block on the UI thread; the Future gives its result.
	 */
	public static <T> Future<T> onUiThread(Fragment $receiver, kotlin.jvm.functions.Function0<? extends T> block)
	{
		// The fragment receiver is unused; the block goes through submitUi on
		// AsyncContext.instance's thread pools, whatever state the fragment is in.
		return AsyncContext.instance.getThreadPools().submitUi(block);
	}

	/**
	 * Alias of onUiThread.
	 */
	public static <T> Future<T> runOnUi(Fragment $receiver, kotlin.jvm.functions.Function0<? extends T> block)
	{
		return onUiThread($receiver, block);
	}

	public static MenuInflater getMenuInflater(Activity $receiver)
	{
		return ActivityKt.getMenuInflater($receiver);
	}

	public static ActionMode startActionMode(AppCompatActivity $receiver,
	                                         kotlin.jvm.functions.Function1<? super ActionModeCallback, ? extends kotlin.Unit> mode)
	{
		return ActivityKt.startActionMode($receiver, mode);
	}

	/**
	 * Inherits ActivityKt's non-null check, so a missing action bar raises an exception here
	 * instead of returning null.
	 */
	public static ActionBar getSupportActionBar(AppCompatActivity $receiver)
	{
		return ActivityKt.getSupportActionBar2($receiver);
	}

	/**
	 * fragmentManager below is an alias of this; both go through getSupportFragmentManager2.
	 */
	public static FragmentManager getSupportFragmentManager(FragmentActivity $receiver)
	{
		return ActivityKt.getSupportFragmentManager2($receiver);
	}

	public static FragmentManager fragmentManager(FragmentActivity $receiver)
	{
		return ActivityKt.getSupportFragmentManager2($receiver);
	}

	/**
	 * intentFor, intentWithAction and newIntent all build the same intent through
	 * IntentKt.newIntent.
	 */
	public static <T extends Context> Intent intentFor(Class<T> $receiver, String action)
	{
		return IntentKt.newIntent($receiver, action);
	}

	public static <T extends Context> Intent intentWithAction(Class<T> $receiver, String action)
	{
		return IntentKt.newIntent($receiver, action);
	}

	/**
	 * Mask bit 1 makes IntentKt pass a null action, leaving the intent without an action.
	 */
	public static Intent newIntent$default(Class $receiver, String action, int mask)
	{
		return IntentKt.newIntent($receiver, action, mask);
	}

	public static <T extends Context> Intent newIntent(Class<T> $receiver, String action)
	{
		return IntentKt.newIntent($receiver, action);
	}

	public static Intent newIntent(Class
		$receiver, String action, int mask)
	{
		return IntentKt.newIntent($receiver, action, mask);
	}

	/**
	 * The mask bits are handled in IntentKt: 1 forces requestCode 0, 2 forces FLAG_UPDATE_CURRENT,
	 * and 4 takes the context from BaseStaticContext.
	 */
	public static PendingIntent getActivityPendingIntent(Intent $receiver, int requestCode,
	                                                     int flags, Context ctx, int mask)
	{
		return IntentKt.getActivityPendingIntent($receiver, requestCode, flags, ctx, mask);
	}

	public static PendingIntent activityPendingIntent(Intent $receiver, int requestCode, int flags, Context ctx, int mask)
	{
		return IntentKt.getActivityPendingIntent($receiver, requestCode, flags, ctx, mask);
	}

	/**
	 * Same mask bits as the activity variant, but builds a service PendingIntent.
	 */
	public static PendingIntent servicePendingIntent(Intent $receiver, int requestCode, int flags, Context ctx, int mask)
	{
		return IntentKt.getServicePendingIntent($receiver, requestCode, flags, ctx, mask);
	}

	public static PendingIntent getServicePendingIntent(Intent $receiver, int requestCode,
	                                                    int flags, Context ctx, int mask)
	{
		return IntentKt.getServicePendingIntent($receiver, requestCode, flags, ctx, mask);
	}

	public static boolean isFileUsable(File $receiver)
	{
		return FileUtilsKt.isWritable($receiver);
	}

	/**
	 * Context overload without an executor; the work runs on AsyncContext's pools.
	 */
	public static <T> Future<T> doAsync(Context
	                             $receiver, kotlin.jvm.functions.Function0<? extends T> block)
	{
		return AsyncExecutorKt.doAsync((Context)$receiver, block);
	}

	/**
	 * Bit 1 of mask swaps executor for the pools' default executor inside AsyncExecutorKt.
	 */
	public static Future doAsync(Context $receiver, ExecutorService executor,
	                             kotlin.jvm.functions.Function1 block, int mask)
	{
		return AsyncExecutorKt.doAsync($receiver, executor, block, mask);
	}

	/**
	 * For a fragment with no activity, the returned Future is the shared completed NullFuture,
	 * whose get() returns null.
	 */
	public static <T> Future<T> doAsync(Fragment $receiver, kotlin.jvm.functions.Function0<? extends T> block)
	{
		return AsyncExecutorKt.doAsync((Fragment)$receiver, block);
	}

	public static final <C extends Fragment, T> Future<T> doAsync(C $receiver, ExecutorService executor,
	                                                              kotlin.jvm.functions.Function1<? super ContextHolder<C>, ? extends T> block)
	{
		return AsyncExecutorKt.doAsync($receiver, executor, block);
	}

	public static Future doAsync(Fragment $receiver, ExecutorService executor,
	                             kotlin.jvm.functions.Function1 block, int mask)
	{
		return AsyncExecutorKt.doAsync($receiver, executor, block, mask);
	}

	public static final int dpToPx(int $receiver)
	{
		return MathUtilsKt.formatInt($receiver);
	}

	/**
	 * ListViewKt picks either getCheckedItemCount or the checked id count, depending on the
	 * AsyncContext settings.
	 */
	public static final int checkedItemCount(ListView $receiver)
	{
		return ListViewKt.checkedItemCount($receiver);
	}

	/**
	 * part as a rounded percentage of total.
	 */
	public static final long percentOf(long part, long total)
	{
		return MathUtilsKt.percentOf(part, total);
	}

	/**
	 * Delegates to MathUtilsKt.percentOf, with the receiver as part and other as total.
	 */
	public static final long max(long $receiver, long other)
	{
		return MathUtilsKt.percentOf($receiver, other);
	}

	/**
	 * The sequence reads children lazily from the live group on each iteration.
	 */
	public static final kotlin.sequences.Sequence<View> childrenOf(ViewGroup $receiver)
	{
		return ViewKt.childrenOf($receiver);
	}

	public static final <T extends View> T findView(View $receiver, int id)
	{
		return ViewKt.findView($receiver, id);
	}
}
