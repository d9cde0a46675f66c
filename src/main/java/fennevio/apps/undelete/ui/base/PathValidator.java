/*
 * Checks the path typed into the save dialog before the positive button may act. It resolves the
 * path to a top-level directory through RecoveryManager and asks AsyncKt.isFileUsable about it. If
 * the directory is not usable, it shows a message and returns false, which keeps the dialog open.
 */
package fennevio.apps.undelete.ui.base;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.RecoveryManager;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.misc.app.DialogScope;

import java.io.File;

final class PathValidator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final PathValidator INSTANCE = new PathValidator();

    PathValidator() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object path) {
        return isPathValid((DialogScope) receiver, (String) path);
    }

    public final boolean isPathValid(DialogScope $receiver, String path) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The check targets the resolved top-level directory, not the raw input; SaveClickHandler
        // resolves to the same directory.
        boolean isFileUsable = AsyncKt.isFileUsable(new File(RecoveryManager.holder.getManager().getTopLevelDir(path)));
        if(!isFileUsable) {
            $receiver.showMessage(R.string.path_cant_be_used);
        }
        return isFileUsable;
    }
}
