/*
 * Shows an error dialog when a transfer set up by ScanSetup reports an integer error code. invoke
 * unboxes the code, and showError builds a dialog with three buttons whose message is the text
 * ErrorCodes gives for that code.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.R;

import tiny.lib.kt.dialog.ButtonDialogBuilder;

final class ErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ScanSetup owner;

    public final void showError(final int error) {
        tiny.lib.kt.dialog.AsyncContext.instance.getNotifier();
        final ButtonDialogBuilder buttonDialogBuilder = new ButtonDialogBuilder();
        buttonDialogBuilder.setTitle(R.string.error);
        buttonDialogBuilder.setMessage(tiny.lib.sync.ErrorCodes.toMessage(error));
        // All three button handlers receive this handler and the same error code, so each can
        // reach the owning ScanSetup and its file through the owner field.
        buttonDialogBuilder.setPositiveButton(R.string.retry, (kotlin.jvm.functions.Function1) new ExitClickListener(this, error));
        buttonDialogBuilder.setNegativeButton(R.string.abort, (kotlin.jvm.functions.Function1) new DismissClickListener(this, error));
        buttonDialogBuilder.setNeutralButton(R.string.skip, (kotlin.jvm.functions.Function1) new RetryClickListener(this, error));
        final kotlin.Unit b = kotlin.Unit.INSTANCE;
        buttonDialogBuilder.create().show();
    }

    ErrorHandler(final ScanSetup owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(final Object o) {
        // The argument must be a boxed Integer. A null value or another type fails here, before
        // any dialog is built.
        this.showError((int) o);
        return kotlin.Unit.INSTANCE;
    }
}
