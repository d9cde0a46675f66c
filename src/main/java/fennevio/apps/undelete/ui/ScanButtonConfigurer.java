/*
 * Next handler installed by ScanPageConfigurer for the file types step: it keeps the Next label on
 * the scan string and enables Next only when at least one file type is checked.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

final class ScanButtonConfigurer extends Lambda implements Function1 {
    final ScanPageConfigurer configurer;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setNextLabel(R.string.wizardButtonScan);
        Iterator iterator = WizardActivity.getItems(configurer.parent.activity).iterator();
        Object firstChecked;
        // Stops at the first checked item; reaching the end leaves firstChecked null, so an empty
        // or all-unchecked list disables Next.
        do {
            if (!iterator.hasNext()) {
                firstChecked = null;
                break;
            }
            firstChecked = iterator.next();
        } while (!((FileTypeItem) firstChecked).isChecked());
        wizardPresenter.setNextEnabled(firstChecked != null);
    }

    ScanButtonConfigurer(ScanPageConfigurer configurer) {
        super(1);
        this.configurer = configurer;
    }
}
