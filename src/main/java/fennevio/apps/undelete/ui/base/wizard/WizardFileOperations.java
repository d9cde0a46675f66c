/*
 * Contract a WizardHost implements to work on files from a storage volume. Implementations scan or
 * restore FileObjects pulled from a PushbackIterator into an output directory, reporting each file
 * and the final outcome through callbacks. They also handle a given list directly, optionally
 * reporting progress to a ProgressStatusView.
 */
package fennevio.apps.undelete.ui.base.wizard;

import java.util.List;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.PushbackIterator;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public interface WizardFileOperations extends WizardHost {
    /**
     * Kotlin class handle for this interface, created once when the interface is initialized.
     */
    KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(WizardFileOperations.class);

    StorageVolume getVolume();

    /**
     * onProgress receives each FileObject as it is handled and onScanComplete receives a Boolean
     * at the end; both return Unit.
     */
    void processFiles(PushbackIterator<FileObject> iterator, String outputDir, Function1<? super FileObject, ? extends Unit> onProgress,
              Function1<? super Boolean, ? extends Unit> onScanComplete);

    void restore(PushbackIterator<FileObject> iterator, String outputDir,
                 Function1<? super FileObject, ? extends Unit> onProgress, Function1<? super Boolean, ? extends Unit> onRestoreComplete);

    void processFiles(List<? extends FileObject> files);

    void restoreTo(List<? extends FileObject> files, String destDir, ProgressStatusView progressStatus);

    void restoreTo(List<? extends FileObject> files, String destDir, String mimetype, ProgressStatusView progressStatus);
}
