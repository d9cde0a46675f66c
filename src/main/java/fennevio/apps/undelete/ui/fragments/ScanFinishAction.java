/*
 * Zero-argument callback given to the unlock dialog on the posted load path. When invoked, it
 * hands a ScanFinishOnActivityAction to TaskRunner; that action reads owner and files from this
 * object to call ScanActivity.runWizardRestore.
 */
package fennevio.apps.undelete.ui.fragments;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.utils.async.TaskRunner;

final class ScanFinishAction extends Lambda implements Function0 {

    final FileListLoadHandler owner;
    final boolean imagesOnly;
    final List files;

    ScanFinishAction(FileListLoadHandler owner, boolean imagesOnly, List files) {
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
        TaskRunner.Companion.get().run((Function0) new ScanFinishOnActivityAction(this));
    }

}
