/*
 * Configures a BackgroundJob that works on one FileObject: configure sets the progress-change
 * handler and sets the job's active flag from a purchase setting. It then installs
 * MessageFetchTask as the work and ResourceCloser as the finish step. Both lambdas are built with
 * this instance, so they share the same four ObjectRef holders along with the fragment and the
 * file.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import fennevio.apps.undelete.util.AppSettings;

final class ScanDialogConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final BaseRestoreSupportFragment restoreFragment;
    final kotlin.jvm.internal.Ref.ObjectRef cursorRef;
    final FileObject file;
    final kotlin.jvm.internal.Ref.ObjectRef databaseRef;
    final kotlin.jvm.internal.Ref.ObjectRef descriptorRef;
    final kotlin.jvm.internal.Ref.ObjectRef secondDatabaseRef;

    @Override
    public Object invoke(Object obj) {
        configure((BackgroundJob) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(BackgroundJob receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setOnProgressChanged((kotlin.jvm.functions.Function1) NeverCancelPolicy.INSTANCE);
        // The active flag takes the value of AppSettings.instance.isPurchased2() at the moment
        // configure runs.
        receiver.setActive(AppSettings.instance.isPurchased2());
        receiver.setWork((kotlin.jvm.functions.Function0) new MessageFetchTask(this, receiver));
        // ResourceCloser gets the same configurer and job as MessageFetchTask, so it sees the same
        // cursor, database, descriptor and second-database holders.
        receiver.setOnFinish((kotlin.jvm.functions.Function0) new ResourceCloser(this, receiver));
    }

    ScanDialogConfigurer(BaseRestoreSupportFragment baseRestoreSupportFragment, kotlin.jvm.internal.Ref.ObjectRef ref, FileObject fileObject, kotlin.jvm.internal.Ref.ObjectRef ref2, kotlin.jvm.internal.Ref.ObjectRef ref3, kotlin.jvm.internal.Ref.ObjectRef ref4) {
        super(1);
        this.restoreFragment = baseRestoreSupportFragment;
        this.cursorRef = ref;
        this.file = fileObject;
        this.databaseRef = ref2;
        this.descriptorRef = ref3;
        this.secondDatabaseRef = ref4;
    }
}
