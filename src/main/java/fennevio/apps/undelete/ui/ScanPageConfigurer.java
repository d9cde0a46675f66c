/*
 * Builds the file types step from the activity's shared item list. It labels Next as scan,
 * registers StartScanAction as the next-visible check, fills a new FileTypeListAdapter with each
 * item in list order and binds it to the typesList view. It then attaches a FileTypeClickListener
 * and a ScanButtonConfigurer, which both reach the same items through parent. Next is enabled from
 * the first checked item, if any, before the adapter is filled.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.widget.ListView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

final class ScanPageConfigurer extends Lambda implements Function1 {
    final WizardFileTypesStep parent;

    ScanPageConfigurer(WizardFileTypesStep arg) {
        super(1);
        this.parent = arg;
    }

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setNextLabel(R.string.wizardButtonScan);
        wizardPresenter.setNextVisibleCheck(new StartScanAction(this));
        // The list view is looked up on the activity while the adapter is given the wizard's
        // context; the typesList view must be present when configure runs.
        ListView typesList = (ListView) this.parent.activity.findViewById(R.id.typesList);
        Context context = wizardPresenter.getWizard().getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "wizard.getContext()");
        FileTypeListAdapter adapter = new FileTypeListAdapter(context);
        Iterator iterator = WizardActivity.getItems(this.parent.activity).iterator();
        Object firstChecked;
        do {
            if (!iterator.hasNext()) {
                firstChecked = null;
                break;
            }
            firstChecked = iterator.next();
        } while (!((FileTypeItem) firstChecked).isChecked());
        wizardPresenter.setNextEnabled(firstChecked != null);
        for (FileTypeItem item : WizardActivity.getItems(this.parent.activity)) {
            adapter.add(item);
        }
        typesList.setAdapter(adapter);
        typesList.setOnItemClickListener(new FileTypeClickListener(this, wizardPresenter, adapter, typesList));
        wizardPresenter.setOnNext(new ScanButtonConfigurer(this));
    }
}
