/*
 * Shows an error dialog with the text for a numeric sync error code and offers retry, abort or
 * skip. Each button gets its own callback that holds this object. Through it, the callback reaches
 * the ProcessCallback, which owns the current file, the file type, the name and the success and
 * failure handlers.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;
import tiny.lib.sync.SyncErrors;

final class ErrorDialogCallback extends Lambda implements Function1 {

	@Override
	public Object invoke(Object o)
	{
		showError(((Number) o).intValue());
		return kotlin.Unit.INSTANCE;
	}

	public final void showError(final int errorCode)
	{
		AsyncContext.instance.prepareUi();

		ButtonDialogBuilder builder = new ButtonDialogBuilder();
		builder.setTitle(R.string.error);
		builder.setMessage(SyncErrors.getErrorText(errorCode));
		// Retry calls processFiles with the file pushed back. Abort calls onFailure. Skip calls
		// processFiles with the file type unchanged, so the failed file is not put back.
		builder.setPositiveButton(R.string.retry, new RetryCallback(this, errorCode));
		builder.setNegativeButton(R.string.abort, new AbortCallback(this, errorCode));
		builder.setNeutralButton(R.string.skip, new SkipCallback(this, errorCode));
		builder.create().show();
	}

	ErrorDialogCallback(ProcessCallback callback)
	{
		super(1);
		owner = callback;
	}

	final ProcessCallback owner;
}
