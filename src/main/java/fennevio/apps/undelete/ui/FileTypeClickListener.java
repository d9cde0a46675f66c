/*
 * Handles taps in the list of file types to scan. A tap on a type row flips its check mark. A tap
 * on a category header checks the whole category, or unchecks it when every row is already
 * checked. Outside a running scan, growing the selection past five types goes through
 * WizardActivity.confirmScanTypes with a deferred ToggleItemAction or CheckCategoryAction, which
 * completes the change on confirmation. After each direct change the list is redrawn, and Next is
 * enabled only while at least one type is checked.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.sequences.Sequence;

import java.util.Iterator;

final class FileTypeClickListener implements AdapterView.OnItemClickListener {
    /**
     * These references are read back by ToggleItemAction and CheckCategoryAction, so a confirmed
     * change redraws the same list and updates the same presenter.
     */
    final ScanPageConfigurer configurer;
    final WizardPresenter presenter;
    final FileTypeListAdapter adapter;
    final ListView typesList;

    @Override
    public final void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
        FileTypeItem item = adapter.getItem(position);
        if (!item.isHeader()) {
            // Only unchecked-to-checked taps outside a scan are limited; unchecking, or any tap
            // during a scan, falls straight through to the toggle.
            if (!WizardActivity.getInScanning(configurer.parent.activity) && !item.isChecked()) {
                int checkedCount = 0;
                for (FileTypeItem other : WizardActivity.getItems(configurer.parent.activity)) {
                    checkedCount = other.isChecked() ? checkedCount + 1 : checkedCount;
                }
                // The limit applies to the count before the tap. With four checked, a fifth is
                // added directly; with five, a sixth opens the confirmation dialog.
                if (checkedCount >= 5) {
                    // The toggle is deferred; returning here leaves the item and Next untouched
                    // until the confirmation runs the action.
                    configurer.parent.activity.confirmScanTypes(new ToggleItemAction(this, item));
                    return;
                }
            }
            if (!item.isHeader()) {
                item.setChecked(!item.isChecked());
                typesList.invalidateViews();
            }
            // Linear search for the first checked item across all types; null means none is
            // checked, and Next is then disabled.
            Iterator iterator = WizardActivity.getItems(configurer.parent.activity).iterator();
            Object firstChecked;
            do {
                if (!iterator.hasNext()) {
                    firstChecked = null;
                    break;
                }
                firstChecked = iterator.next();
            } while (!((FileTypeItem) firstChecked).isChecked());
            presenter.setNextEnabled(firstChecked != null);
            return;
        }
        // Header item: toggle every file type of its category at once
        Sequence categoryItems = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) WizardActivity.getItems(configurer.parent.activity)), new CategoryItemFilter(item));
        Iterator iterator = categoryItems.iterator();
        int uncheckedCount = 0;
        while (iterator.hasNext()) {
            uncheckedCount = !((FileTypeItem) iterator.next()).isChecked() ? uncheckedCount + 1 : uncheckedCount;
        }
        // With no unchecked rows the category is fully checked, so the tap clears it; an empty
        // category also lands here and only refreshes the list and Next.
        if (uncheckedCount <= 0) {
            Iterator uncheckIterator = categoryItems.iterator();
            while (uncheckIterator.hasNext()) {
                ((FileTypeItem) uncheckIterator.next()).setChecked(false);
            }
            typesList.invalidateViews();
            Iterator itemsIterator = WizardActivity.getItems(configurer.parent.activity).iterator();
            Object firstChecked;
            do {
                if (!itemsIterator.hasNext()) {
                    firstChecked = null;
                    break;
                }
                firstChecked = itemsIterator.next();
            } while (!((FileTypeItem) firstChecked).isChecked());
            presenter.setNextEnabled(firstChecked != null);
            return;
        }
        int checkedCount = 0;
        for (FileTypeItem other : WizardActivity.getItems(configurer.parent.activity)) {
            checkedCount = other.isChecked() ? checkedCount + 1 : checkedCount;
        }
        // Checking the category adds uncheckedCount types to the checkedCount already selected.
        // For example, 3 checked plus a category with 2 unchecked gives 5 and is applied directly,
        // while 3 plus 3 gives 6 and needs confirmation unless a scan is running.
        if (checkedCount + uncheckedCount <= 5 || WizardActivity.getInScanning(configurer.parent.activity)) {
            Iterator checkIterator = categoryItems.iterator();
            while (checkIterator.hasNext()) {
                ((FileTypeItem) checkIterator.next()).setChecked(true);
            }
            typesList.invalidateViews();
            Iterator itemsIterator = WizardActivity.getItems(configurer.parent.activity).iterator();
            Object firstChecked;
            do {
                if (!itemsIterator.hasNext()) {
                    firstChecked = null;
                    break;
                }
                firstChecked = itemsIterator.next();
            } while (!((FileTypeItem) firstChecked).isChecked());
            presenter.setNextEnabled(firstChecked != null);
            return;
        }
        // The whole category is checked by CheckCategoryAction only if the user confirms.
        configurer.parent.activity.confirmScanTypes(new CheckCategoryAction(this, categoryItems));
    }

    FileTypeClickListener(ScanPageConfigurer configurer, WizardPresenter presenter, FileTypeListAdapter adapter, ListView typesList) {
        this.configurer = configurer;
        this.presenter = presenter;
        this.adapter = adapter;
        this.typesList = typesList;
    }
}
