/*
 * Kotlin-style extension accessors for activities. The three getters null-check the receiver, call
 * the platform getter, and pass the result through Intrinsics.checkExpressionValueIsNotNull. That
 * check throws IllegalStateException on null, so callers never receive null. startActionMode
 * builds an ActionModeCallback from the given init block and starts a support action mode with it.
 */
package tiny.lib.kt.async;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.MenuInflater;

public final class ActivityKt
{
	/**
	 * getSupportActionBar() returns null when the theme provides no action bar. That result goes
	 * through Intrinsics.checkExpressionValueIsNotNull before being returned.
	 */
	public static final ActionBar getSupportActionBar2(AppCompatActivity $receiver)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		//noinspection ConstantConditions
		ActionBar $receiver$iv = $receiver.getSupportActionBar();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull($receiver$iv, "getSupportActionBar()");
		return $receiver$iv;
	}

	public static final FragmentManager getSupportFragmentManager2(FragmentActivity $receiver)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		//noinspection ConstantConditions
		FragmentManager $receiver$iv = $receiver.getSupportFragmentManager();
		// The string is only the expression text used in the exception message.
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull($receiver$iv, "getSupportFragmentManager()");
		return $receiver$iv;
	}

	public static final MenuInflater getMenuInflater(Activity $receiver)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		//noinspection ConstantConditions
		MenuInflater $receiver$iv = $receiver.getMenuInflater();
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull($receiver$iv, "this.getMenuInflater()");
		return $receiver$iv;
	}

	/**
	 * The returned ActionMode comes straight from startSupportActionMode with no null check.
	 */
	public static final ActionMode startActionMode(AppCompatActivity $receiver,
	                                               kotlin.jvm.functions.Function1<? super ActionModeCallback, ? extends kotlin.Unit> mode)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mode, "mode");
		// The ActionModeCallback constructor runs mode immediately, so its setters take effect
		// before startSupportActionMode calls onCreateActionMode.
		return $receiver.startSupportActionMode((ActionMode.Callback)(new ActionModeCallback(mode)));
	}
}
