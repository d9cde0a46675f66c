/*
 * Handles the skip button of the error dialog. It calls processFiles again with the unchanged file
 * type, name and handlers, so the failed file is not pushed back and processing goes on.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SkipCallback extends Lambda implements Function1 {

	@Override
	public Object invoke(Object o)
	{
		onSkip((DialogInterface) o);
		return kotlin.Unit.INSTANCE;
	}

	public final void onSkip(DialogInterface $noName_0)
	{
		owner.owner.owner.processFiles(owner.owner.fileType, owner.owner.name, owner.owner.onSuccess, owner.owner.onFailure);
	}

	SkipCallback(ErrorDialogCallback callback, int code)
	{
		super(1);
		owner = callback;
		errorCode = code;
	}

	final int errorCode;
	final ErrorDialogCallback owner;
}
