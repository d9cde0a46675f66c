/*
 * Stateless singleton function that stops any scan running on the recovery manager's storage
 * client. It takes no arguments, so one shared instance serves every caller.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.util.RecoveryManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishScanAction extends Lambda implements Function0 {
	@Override
	public Object invoke() {
		this.finishScan();
		return Unit.INSTANCE;
	}

	public final void finishScan() {
		RecoveryManager.holder.getManager().getStorageClient().stopScan();
	}

	public static final FinishScanAction INSTANCE;

	FinishScanAction() {
		super( 0);
	}

	static {
		FinishScanAction instance = new FinishScanAction();
		INSTANCE = instance;
	}
}
