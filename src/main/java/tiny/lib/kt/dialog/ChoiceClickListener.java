package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import c.bk;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public static final c.e.a_2 kotlinClass = c.c.b.p.a(ChoiceClickListener.class);
    final ChoiceDialogBuilder builder;

    // Non-negative values are list items, negative values are dialog buttons.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        c.c.b.i.b(dialog, "dialog");
        if (which >= 0) {
            // The selection is recorded before any callback runs, so callbacks read the new index.
            this.builder.setSelectedIndex(which);
        }

        c.c.a.b_2 callback = (c.c.a.b_2) this.builder.getActions().get(which);
        if (callback != null) {
            callback.a(dialog);
        } else if (which >= 0) {
            c.c.a.c_2<DialogInterface, Integer, bk> itemCallback = this.builder.getItemClick();
            if (itemCallback != null) {
                ((c.c.a.c_2) itemCallback).a(dialog, which);
            }
        } else {
            // A button with no action of its own falls back to the default action, which receives
            // the button id.
            c.c.a.c_2<DialogInterface, Integer, bk> defaultCallback = this.builder.getDefaultAction();
            if (defaultCallback != null) {
                ((c.c.a.c_2) defaultCallback).a(dialog, which);
            }
        }
    }

    ChoiceClickListener(ChoiceDialogBuilder builder) {
        this.builder = builder;
    }
}
