/*
 * Click handler for the journal scan button. It starts the scan activity with an intent built from
 * the currently selected volume, false and a null list.
 */
package fennevio.apps.undelete.ui;

import android.view.View;

import java.util.List;

final class JournalScanClickListener implements View.OnClickListener {
	@Override
	public final void onClick( View view ) {
		this.owner.owner.activity.startActivity( ScanActivity.extraKeys.buildIntent( WizardActivity.getSelectedVolume( this.owner.owner.activity), false, (List) null));
	}

	final ScanTypeButtonsConfigurer owner;

	JournalScanClickListener( ScanTypeButtonsConfigurer owner ) {
		this.owner = owner;
	}
}
