/*
 * Builds a smoothie ItemManager around the fragment's loader, which is cast to ItemLoader, with
 * item preloading turned on.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SmoothieAdapterFactory extends Lambda implements Function0 {
    final FileListFragment $receiver;

    @Override
    public Object invoke() {
        return createAdapter();
    }

    public final org.lucasr.smoothie.ItemManager createAdapter() {
        org.lucasr.smoothie.ItemManager.Builder builder = new org.lucasr.smoothie.ItemManager.Builder(
                (org.lucasr.smoothie.ItemLoader) this.$receiver.getLoader());
        // Sets the preload count to 6 items and the loader thread pool to 16 threads.
        return builder.setPreloadItemsEnabled(true).setPreloadItemsCount(6).setThreadPoolSize(16).build();
    }

    SmoothieAdapterFactory(FileListFragment fileListFragment) {
        super(0);
        this.$receiver = fileListFragment;
    }
}
