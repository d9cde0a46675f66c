/*
 * Builds a ProgressDialog from a title, message, cancelable flag, indeterminate flag and progress
 * style, then attaches dismiss, cancel and show listeners for whichever callbacks are non-null.
 * Unlike DialogBuilder it stands alone, and buildDialog both creates the dialog through ExDialogs
 * and wires its listeners. Title and message come from string resource ids resolved when they are
 * set.
 */
package tiny.lib.kt.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import kotlin.Unit;
import tiny.lib.misc.app.ExDialogs;
import tiny.lib.misc.context.BaseStaticContext;

public class ProgressDialogBuilder {
    private String title;
    private String message;
    /**
     * Stays 0 unless assigned, which is ProgressDialog.STYLE_SPINNER.
     */
    private int progressStyle;
    /**
     * Starts as true and is passed to ExDialogs along with the texts and cancelable flag.
     */
    private boolean indeterminate = true;
    private kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> onDismiss;
    private kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> onCancel;
    private kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> onShow;
    private boolean cancelable = true;
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressDialogBuilder.class);

    protected final kotlin.jvm.functions.Function1<DialogInterface, Unit> getOnDismiss() {
        return (kotlin.jvm.functions.Function1<DialogInterface, Unit>) this.onDismiss;
    }

    protected final kotlin.jvm.functions.Function1<DialogInterface, Unit> getOnCancel() {
        return (kotlin.jvm.functions.Function1<DialogInterface, Unit>) this.onCancel;
    }

    // A resource id of 0 clears the text.
    public final void setTitle(int title) {
        this.title = title != 0 ? BaseStaticContext.getString(title) : null;
    }

    public final void setMessage(int message) {
        this.message = message != 0 ? BaseStaticContext.getString(message) : null;
    }

    public ProgressDialog buildDialog() {
        ProgressDialog dialog = ExDialogs.createProgressDialog(this.title, this.message, this.cancelable,
                this.indeterminate);
        // The style is set after ExDialogs creates the dialog and before it is returned, so it is
        // in place before the dialog can be shown.
        dialog.setProgressStyle(this.progressStyle);
        // Each listener is attached only when its callback is non-null, so an unset callback
        // leaves that event with the dialog's own behaviour.
        kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> dismissAction = this.onDismiss;
        if (dismissAction != null) {
            ((Dialog) dialog).setOnDismissListener((DialogInterface.OnDismissListener) (new ProgressDismissListener(dismissAction)));
        }

        kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> cancelAction = this.onCancel;
        if (cancelAction != null) {
            ((Dialog) dialog).setOnCancelListener((DialogInterface.OnCancelListener) (new DialogCancelListener(cancelAction)));
        }

        kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> showAction = this.onShow;
        if (showAction != null) {
            ((Dialog) dialog).setOnShowListener((DialogInterface.OnShowListener) (new DialogShowListener(showAction)));
        }

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        return dialog;
    }
}
