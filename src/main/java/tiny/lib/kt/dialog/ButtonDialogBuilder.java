package tiny.lib.kt.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.SparseArray;

import c.bk;
import tiny.lib.misc.app.ExDialogs;

public class ButtonDialogBuilder extends DialogBuilder {
    private c.c.a.c_2<? super DialogInterface, ? super Integer, ? extends bk> defaultAction;
    /**
     * The map is keyed by button id (-1, -2, -3); a value put again under the same id replaces the
     * earlier one.
     */
    private SparseArray<c.c.a.b_2<? super DialogInterface, ? extends bk>> actions = new SparseArray<>();
    public static final c.e.a_2 kotlinClass2 = c.c.b.p.a(ButtonDialogBuilder.class);

    protected final c.c.a.c_2<DialogInterface, Integer, bk> getDefaultAction() {
        return (c.c.a.c_2<DialogInterface, Integer, bk>) this.defaultAction;
    }

    protected final SparseArray<c.c.a.b_2<? super DialogInterface, ? extends bk>> getActions() {
        return this.actions;
    }

    public final void setDefaultAction(c.c.a.c_2<? super DialogInterface, ? super Integer, ? extends bk> closure) {
        c.c.b.i.b(closure, "closure");
        this.defaultAction = closure;
    }

    // Bits 1 and 2 of the mask reset the negative and neutral texts to 0.
    public static void setButtons$default(ButtonDialogBuilder builder, int positive, int negative, int neutral,
            c.c.a.c_2 closure, int mask) {
        // Bit 0 is not examined, so positive is always passed through.
        if ((mask & 2) != 0) {
            negative = 0;
        }

        if ((mask & 4) != 0) {
            neutral = 0;
        }

        builder.setButtons(positive, negative, neutral, closure);
    }

    /**
     * The texts follow the resource rules of DialogBuilder, so 0 clears a button's text. Actions
     * set earlier for single buttons stay in the map and still win over the closure.
     */
    public final void setButtons(int positive, int negative, int neutral,
            c.c.a.c_2<? super DialogInterface, ? super Integer, ? extends bk> closure) {
        c.c.b.i.b(closure, "closure");
        this.setPositiveText(positive);
        this.setNegativeText(negative);
        this.setNeutralText(neutral);
        this.setDefaultAction(closure);
    }

    public final void setPositiveButton(int positive, c.c.a.b_2<? super DialogInterface, ? extends bk> closure) {
        c.c.b.i.b(closure, "closure");
        this.setPositiveText(positive);
        // The action is stored under -1, the id the dialog reports for this button.
        this.actions.put(this.getPositiveId(), closure);
    }

    public final void setNegativeButton(int negative, c.c.a.b_2<? super DialogInterface, ? extends bk> closure) {
        c.c.b.i.b(closure, "closure");
        this.setNegativeText(negative);
        this.actions.put(this.getNegativeId(), closure);
    }

    public final void setNeutralButton(int neutral, c.c.a.b_2<? super DialogInterface, ? extends bk> closure) {
        c.c.b.i.b(closure, "closure");
        this.setNeutralText(neutral);
        this.actions.put(this.getNeutralId(), closure);
    }

    @Override
    public AlertDialog buildDialog() {
        // One listener serves all three buttons; it reads the builder only at click time.
        AlertDialog dialog = ExDialogs.createAlertDialog(this.getTitle(), this.getMessage(), this.isCancelable(),
                (DialogInterface.OnClickListener) (new ButtonClickListener2(this)), this.getPositiveText(),
                this.getNegativeText(), this.getNeutralText());
        c.c.b.i.a(dialog, "ExDialogs.createAlertDia…itive, negative, neutral)");
        return dialog;
    }
}
