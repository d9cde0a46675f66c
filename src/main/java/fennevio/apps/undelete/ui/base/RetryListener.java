/*
 * Adapts a zero-argument retry block into the one-argument callback the error dialog expects.
 */
package fennevio.apps.undelete.ui.base;

/**
 * Positive button of the error dialog: runs the retry block.
 */
final class RetryListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final kotlin.jvm.functions.Function0 retry;

    RetryListener(JobFragment fragment, String title, boolean finishOnClose,
                  int messageId, kotlin.jvm.functions.Function0 retry, int requestCode) {
        super(1);
        this.retry = retry;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument is ignored, and the retry block's own return value is passed back.
        return this.retry.invoke();
    }
}
