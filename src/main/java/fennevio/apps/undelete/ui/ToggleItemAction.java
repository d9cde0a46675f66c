/*
 * Deferred single-item toggle that FileTypeClickListener hands to confirmScanTypes when checking
 * one more type would exceed five. When invoked it flips the item's check mark unless it is a
 * header, redraws the listener's list, and enables Next only while at least one type is checked.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

final class ToggleItemAction extends Lambda implements Function0 {
    final FileTypeClickListener listener;
    final FileTypeItem item;

    @Override
    public Object invoke() {
        toggle();
        return Unit.INSTANCE;
    }

    public final void toggle() {
        FileTypeItem item = this.item;
        if (!item.isHeader()) {
            item.setChecked(!item.isChecked());
            listener.typesList.invalidateViews();
        }
        WizardPresenter presenter = listener.presenter;
        Iterator iterator = WizardActivity.getItems(listener.configurer.parent.activity).iterator();
        Object firstChecked;
        // Same first-checked search as in the listener; it runs even for a header, so Next is
        // refreshed either way.
        do {
            if (!iterator.hasNext()) {
                firstChecked = null;
                break;
            }
            firstChecked = iterator.next();
        } while (!((FileTypeItem) firstChecked).isChecked());
        presenter.setNextEnabled(firstChecked != null);
    }

    ToggleItemAction(FileTypeClickListener listener, FileTypeItem item) {
        super(0);
        this.listener = listener;
        this.item = item;
    }
}
