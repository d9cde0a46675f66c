/*
 * Runs on the UI thread once the license list has been built. It hides the slide's text, attaches
 * the filled adapter to the list view, and stops the presenter's animation. It then routes row
 * clicks to LicenseItemClickListener and turns off indeterminate progress. LicenseListBuilder sets
 * all four fields once, at construction.
 */
package fennevio.apps.undelete.ui;

import android.widget.ListAdapter;
import android.widget.ListView;

import fennevio.apps.undelete.ui.base.wizard.SlidePresenter;

final class LicenseListUpdater implements Runnable {
    final SlidePresenter presenter;
    final LicenseListBuilder owner;
    final ListView listView;
    final LicenseListAdapter adapter;

    @Override
    public final void run() {
        this.owner.slide.hideText();
        this.listView.setAdapter((ListAdapter) this.adapter);
        SlidePresenter.setAnimating(this.presenter, false);
        // The listener keeps this updater so that it can reach the slide through owner.
        this.listView.setOnItemClickListener(new LicenseItemClickListener(this));
        this.owner.slide.setProgressIndeterminate(false);
    }

    LicenseListUpdater(LicenseListBuilder licenseListBuilder, ListView listView, LicenseListAdapter licenseListAdapter, SlidePresenter slidePresenter) {
        this.owner = licenseListBuilder;
        this.listView = listView;
        this.adapter = licenseListAdapter;
        this.presenter = slidePresenter;
    }
}
