package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import c.bk;

public final class ButtonClickListener2 implements DialogInterface.OnClickListener {
    public static final c.e.a_2 kotlinClass = c.c.b.p.a(ButtonClickListener2.class);
    final ButtonDialogBuilder builder;

    // A button's own action wins over the builder's default action.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        c.c.b.i.b(dialog, "dialog");
        // This looks the action up on every click, so actions changed after the dialog was built
        // still apply.
        c.c.a.b_2 callback = (c.c.a.b_2) this.builder.getActions().get(which);
        if (callback != null) {
            callback.a(dialog);
        } else {
            c.c.a.c_2<DialogInterface, Integer, bk> defaultCallback = this.builder.getDefaultAction();
            // The default action gets which, so it can tell buttons apart: -1, -2 and -3. When
            // neither an action nor a default is set, the click does nothing.
            if (defaultCallback != null) {
                ((c.c.a.c_2) defaultCallback).a(dialog, which);
            }
        }
    }

    ButtonClickListener2(ButtonDialogBuilder builder) {
        this.builder = builder;
    }
}
