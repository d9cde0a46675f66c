/*
 * Zero-argument callback from the refresh handler's direct branch. Invoking it runs a
 * ScanRefreshOnActivityAction through TaskRunner, and that action reads owner and files from this
 * object to call ScanActivity.processFiles.
 */
package fennevio.apps.undelete.ui.fragments;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.utils.async.TaskRunner;

final class ScanRefreshAction extends Lambda implements Function0 {

    final FileListRefreshHandler owner;
    final boolean imagesOnly;
    final List files;

    ScanRefreshAction(FileListRefreshHandler owner, boolean imagesOnly, List files) {
        super(0);
        this.owner = owner;
        this.imagesOnly = imagesOnly;
        this.files = files;
    }

    @Override
    public Object invoke() {
        showFiles();
        return Unit.INSTANCE;
    }

    public final void showFiles() {
        TaskRunner.Companion.get().run((Function0) new ScanRefreshOnActivityAction(this));
    }

}
