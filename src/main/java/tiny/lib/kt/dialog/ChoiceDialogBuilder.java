/*
 * Extends the button dialog with a list of item texts read from string resources, an item-click
 * callback and a tracked selection index. buildDialog resets the selection to the default index,
 * copies the items into an array and passes them, the default index and a ChoiceClickListener to
 * ExDialogs. The listener then updates selectedIndex as items are clicked.
 */
package tiny.lib.kt.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.TypeCastException;
import kotlin.Unit;
import tiny.lib.misc.app.ExDialogs;
import tiny.lib.misc.context.BaseStaticContext;

import java.util.ArrayList;
import java.util.Collection;

public final class ChoiceDialogBuilder extends ButtonDialogBuilder {
    /**
     * Filled in call order by addItem and setItems; duplicates are kept and nothing here removes
     * entries.
     */
    private ArrayList<CharSequence> items = new ArrayList<>();
    /**
     * Invoked with the item index for item clicks that have no entry in the action map.
     */
    private kotlin.jvm.functions.Function2<? super DialogInterface, ? super Integer, ? extends Unit> itemClick;
    private int defaultIndex;
    private int selectedIndex;
    public static final kotlin.reflect.KClass kotlinClass3 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChoiceDialogBuilder.class);

    protected final ArrayList<CharSequence> getItems() {
        return this.items;
    }

    protected final kotlin.jvm.functions.Function2<DialogInterface, Integer, Unit> getItemClick() {
        return (kotlin.jvm.functions.Function2<DialogInterface, Integer, Unit>) this.itemClick;
    }

    protected final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Each id is resolved through BaseStaticContext when it is added. Example: addItem(a, b, c)
     * appends the text for a, then b, then c.
     */
    public final void addItem(int firstText, int... restTexts) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(restTexts, "ress");
        this.items.add(BaseStaticContext.getString(firstText));
        for (int index = 0; index < restTexts.length; index++) {
            int res = restTexts[index];
            this.getItems().add(BaseStaticContext.getString(res));
        }
    }

    public final void setItems(int... texts) {
        // Each id goes through addItem with an empty rest array, which keeps the order; a call
        // with no ids adds nothing.
        for (int text : texts) {
            addItem(text);
        }
    }

    public final void setDefaultIndex(int index) {
        this.defaultIndex = index;
    }

    @Override
    public AlertDialog buildDialog() {
        // Resetting here means that after each build, getSelectedIndex reports the default index
        // until the user clicks an item.
        this.selectedIndex = this.defaultIndex;
        String title = this.getTitle();
        String message = this.getMessage();
        Collection<CharSequence> items = (Collection) this.items;
        if (items == null) {
            throw new TypeCastException("kotlin.Collection<T> cannot be cast to java.util.Collection<T>");
        }
        Collection<CharSequence> collection = (Collection) items;
        // The target array is sized to the list, so toArray fills it in place; an empty list gives
        // an empty array.
        Object[] array = collection.toArray(new CharSequence[collection.size()]);
        if (array == null) {
            throw new TypeCastException("kotlin.Array<(out) T?>! cannot be cast to kotlin.Array<T>");
        }
        AlertDialog dialog = ExDialogs.createChoiceDialog(title, message, (CharSequence[]) array, this.defaultIndex,
                this.isCancelable(), (DialogInterface.OnClickListener) (new ChoiceClickListener(this)),
                this.getPositiveText(), this.getNegativeText(), this.getNeutralText());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dialog, "ExDialogs.createChoiceDi…itive, negative, neutral)");
        return dialog;
    }
}
