package tiny.lib.kt.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import c.bk;
import tiny.lib.misc.app.ExDialogs;
import tiny.lib.misc.context.BaseStaticContext;

public class ProgressDialogBuilder {
    private String title;
    private String message;
    /**
     * The style defaults to 0, which is ProgressDialog.STYLE_SPINNER.
     */
    private int progressStyle;
    /**
     * Progress is indeterminate and the dialog is cancelable unless these fields are changed.
     */
    private boolean indeterminate = true;
    private c.c.a.b_2<? super DialogInterface, ? extends bk> onDismiss;
    private c.c.a.b_2<? super DialogInterface, ? extends bk> onCancel;
    private c.c.a.b_2<? super DialogInterface, ? extends bk> onShow;
    private boolean cancelable = true;
    public static final c.e.a_2 kotlinClass = c.c.b.p.a(ProgressDialogBuilder.class);

    protected final c.c.a.b_2<DialogInterface, bk> getOnDismiss() {
        return (c.c.a.b_2<DialogInterface, bk>) this.onDismiss;
    }

    protected final c.c.a.b_2<DialogInterface, bk> getOnCancel() {
        return (c.c.a.b_2<DialogInterface, bk>) this.onCancel;
    }

    // A resource id of 0 clears the text.
    public final void setTitle(int title) {
        this.title = title != 0 ? BaseStaticContext.getString(title) : (String) null;
    }

    /**
     * Message ids follow the same rule: 0 gives a null message.
     */
    public final void setMessage(int message) {
        this.message = message != 0 ? BaseStaticContext.getString(message) : (String) null;
    }

    /**
     * Each call creates a new dialog and returns it; this method does not show it.
     */
    public ProgressDialog buildDialog() {
        ProgressDialog dialog = ExDialogs.createProgressDialog(this.title, this.message, this.cancelable,
                this.indeterminate);
        // The style is applied after creation, overriding whatever style createProgressDialog set.
        dialog.setProgressStyle(this.progressStyle);
        c.c.a.b_2<? super DialogInterface, ? extends bk> dismissAction = this.onDismiss;
        // Listeners are attached only for callbacks that are set.
        if (dismissAction != null) {
            ((Dialog) dialog).setOnDismissListener((DialogInterface.OnDismissListener) (new ProgressDismissListener(dismissAction)));
        }

        c.c.a.b_2<? super DialogInterface, ? extends bk> cancelAction = this.onCancel;
        if (cancelAction != null) {
            ((Dialog) dialog).setOnCancelListener((DialogInterface.OnCancelListener) (new DialogCancelListener(cancelAction)));
        }

        c.c.a.b_2<? super DialogInterface, ? extends bk> showAction = this.onShow;
        if (showAction != null) {
            ((Dialog) dialog).setOnShowListener((DialogInterface.OnShowListener) (new DialogShowListener(showAction)));
        }

        c.c.b.i.a(dialog, "dialog");
        return dialog;
    }
}
