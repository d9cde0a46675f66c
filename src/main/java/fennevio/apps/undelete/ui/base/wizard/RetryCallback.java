/*
 * Handles the retry button of the error dialog. It calls processFiles again with the result of
 * fileType.pushBack(file) and the same name and handlers, so processing restarts with the failed
 * file put back.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RetryCallback extends Lambda implements Function1 {

	@Override
	public Object invoke(Object o)
	{
		onRetry((DialogInterface) o);
		return kotlin.Unit.INSTANCE;
	}

	public final void onRetry(DialogInterface it)
	{
		// The chain leads from this retry callback, through the dialog callback, to the
		// ProcessCallback and then to the processFiles owner.
		owner.owner.owner.processFiles(owner.owner.fileType.pushBack(owner.owner.file),
				owner.owner.name, owner.owner.onSuccess, owner.owner.onFailure);
	}

	RetryCallback(ErrorDialogCallback callback, int code)
	{
		super(1);
		owner = callback;
		errorCode = code;
	}

	final int errorCode;
	final ErrorDialogCallback owner;
}
