/*
 * Base for the dialog builders, holding the title, message, three button texts, cancelable flag
 * and lifecycle callbacks that subclasses read through protected getters. Text setters take string
 * resource ids and resolve them at once through BaseStaticContext. show, with its aliases build
 * and create, calls the subclass's buildDialog and then attaches dismiss, cancel and show
 * listeners only for callbacks that are set. The ids -1, -2 and -3 match Android's which values
 * for positive, negative and neutral button clicks.
 */
package tiny.lib.kt.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import kotlin.Unit;
import tiny.lib.misc.context.BaseStaticContext;

public abstract class DialogBuilder {
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DialogBuilder.class);

    /**
     * Subclasses use these fixed ids as keys for per-button actions, so click lookups line up with
     * Android's which values.
     */
    public final int getPositiveId() {
        return this.positiveId;
    }

    public final int getNegativeId() {
        return this.negativeId;
    }

    public final int getNeutralId() {
        return this.neutralId;
    }

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    /**
     * These stay null unless assigned, and show skips the matching listener for each one that is
     * null.
     */
    private kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> onDismiss;
    private kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> onCancel;
    private kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> onShow;
    /**
     * Set by setView to a ViewContainerFactory; this class only stores it and exposes it through
     * getViewInit.
     */
    private kotlin.jvm.functions.Function1<? super Context, ? extends View> viewInit;
    private final int positiveId = -1;
    private final int negativeId = -2;
    private final int neutralId = -3;
    /**
     * Starts as true, so a dialog can be cancelled unless setCancelable(false) is called before
     * building.
     */
    private boolean cancelable = true;

    protected final String getTitle() {
        return this.title;
    }

    protected final String getMessage() {
        return this.message;
    }

    protected final String getPositiveText() {
        return this.positiveText;
    }

    protected final String getNegativeText() {
        return this.negativeText;
    }

    protected final String getNeutralText() {
        return this.neutralText;
    }

    protected final boolean isCancelable() {
        return this.cancelable;
    }

    protected final kotlin.jvm.functions.Function1<DialogInterface, Unit> getOnDismiss() {
        return (kotlin.jvm.functions.Function1<DialogInterface, Unit>) this.onDismiss;
    }

    protected final kotlin.jvm.functions.Function1<DialogInterface, Unit> getOnCancel() {
        return (kotlin.jvm.functions.Function1<DialogInterface, Unit>) this.onCancel;
    }

    protected final kotlin.jvm.functions.Function1<DialogInterface, Unit> getOnShow() {
        return (kotlin.jvm.functions.Function1<DialogInterface, Unit>) this.onShow;
    }

    protected final kotlin.jvm.functions.Function1<Context, View> getViewInit() {
        return (kotlin.jvm.functions.Function1<Context, View>) this.viewInit;
    }

    // A resource id of 0 clears the text.
    public final void setTitle(int title) {
        this.title = title != 0 ? BaseStaticContext.getString(title) : null;
    }

    public final void setMessage(int message) {
        this.message = message != 0 ? BaseStaticContext.getString(message) : null;
    }

    /**
     * Unlike the int overload, this stores the string as given, so passing null also clears the
     * message.
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setPositiveText(int positiveText) {
        this.positiveText = positiveText != 0 ? BaseStaticContext.getString(positiveText) : null;
    }

    public final void setNegativeText(int negativeText) {
        this.negativeText = negativeText != 0 ? BaseStaticContext.getString(negativeText) : null;
    }

    public final void setNeutralText(int neutralText) {
        this.neutralText = neutralText != 0 ? BaseStaticContext.getString(neutralText) : null;
    }

    /** setTitle, setMessage and setNegativeText under the names callers use. */
    public final void setTitleRes(int title) {
        setTitle(title);
    }

    public final void setMessageRes(int message) {
        setMessage(message);
    }

    public final void setNegativeButtonRes(int negative) {
        setNegativeText(negative);
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setView(int layoutId, kotlin.jvm.functions.Function1<? super View, ? extends Unit> init) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(init, "init");
        // Stores a factory that, given a Context, inflates layoutId into a container and passes
        // the inflated view to init; calling setView again replaces it.
        this.viewInit = new ViewContainerFactory(layoutId, init);
    }

    public final AlertDialog show() {
        // Every call builds a new dialog, and the listeners are attached to that dialog after
        // buildDialog returns.
        AlertDialog dialog = this.buildDialog();
        kotlin.jvm.functions.Function1<DialogInterface, Unit> dismissAction = this.getOnDismiss();
        if (dismissAction != null) {
            ((Dialog) dialog).setOnDismissListener((DialogInterface.OnDismissListener) (new DialogBuilderDismissListener(dismissAction)));
        }

        kotlin.jvm.functions.Function1<DialogInterface, Unit> cancelAction = this.getOnCancel();
        if (cancelAction != null) {
            ((Dialog) dialog).setOnCancelListener((DialogInterface.OnCancelListener) (new DialogBuilderCancelListener(cancelAction)));
        }

        kotlin.jvm.functions.Function1<DialogInterface, Unit> showAction = this.getOnShow();
        if (showAction != null) {
            ((Dialog) dialog).setOnShowListener((DialogInterface.OnShowListener) (new ShowListener(showAction)));
        }

        return dialog;
    }

    /** Same as show(): the dialog is built, not shown. */
    public final AlertDialog build() {
        return show();
    }

    public final AlertDialog create() {
        return show();
    }

    /**
     * Implementations create the AlertDialog from the stored fields; show adds the lifecycle
     * listeners afterwards, so they need not.
     */
    protected abstract AlertDialog buildDialog();
}
