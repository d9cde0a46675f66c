/*
 * Dialog callback that runs the onConfirm action given at construction and returns Unit when
 * invoked with a DialogInterface.
 */
package fennevio.apps.undelete.ui.fragments;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashSet;

final class ConfirmDialogListener extends Lambda implements Function1 {
    final Function0 $onConfirm;
    final HashSet $selectedKeys;
    final FileListFragment $this_showSelectionDialog;

    @Override
    public Object invoke(Object obj) {
        handleConfirm((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    /**
     * The dialog passed in is not consulted, so the same action runs whichever dialog fires the
     * callback.
     */
    public final void handleConfirm(DialogInterface dialogInterface) {
        this.$onConfirm.invoke();
    }

    ConfirmDialogListener(FileListFragment fileListFragment, Function0 action, HashSet hashSet) {
        super(1);
        this.$this_showSelectionDialog = fileListFragment;
        this.$onConfirm = action;
        this.$selectedKeys = hashSet;
    }
}
