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

/**
 * Static forwarding facade: each method delegates to the matching helper (ActivityKt, IntentKt,
 * AsyncExecutorKt, ViewKt and others) and adds no logic of its own.
 */
public final class AsyncKt
{
	@SuppressWarnings("UnusedAssignment")
	public final static kotlin.reflect.KDeclarationContainer LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(AsyncKt.class);

	public static void logError(Object $receiver, Object clazz, Throwable e)
	{
		LogUtilsKt.logDebugFor($receiver, clazz, e);
	}

	public static void logError(Object $receiver, Object clazz, Throwable e, int mask)
	{
		LogUtilsKt.logDebugFor($receiver, clazz, e, mask);
	}

	public static void logInfo(Object $receiver, Object clazz, Throwable e)
	{
		LogUtilsKt.logWarningFor($receiver, clazz, e);
	}

	public static void logWarning(Object $receiver, Object clazz, Throwable e)
	{
		LogUtilsKt.logInfoFor($receiver, clazz, e);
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

	public static ActionBar getSupportActionBar(AppCompatActivity $receiver)
	{
		return ActivityKt.getSupportActionBar2($receiver);
	}

	public static FragmentManager getSupportFragmentManager(FragmentActivity $receiver)
	{
		return ActivityKt.getSupportFragmentManager2($receiver);
	}

	public static <T extends Context> Intent newIntent(Class<T> $receiver, String action)
	{
		return IntentKt.newIntent($receiver, action);
	}

	/**
	 * Bit 1 of mask drops action, giving an intent with a null action.
	 */
	public static Intent newIntent(Class
		$receiver, String action, int mask)
	{
		return IntentKt.newIntent($receiver, action, mask);
	}

	/**
	 * The mask bits override the given arguments: bit 1 sets requestCode 0, bit 2 sets
	 * FLAG_UPDATE_CURRENT, and bit 4 uses the static context. For example, mask 6 keeps
	 * requestCode but replaces flags and ctx.
	 */
	public static PendingIntent getActivityPendingIntent(Intent $receiver, int requestCode,
	                                                     int flags, Context ctx, int mask)
	{
		return IntentKt.getActivityPendingIntent($receiver, requestCode, flags, ctx, mask);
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
	 * Submits to the shared pools at once. The receiver is not kept, so the block runs even if the
	 * context is gone.
	 */
	public static <T> Future<T> doAsync(Context
	                             $receiver, kotlin.jvm.functions.Function0<? extends T> block)
	{
		return AsyncExecutorKt.doAsync((Context)$receiver, block);
	}

	/**
	 * Bit 1 of mask swaps executor for the shared default executor.
	 */
	public static Future doAsync(Context $receiver, ExecutorService executor,
	                             kotlin.jvm.functions.Function1 block, int mask)
	{
		return AsyncExecutorKt.doAsync($receiver, executor, block, mask);
	}

	/**
	 * A detached fragment yields an already-done future that returns null, and block never runs.
	 */
	public static <T> Future<T> doAsync(Fragment $receiver, kotlin.jvm.functions.Function0<? extends T> block)
	{
		return AsyncExecutorKt.doAsync((Fragment)$receiver, block);
	}

	/**
	 * The block receives a ContextHolder that keeps the fragment only weakly.
	 */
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

	public static final int getDpToPx(int $receiver)
	{
		return MathUtilsKt.percentOf($receiver);
	}

	public static final int getCheckedItemCount(ListView $receiver)
	{
		return ListViewKt.checkedItemCount($receiver);
	}

	public static final long getMax(long $receiver, long other)
	{
		return MathUtilsKt.getMax($receiver, other);
	}

	public static final kotlin.sequences.Sequence<View> childrenOf(ViewGroup $receiver)
	{
		return ViewKt.childrenOf($receiver);
	}

	/**
	 * Throws rather than returning null when no view has this id.
	 */
	public static final <T extends View> T findView(View $receiver, int id)
	{
		return ViewKt.findView($receiver, id);
	}
}
