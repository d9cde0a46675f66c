/*
 * Item click handler for the volume list. Clicking the placeholder entry expands the list: the
 * placeholder is removed, and every volume from allVolumes that is missing from volumesToAdd is
 * appended, sorted by path. Back navigation is then set to restore the short list. Clicking any
 * other entry stores it as the selected volume and moves to the scan type page when that volume is
 * supported, or to the file types page otherwise.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.AdapterView;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class VolumeClickListener implements AdapterView.OnItemClickListener {
	@Override
	public final void onItemClick( AdapterView< ? > parent, View v, int position, long id ) {

		// The placeholder is recognised by equality with the adapter's own placeholder object.
		if( Intrinsics.areEqual( (StorageVolume) this.adapter.getItem( position), this.adapter.getPlaceholderVolume()) ) {
			this.adapter.remove( this.adapter.getPlaceholderVolume());

			// Volumes not shown yet...
			Collection remaining = new ArrayList();
			for( Object item : (List) this.allVolumes.element ) {
				StorageVolume sv = (StorageVolume) item;
				// Example: allVolumes [A, B, C] and volumesToAdd [A, placeholder] leave [B, C] to
				// append.
				if( !((ArrayList) this.volumesToAdd.element).contains( sv) ) {
					remaining.add( item);
				}
			}

			// ...sorted by path
			ArrayList sorted = (ArrayList) kotlin.collections.CollectionsKt.toMutableList( (Iterable) remaining);
			Comparator comparator = new VolumeNameComparator();
			Collections.sort( (List) sorted, comparator);

			for( StorageVolume sv : (ArrayList<StorageVolume>) sorted )
				this.adapter.add( sv);

			// The new back handler restores the short list, and invoking next applies that setup
			// right away.
			this.owner.wizard.setOnNext( new WizardBackConfigurer( this));
			this.owner.wizard.invokeOnNext();

		} else {
			WizardActivity activity = this.owner.host.parent.host;
			Object item = this.adapter.getItem( position);
			WizardActivity.setSelectedVolume( activity, (StorageVolume) item);

			if( WizardActivity.getSelectedVolume( this.owner.host.parent.host).isSupported() )
				WizardPresenter.showStep$default( this.owner.wizard, WizardActivity.defaultOptions.getScanTypePage(), false, 2);
			else
				WizardPresenter.showStep$default( this.owner.wizard, WizardActivity.defaultOptions.getFileTypesPage(), false, 2);
		}
	}

	final VolumeEnumerator owner;
	final StorageVolumeListAdapter adapter;
	final Ref.ObjectRef allVolumes;
	final Ref.ObjectRef volumesToAdd;

	VolumeClickListener( VolumeEnumerator owner, StorageVolumeListAdapter adapter,
						 Ref.ObjectRef allVolumes, Ref.ObjectRef volumesToAdd) {
		this.owner = owner;
		this.adapter = adapter;
		this.allVolumes = allVolumes;
		this.volumesToAdd = volumesToAdd;
	}
}
