/*
 * Next-visible check of the file types step that launches the scan instead of moving on. It
 * gathers the checked items in list order and maps each to its file type. It then builds a start
 * intent through ScanActivity.extraKeys for the selected volume with the flag true, and starts
 * that activity. It always returns false.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class StartScanAction extends Lambda implements Function1 {
    final ScanPageConfigurer configurer;

    @Override
    public Object invoke(Object o) {
        return start((WizardPresenter) o);
    }

    public final boolean start(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        WizardActivity activity = this.configurer.parent.activity;
        ScanIntents starter = ScanActivity.extraKeys;
        StorageVolume volume = WizardActivity.getSelectedVolume(this.configurer.parent.activity);
        Collection checkedItems = new ArrayList();
        for (Object item : WizardActivity.getItems(this.configurer.parent.activity)) {
            if (((FileTypeItem) item).isChecked()) {
                checkedItems.add(item);
            }
        }
        // Because checkedItems is a collection, its size presizes the list; 10 is only the
        // fallback for iterables without a size.
        Collection fileTypes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) checkedItems, 10));
        for (Object item : checkedItems) {
            fileTypes.add(((FileTypeItem) item).getFileType());
        }
        activity.startActivity(starter.buildIntent(volume, true, (List) fileTypes));
        return false;
    }

    StartScanAction(ScanPageConfigurer configurer) {
        super(1);
        this.configurer = configurer;
    }
}
