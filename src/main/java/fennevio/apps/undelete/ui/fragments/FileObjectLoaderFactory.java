/*
 * Creates a FileObjectLoader for a FileListFragment, using the fragment's activity as its Context.
 */
package fennevio.apps.undelete.ui.fragments;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.ui.items.FileObjectLoader;

final class FileObjectLoaderFactory extends Lambda implements Function0 {
    final FileListFragment $receiver;

    @Override
    public Object invoke() {
        return createFileObjectLoader();
    }

    public final FileObjectLoader createFileObjectLoader() {
        Object obj = FileObjectLoader.KOTLIN_CLASS;
        FragmentActivity activity = this.$receiver.getActivity();
        // A detached fragment has no activity. throwNpe then raises a NullPointerException instead
        // of building a loader with a null context.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        return new FileObjectLoader((Context) activity);
    }

    FileObjectLoaderFactory(FileListFragment fileListFragment) {
        super(0);
        this.$receiver = fileListFragment;
    }
}
