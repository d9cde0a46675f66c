/*
 * Lists the entry names of an archive for the zip preview. readEntries opens the file as a
 * buffered ZipInputStream and queues the reset action. It then hands each entry name to the
 * pending callback message that is built around a ZipLineAdder. Reading stops when the entries run
 * out or the fragment is no longer added, and an archive with no entries queues the error action.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.os.ParcelFileDescriptor;

import kotlin.Unit;

import fennevio.apps.undelete.storage.FileObject;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.DispatchKt;

final class ZipEntryReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ZipExtractConfigurer owner;

    ZipEntryReader(ZipExtractConfigurer zipExtractConfigurer) {
        super(1);
        this.owner = zipExtractConfigurer;
    }

    public final void readEntries(FileObject fileObject) {
        try {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileObject, "it");
            // Closing the ZipInputStream closes the whole stream chain, and the
            // AutoCloseInputStream then closes the file descriptor as well.
            Closeable closeable = (Closeable) new ZipInputStream((InputStream) new BufferedInputStream((InputStream) new ParcelFileDescriptor.AutoCloseInputStream(fileObject.openDescriptor()), 8192));
            try {
                ZipInputStream stream = (ZipInputStream) closeable;
                AsyncKt.doAsync(this.owner.fragment, (kotlin.jvm.functions.Function0) new ResetZipPreviewAction(this));
                int i = 0;
                // Checked before every entry, so a detached fragment stops the scan; if that
                // happens before the first entry, i stays 0 and the error action runs.
                while (this.owner.fragment.isAdded()) {
                    ZipEntry nextEntry = stream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    // Counted before the name check, so an entry with a null name still keeps the
                    // error message from showing.
                    i++;
                    String name = nextEntry.getName();
                    if (name != null) {
                        DispatchKt.dispatch(name, this.owner.pending);
                    }
                }
                if (i == 0) {
                    AsyncKt.doAsync(this.owner.fragment, (kotlin.jvm.functions.Function0) new ShowZipPreviewErrorAction(this));
                }
            } catch (Exception e) {
                // A failure while closing must not hide the original exception.
                try {
                    closeable.close();
                } catch (Exception closeError) {
                    throw e;
                }
                kotlin.jvm.internal.InlineMarker.afterInlineCall();
                throw e;
            } catch (Throwable th) {
                closeable.close();
                throw th;
            }
            closeable.close();
        } catch (Throwable thrown) {
            // IOExceptions from opening or reading the archive leave this method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke(Object obj) {
        readEntries((FileObject) obj);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
