package fennevio.apps.undelete.util;

import java.io.File;

import kotlin.jvm.internal.Lambda;
import tiny.lib.misc.ExFactory;

/**
 * Lazy value of a mount point: a directory of that name in the app's files directory. The root
 * process creates it when it mounts there.
 */
final class MountPointProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final String name;

    MountPointProvider(String name) {
        super(0);
        this.name = name;
    }

    @Override
    public Object invoke() {
        return new File(ExFactory.getContext().getFilesDir(), this.name).getAbsolutePath();
    }
}
