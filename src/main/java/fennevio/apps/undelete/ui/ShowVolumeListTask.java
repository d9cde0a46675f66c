/*
 * Posted task that attaches the filled volume adapter to the list, switches the slide presenter to
 * its child view and enables the next button. As a result, next becomes usable only once the list
 * is showing.
 */
package fennevio.apps.undelete.ui;

import android.widget.ListView;

import fennevio.apps.undelete.ui.base.wizard.SlidePresenter;

final class ShowVolumeListTask implements Runnable {
	@Override
	public final void run() {
		this.listView.setAdapter( this.adapter);
		SlidePresenter.showChild$default( this.presenter, false, 1);

		this.owner.wizard.setNextEnabled( true);
	}

	final VolumeEnumerator owner;
	final ListView listView;
	final StorageVolumeListAdapter adapter;
	final SlidePresenter presenter;

	ShowVolumeListTask( VolumeEnumerator owner, ListView listView, StorageVolumeListAdapter adapter, SlidePresenter presenter ) {
		this.owner = owner;
		this.listView = listView;
		this.adapter = adapter;
		this.presenter = presenter;
	}
}
