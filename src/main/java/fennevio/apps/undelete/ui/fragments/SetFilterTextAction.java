/*
 * Deferred action that, when invoked, sets the stored text on the object returned by the
 * FiltersFragment's postBindPreferences, and returns Unit.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetFilterTextAction extends Lambda implements Function0 {
    final Object $this_add;
    final FiltersFragment $receiver;
    final String $text;

    @Override
    public Object invoke() {
        applyText();
        return Unit.INSTANCE;
    }

    public final void applyText() {
        this.$receiver.postBindPreferences().setText(this.$text);
    }

    SetFilterTextAction(String text, FiltersFragment filtersFragment, Object obj) {
        super(0);
        this.$text = text;
        this.$receiver = filtersFragment;
        this.$this_add = obj;
    }
}
