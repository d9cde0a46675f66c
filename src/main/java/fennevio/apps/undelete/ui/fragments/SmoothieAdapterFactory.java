package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SmoothieAdapterFactory extends Lambda implements Function0 {
    final FileListFragment $receiver;

    @Override
    public Object invoke() {
        return createAdapter();
    }

    /**
     * The adapter is built over the fragment's loader, so the loader must be available when this
     * runs.
     */
    public final org.lucasr.smoothie.j createAdapter() {
        org.lucasr.smoothie.l builder = new org.lucasr.smoothie.l(
                (org.lucasr.smoothie.b_2) this.$receiver.getLoader());
        return builder.a(true).a(6).b(16).a();
    }

    SmoothieAdapterFactory(FileListFragment fileListFragment) {
        super(0);
        this.$receiver = fileListFragment;
    }
}
