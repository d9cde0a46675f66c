/*
 * Handles the confirm click of the sort-choice dialog. It picks ascending or descending order from
 * the pressed button and stores the selected list index as the sorter in AppSettings. It then
 * re-sorts the found files through the RecoveryManager and sends the sort-changed event. As a
 * two-argument Kotlin function, invoke unpacks the dialog and the button id and passes them to
 * onClick.
 */
package fennevio.apps.undelete.ui;

import android.content.DialogInterface;

import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.RecoveryManager;
import tiny.lib.kt.dialog.ChoiceDialogBuilder;
import tiny.lib.kt.dialog.DialogBuilder;
import tiny.lib.misc.embedded.EventSender;

final class ConfirmClickListener extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function2
{
    final ChoiceDialogBuilder builder;

    @Override
    public Object invoke(Object dialog, Object which)
    {
        onClick((DialogInterface)dialog, ((Number) which).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void onClick(DialogInterface dialoginterface, int which)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dialoginterface, "$receiver");
        // Only the builder's positive button gives descending order; any other button id, such as
        // a negative one, gives ascending.
        AppSettings.instance.setOrder(which == ((DialogBuilder) (builder)).getPositiveId()
                ? AppSettings.instance.getOrderDesc()
                : AppSettings.instance.getOrderAsc());
        AppSettings.instance.setSorter(builder.getSelectedIndex());
        // Both settings are written before this call, so the re-sort runs after the new order and
        // sorter are stored.
        RecoveryManager.holder.getManager().applySortOrder();
        EventSender.send(ScanActivity.extraKeys.getSortChangedEvent(), ScanActivity.extraKeys.getSortChangedEvent());
    }

    ConfirmClickListener(ChoiceDialogBuilder choicedialogbuilder)
    {
        super(2);
        builder = choicedialogbuilder;
    }
}
