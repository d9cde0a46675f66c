/*
 * Dispatches a button click by looking up its which value in the builder's action map. If that
 * finds nothing, it falls back to the builder's default action with the same which value, and does
 * nothing if neither is set.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import kotlin.Unit;

public final class ButtonDialogClickListener implements DialogInterface.OnClickListener {
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ButtonDialogClickListener.class);
    final ButtonDialogBuilder builder;

    // A button's own action wins over the builder's default action.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        // SparseArray.get returns null for a missing key, for example which -3 when only -1 has an
        // action, and that leads to the default action.
        kotlin.jvm.functions.Function1 callback = this.builder.getActions().get(which);
        if (callback != null) {
            callback.invoke(dialog);
        } else {
            kotlin.jvm.functions.Function2<DialogInterface, Integer, Unit> defaultCallback = this.builder.getDefaultAction();
            if (defaultCallback != null) {
                defaultCallback.invoke(dialog, which);
            }
        }
    }

    ButtonDialogClickListener(ButtonDialogBuilder builder) {
        this.builder = builder;
    }
}
