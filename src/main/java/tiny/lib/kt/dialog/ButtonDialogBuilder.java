/*
 * Builds an AlertDialog with up to three buttons and sends each button click either to an action
 * registered for that button or to one shared default action. Button texts live in the
 * DialogBuilder base, while per-button actions go into a SparseArray keyed by the base's button
 * ids (-1, -2, -3), the same which values Android passes on a button click. buildDialog hands
 * ExDialogs a ButtonDialogClickListener that holds this builder, so actions and defaultAction are
 * read at click time, not at build time.
 */
package tiny.lib.kt.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.SparseArray;

import kotlin.Unit;
import tiny.lib.misc.app.ExDialogs;

public class ButtonDialogBuilder extends DialogBuilder {
    /**
     * Runs with the dialog and the clicked which value when the action map has no entry for that
     * value; while it is null, such clicks do nothing.
     */
    private kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, ? extends Unit> defaultAction;
    /**
     * Keyed by button id, and a later put for the same id replaces the earlier action. Setting
     * only a button's text, as setNegativeButton(int) does, leaves any stored action in place.
     */
    private SparseArray<kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit>> actions = new SparseArray<>();
    public static final kotlin.reflect.KClass kotlinClass2 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ButtonDialogBuilder.class);

    protected final kotlin.jvm.functions.Function2<DialogInterface, Integer, Unit> getDefaultAction() {
        return (kotlin.jvm.functions.Function2<DialogInterface, Integer, Unit>) this.defaultAction;
    }

    protected final SparseArray<kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit>> getActions() {
        return this.actions;
    }

    public final void setDefaultAction(kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, ? extends Unit> closure) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(closure, "closure");
        this.defaultAction = closure;
    }

    // Bits 1 and 2 of the mask reset the negative and neutral texts to 0.
    public static void setButtons$default(ButtonDialogBuilder builder, int positive, int negative, int neutral,
            kotlin.jvm.functions.Function2 closure, int mask) {
        // Example: mask 6 sets both negative and neutral to 0, which setNegativeText and
        // setNeutralText turn into null texts, so only the positive text stays.
        if ((mask & 2) != 0) {
            negative = 0;
        }

        if ((mask & 4) != 0) {
            neutral = 0;
        }

        builder.setButtons(positive, negative, neutral, closure);
    }

    public final void setButtons(int positive, int negative, int neutral,
            kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, ? extends Unit> closure) {
        // Each text goes through a base setter, where 0 clears it. The closure replaces any
        // earlier default action but keeps per-button actions, and those still win on click.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(closure, "closure");
        this.setPositiveText(positive);
        this.setNegativeText(negative);
        this.setNeutralText(neutral);
        this.setDefaultAction(closure);
    }

    /**
     * Applies the same mask handling by delegating to setButtons$default.
     */
    public static void setButtons(ButtonDialogBuilder builder, int positive, int negative, int neutral,
            kotlin.jvm.functions.Function2 closure, int mask) {
        setButtons$default(builder, positive, negative, neutral, closure, mask);
    }

    /** A button that only closes the dialog. */
    public final void setNegativeButton(int negative) {
        this.setNegativeText(negative);
    }

    public final void setNeutralButton(int neutral) {
        this.setNeutralText(neutral);
    }

    public final void setPositiveButton(int positive, kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> closure) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(closure, "closure");
        this.setPositiveText(positive);
        // The key is getPositiveId(), -1, which is the which value a positive click delivers, so
        // the listener can find this action.
        this.actions.put(this.getPositiveId(), closure);
    }

    public final void setNegativeButton(int negative, kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> closure) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(closure, "closure");
        this.setNegativeText(negative);
        this.actions.put(this.getNegativeId(), closure);
    }

    public final void setNeutralButton(int neutral, kotlin.jvm.functions.Function1<? super DialogInterface, ? extends Unit> closure) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(closure, "closure");
        this.setNeutralText(neutral);
        this.actions.put(this.getNeutralId(), closure);
    }

    @Override
    public AlertDialog buildDialog() {
        // A new listener is made on each build, but it reads this builder's maps when clicked, so
        // actions changed after building still apply to the dialog.
        AlertDialog dialog = ExDialogs.createAlertDialog(this.getTitle(), this.getMessage(), this.isCancelable(),
                (DialogInterface.OnClickListener) (new ButtonDialogClickListener(this)), this.getPositiveText(),
                this.getNegativeText(), this.getNeutralText());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "ExDialogs.createAlertDia…itive, negative, neutral)");
        return dialog;
    }
}
