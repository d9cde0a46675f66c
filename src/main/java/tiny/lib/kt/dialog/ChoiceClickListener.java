/*
 * Handles clicks on a choice dialog, where one listener gets both list item indexes (0 and up) and
 * button ids (negative). An item click first records its index as the builder's selection, then
 * runs an action registered for that value, else the item callback. A button click runs its
 * registered action, else the default action.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import kotlin.Unit;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChoiceClickListener.class);
    final ChoiceDialogBuilder builder;

    // Non-negative values are list items, negative values are dialog buttons.
    @Override
    public void onClick(DialogInterface dialog, int which) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        // The selection is stored before any callback runs, so an item callback reading
        // getSelectedIndex sees the index just clicked. Button clicks leave the selection
        // unchanged.
        if (which >= 0) {
            this.builder.setSelectedIndex(which);
        }

        kotlin.jvm.functions.Function1 callback = this.builder.getActions().get(which);
        if (callback != null) {
            callback.invoke(dialog);
        } else if (which >= 0) {
            kotlin.jvm.functions.Function2<DialogInterface, Integer, Unit> itemCallback = this.builder.getItemClick();
            if (itemCallback != null) {
                itemCallback.invoke(dialog, which);
            }
        } else {
            kotlin.jvm.functions.Function2<DialogInterface, Integer, Unit> defaultCallback = this.builder.getDefaultAction();
            if (defaultCallback != null) {
                defaultCallback.invoke(dialog, which);
            }
        }
    }

    ChoiceClickListener(ChoiceDialogBuilder builder) {
        this.builder = builder;
    }
}
