package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.R;

import tiny.lib.kt.dialog.ButtonDialogBuilder;

final class ErrorHandler extends c.c.b.j implements c.c.a.b_2 {
    final ScanSetup owner;

    /**
     * Positive (Retry) gets ExitClickListener, negative (Abort) gets DismissClickListener, and
     * neutral (Skip) gets RetryClickListener. Each receives the error code; look at the listener
     * itself before changing what a button does.
     */
    public final void showError(final int error) {
        tiny.lib.kt.dialog.AsyncContext.instance.getNotifier();
        final ButtonDialogBuilder buttonDialogBuilder = new ButtonDialogBuilder();
        buttonDialogBuilder.setTitle(R.string.error);
        buttonDialogBuilder.setMessage(tiny.lib.sync.ErrorCodes.toMessage(error));
        buttonDialogBuilder.setPositiveButton(R.string.retry, (c.c.a.b_2) new ExitClickListener(this, error));
        buttonDialogBuilder.setNegativeButton(R.string.abort, (c.c.a.b_2) new DismissClickListener(this, error));
        buttonDialogBuilder.setNeutralButton(R.string.skip, (c.c.a.b_2) new RetryClickListener(this, error));
        final c.bk b = c.bk.b;
        buttonDialogBuilder.create().show();
    }

    ErrorHandler(final ScanSetup owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object a(final Object o) {
        // A null or non-Integer argument fails this cast.
        this.showError((int) o);
        return c.bk.b;
    }
}
