/*
 * Handles the abort button of the error dialog that ErrorDialogCallback builds. It reports failure
 * by passing false to the processing callback's onFailure handler.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AbortCallback extends Lambda implements Function1 {

	@Override
	public Object invoke(Object o)
	{
		onAbort((DialogInterface) o);
		return kotlin.Unit.INSTANCE;
	}

	public final void onAbort(DialogInterface it)
	{
		// The dialog callback that created this object leads on to the ProcessCallback, which
		// holds the failure handler.
		owner.owner.onFailure.invoke(false);
	}

	AbortCallback(ErrorDialogCallback callback, int code)
	{
		super(1);
		owner = callback;
		errorCode = code;
	}

	final int errorCode;
	final ErrorDialogCallback owner;
}
