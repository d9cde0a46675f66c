/*
 * Checks every row of a category once the user confirms going past the five-type limit, then
 * redraws the list and re-evaluates the wizard's Next button.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.sequences.Sequence;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

final class CheckCategoryAction extends Lambda implements Function0 {
    final FileTypeClickListener listener;
    final Sequence items;

    @Override
    public Object invoke() {
        checkAll();
        return Unit.INSTANCE;
    }

    /**
     * Runs as the confirm callback that FileTypeClickListener hands to confirmScanTypes; items is
     * a lazy filtered sequence, so iterating it reads the current item list.
     */
    public final void checkAll() {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ((FileTypeItem) iterator.next()).setChecked(true);
        }
        listener.typesList.invalidateViews();
        WizardPresenter presenter = listener.presenter;
        Iterator itemsIterator = WizardActivity.getItems(listener.configurer.parent.activity).iterator();
        Object firstChecked;
        // Looks for the first checked item across all types; Next is enabled only when at least
        // one type is checked.
        do {
            if (!itemsIterator.hasNext()) {
                firstChecked = null;
                break;
            }
            firstChecked = itemsIterator.next();
        } while (!((FileTypeItem) firstChecked).isChecked());
        presenter.setNextEnabled(firstChecked != null);
    }

    CheckCategoryAction(FileTypeClickListener listener, Sequence items) {
        super(0);
        this.listener = listener;
        this.items = items;
    }
}
