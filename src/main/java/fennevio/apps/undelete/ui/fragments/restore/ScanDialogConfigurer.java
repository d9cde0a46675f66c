package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import fennevio.apps.undelete.util.AppSettings;

/**
 * Configures the BackgroundJob for a message fetch: progress callback, active flag, work and
 * finish handler. The four holders come from the caller and are kept for the tasks this creates.
 */
final class ScanDialogConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final BaseRestoreSupportFragment fragment;
    final c.c.b.o ref1;
    final FileObject file;
    final c.c.b.o ref2;
    final c.c.b.o ref3;
    final c.c.b.o ref4;

    @Override
    public Object a(Object obj) {
        configure((BackgroundJob) obj);
        return c.bk.b;
    }

    public final void configure(BackgroundJob receiver) {
        c.c.b.i.b(receiver, "$receiver");
        receiver.setOnProgressChanged((c.c.a.b_2) NeverCancelPolicy.INSTANCE);
        // The job is active only when AppSettings reports the purchase.
        receiver.setActive(AppSettings.instance.isPurchased2());
        receiver.setWork((c.c.a.a_2) new MessageFetchTask(this, receiver));
        // The finish handler gets this configurer and the job, so it reaches the same holders and
        // file as the work.
        receiver.setOnFinish((c.c.a.a_2) new ResourceCloser(this, receiver));
    }

    ScanDialogConfigurer(BaseRestoreSupportFragment baseRestoreSupportFragment, c.c.b.o ref, FileObject fileObject, c.c.b.o ref2, c.c.b.o ref3, c.c.b.o ref4) {
        super(1);
        this.fragment = baseRestoreSupportFragment;
        this.ref1 = ref;
        this.file = fileObject;
        this.ref2 = ref2;
        this.ref3 = ref3;
        this.ref4 = ref4;
    }
}
