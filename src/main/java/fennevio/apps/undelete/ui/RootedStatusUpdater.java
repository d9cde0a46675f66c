/*
 * Runnable that records whether the device is rooted, first on the wizard activity and then on the
 * current Parse installation under the key "rooted".
 */
package fennevio.apps.undelete.ui;

import com.parse.ParseException;
import com.parse.ParseInstallation;

import kotlin.jvm.internal.Intrinsics;

final class RootedStatusUpdater implements Runnable {
	@Override
	public final void run() {
		// Nothing happens when the activity already holds the same Boolean; a null value counts as
		// different, so the first run writes.
		if( !Intrinsics.areEqual( this.activity.getConfirmed(), Boolean.valueOf( this.rooted)) ) {
			this.activity.setConfirmed( Boolean.valueOf( this.rooted));

			// Update Parse installation data...
			ParseInstallation installation = (ParseInstallation) ParseInstallation.getCurrentInstallation();
			// A missing or differing key triggers a blocking save(), and its ParseException leaves
			// unchanged through rethrow.
			if( !installation.has( "rooted") || installation.getBoolean( "rooted") != this.rooted ) {
				installation.put( "rooted", Boolean.valueOf( this.rooted));
				try {
					installation.save();
				} catch( ParseException e ) {
					throw rethrow( e);
				}
			}
		}
	}

	final WizardActivity activity;
	final boolean rooted;

	RootedStatusUpdater( WizardActivity activity, boolean rooted ) {
		this.activity = activity;
		this.rooted = rooted;
	}

	// Rethrows a checked exception unchanged
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
		throw (T) thrown;
	}
}
