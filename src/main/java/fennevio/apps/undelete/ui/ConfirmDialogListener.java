/*
 * Dialog callback that, on confirmation, marks the wizard activity as scanning and then runs the
 * supplied onDone function.
 */
package fennevio.apps.undelete.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfirmDialogListener extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.onConfirm((DialogInterface)var1);
		return Unit.INSTANCE;
	}

	public final void onConfirm( DialogInterface it ) {
		// The flag is set before onDone runs, so the callback already sees the activity in its
		// scanning state.
		WizardActivity.setInScanning( this.activity, true);

		this.onDone.invoke();
	}

	final WizardActivity activity;
	final Function0 onDone;

	ConfirmDialogListener( WizardActivity activity, Function0 onDone ) {
		super( 1);
		this.activity = activity;
		this.onDone = onDone;
	}
}
