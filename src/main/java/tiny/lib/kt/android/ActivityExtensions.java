package tiny.lib.kt.android;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import tiny.lib.kt.async.AsyncKt;

/** Activity helpers; the work is AsyncKt's. */
public final class ActivityExtensions
{
	/** Bit 1 of mask drops action. */
	public static Intent intentFor(Class<?> $receiver, String action, int mask)
	{
		return AsyncKt.newIntent($receiver, action, mask);
	}

	public static ActionBar getSupportActionBar(AppCompatActivity $receiver)
	{
		return AsyncKt.getSupportActionBar($receiver);
	}
}
