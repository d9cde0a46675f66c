/*
 * Background function that checks root access and then fills the wizard's storage selection step.
 * With root denied it only shows the root-not-allowed page. Otherwise it resets recovery state and
 * collects the internal and external volumes. When the manager's volume list is not empty, it
 * shows them in a list with an ad, a placeholder entry and a click handler. A 40-second watchdog
 * shows the storage error page unless the shared finished flag is set first, and both Ref flags
 * are shared with the creator.
 */
package fennevio.apps.undelete.ui;

import android.os.SystemClock;
import android.widget.ListView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.wizard.SlidePresenter;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.RecoveryManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import tiny.lib.kt.util.KtUtils;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.root.RootManager;

final class VolumeEnumerator extends Lambda implements Function0 {

	public final void enumerateVolumes2() {
		// Blocks the calling thread for one second before the root check.
		SystemClock.sleep( 1000);

		final RootManager mgr = (RootManager) RootManager.getInstance();

		// Dismiss progress icon if we get root...
		if( mgr.isRooted())
			host.parent.host.setSupportProgressBarIndeterminateVisibility( false);
		else
			host.parent.host.setSupportProgressBarIndeterminateVisibility( true);

		// scanEnabled is true only when root was denied; the enumeration below runs only when it is
		// false.
		scanEnabled.element = mgr.isDenied();

		AppSettings.instance.setEnabled( !scanEnabled.element);

		// Unavailable root shows its own page but leaves scanEnabled false, so enumeration still
		// runs below.
		if( mgr.isUnavailable())
			WizardPresenter.showStep$default( wizard, WizardActivity.defaultOptions.getRootNotExistsPage(), false, 2);
		else if( mgr.isDenied())
			WizardPresenter.showStep$default( wizard, WizardActivity.defaultOptions.getRootNotAllowedPage(), false, 2);

		mgr.release();

		// Milliseconds, so the watchdog fires after 40 seconds.
		final int TIMEOUT = 40000;

		if( !scanEnabled.element ) {
			// Start a timer task to catch timeouts if enumerateVolumes() fails to call back...
			ExFactory.postDelayed( new EnumerationTimeoutTask( this), TIMEOUT);

			try
			  {
				WizardActivity.resetState( host.parent.host);

				// Stop any in-progress scans...
				RecoveryManager.holder.getManager().getStorageClient().stopScan();

				RecoveryManager.holder.getManager().getFoundFiles().clear();
				RecoveryManager.holder.getManager().getVolumes().clear();
				RecoveryManager.holder.getManager().getExternalVolumes().clear();

				final Ref.ObjectRef volumes = new Ref.ObjectRef();
				// This is a snapshot copy; later changes to the manager's list do not reach it.
				volumes.element = new ArrayList( RecoveryManager.holder.getManager().getVolumes());

				// Stays true if collecting the volumes throws, which decides below between the
				// error page and leaving the watchdog to act.
				boolean failure = true;

				final Ref.ObjectRef allVolumes = new Ref.ObjectRef();
				allVolumes.element = new ArrayList<StorageVolume>();

				try {
					// Add internal volume first...
					final StorageVolume sv = RecoveryManager.holder.getManager().findInternalVolume();
					// When the internal volume is found, it always comes first in the list.
					if( sv != null ) {
						((ArrayList) allVolumes.element).add( sv);
					}

					((ArrayList) allVolumes.element).addAll( RecoveryManager.holder.getManager().getExternalVolumes());
					failure = false;
				} catch( Throwable t ) {
					KtUtils.WARNING( wizard, "Error", t);
				}

				// Whether the list is shown depends only on volumes; allVolumes only changes which
				// entries the adapter gets.
				if( !( (Collection) volumes.element).isEmpty()) {
					// Load / show ad...
					KtUtils.doAsync( host.parent.host, new BannerAdLoader( this));

					final StorageVolumeListAdapter adapter = new StorageVolumeListAdapter( wizard.getContentView().getContext());
					if( !( (Collection) allVolumes.element).isEmpty()) {
						// Placeholder entry lets the user list the remaining volumes...
						((ArrayList) allVolumes.element).add( adapter.getPlaceholderVolume());

						for( final StorageVolume sv : (ArrayList<StorageVolume>) allVolumes.element )
							adapter.add( sv);

					} else {
						for( final StorageVolume sv : (List<StorageVolume>) volumes.element )
							adapter.add( sv);
					}

					final SlidePresenter presenter = (SlidePresenter) wizard.getCustomView().findViewById( R.id.volumesListPresenter);

					final ListView listView = (ListView) wizard.getCustomView().findViewById( R.id.volumeList);
					// Attaching the adapter and enabling next happen later, in the posted task.
					ExFactory.post( new ShowVolumeListTask( this, listView, adapter, presenter));

					// The listener receives volumes as its allVolumes and this allVolumes,
					// placeholder included, as its volumesToAdd.
					listView.setOnItemClickListener( new VolumeClickListener( this, adapter, volumes, allVolumes));

					// Wizard configuration: animations
					wizard.setAnimations( R.anim.slide_from_right, R.anim.slide_to_left);
					wizard.setContentResource( R.string.wizardStorageSelectText);
					wizard.setProgressIndeterminate( false);
					wizard.setOnNext( SlideNavigationConfigurer.INSTANCE);

					// Runs SlideNavigationConfigurer immediately to set up the buttons.
					wizard.invokeOnNext();

					// Setting finished keeps the watchdog from aborting the client and showing the
					// error page.
					finished.element = true;
				} else if( !failure ) {
					WizardPresenter.showStep$default( wizard, WizardActivity.defaultOptions.getStorageErrorPage(), false, 2);
					finished.element = true;
				}

			  }
			  catch( Exception e ) {
				// The finished flag stays false on this path.
				KtUtils.WARNING( wizard, "enumerateVolumes()", e);
				WizardPresenter.showStep$default( wizard, WizardActivity.defaultOptions.getStorageErrorPage(), false, 2);
			  }
		}
	}

	@Override
	public Object invoke() {
		this.enumerateVolumes2();
		return Unit.INSTANCE;
	}

	final DeviceListSetup host;
	final WizardPresenter wizard;
	final Ref.BooleanRef scanEnabled;
	final Ref.BooleanRef finished;

	VolumeEnumerator( DeviceListSetup host, WizardPresenter wizard,
					  Ref.BooleanRef scanEnabled, Ref.BooleanRef finished) {
		super( 0);
		this.host = host;
		this.wizard = wizard;
		this.scanEnabled = scanEnabled;
		this.finished = finished;
	}
}
