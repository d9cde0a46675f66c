/*
 * Each method passes its receiver and arguments unchanged to the matching AsyncKt method and
 * returns its result, so Java callers reach the helpers as plain static calls. No state is kept
 * here.
 */
package tiny.lib.kt.ext;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.MenuInflater;

import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tiny.lib.kt.async.ActionModeCallback;
import tiny.lib.kt.async.AsyncKt;

/** Android helpers of the Kotlin library; the work is AsyncKt's. */
public final class AndroidExtensions
{
	public static void logDebug(Object $receiver, String message, Throwable e)
	{
		AsyncKt.logDebug($receiver, message, e);
	}

	/**
	 * The returned Future is the one AsyncKt.onUiThread gives, so callers wait on or cancel block
	 * through it.
	 */
	public static <T> Future<T> onUiThread(Fragment $receiver, Function0<? extends T> block)
	{
		return AsyncKt.onUiThread($receiver, block);
	}

	public static MenuInflater getMenuInflater(Activity $receiver)
	{
		return AsyncKt.getMenuInflater($receiver);
	}

	/**
	 * init goes to AsyncKt together with the receiver; this method adds no setup of its own.
	 */
	public static ActionMode startActionMode(AppCompatActivity $receiver, Function1<? super ActionModeCallback, ? extends kotlin.Unit> init)
	{
		return AsyncKt.startActionMode($receiver, init);
	}

	public static FragmentManager getSupportFragmentManager(FragmentActivity $receiver)
	{
		return AsyncKt.getSupportFragmentManager($receiver);
	}
}
