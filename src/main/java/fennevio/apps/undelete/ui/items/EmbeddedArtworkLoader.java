/*
 * Runnable that gets a picture for a media file using the loader's shared MediaMetadataRetriever
 * and stores it as a BitmapDrawable in the given ObjectRef. The caller reads that ref once the
 * task completes. It tries the embedded picture first, then the frame from getFrameAtTime(), then
 * the frame at time 0. The first source that yields data wins; if none does, the ref is left
 * unchanged.
 */
package fennevio.apps.undelete.ui.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.ParcelFileDescriptor;

import kotlin.jvm.internal.Ref;

import fennevio.apps.undelete.storage.FileObject;

import tiny.lib.kt.async.AsyncKt;

final class EmbeddedArtworkLoader implements Runnable {
    final FileObject fileObject;
    final Ref.ObjectRef result;
    final FileObjectLoader loader;
    final FileObject requestedObject;

    EmbeddedArtworkLoader(FileObject fileObject, Ref.ObjectRef ref, FileObjectLoader fileObjectLoader, FileObject fileObject2) {
        this.fileObject = fileObject;
        this.result = ref;
        this.loader = fileObjectLoader;
        this.requestedObject = fileObject2;
    }

    @Override
    public final void run() {
        FileObjectLoader fileObjectLoader = this.loader;
        try {
            ParcelFileDescriptor openDescriptor = this.fileObject.openDescriptor();
            // The descriptor is closed in the finally block whether decoding succeeds or throws.
            try {
            this.loader.getMetadataRetriever().setDataSource(openDescriptor.getFileDescriptor());
            byte[] embeddedPicture = this.loader.getMetadataRetriever().getEmbeddedPicture();
            Bitmap decodeByteArray;
            if (embeddedPicture != null) {
                decodeByteArray = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                this.result.element = new BitmapDrawable(decodeByteArray);
            } else {
                decodeByteArray = this.loader.getMetadataRetriever().getFrameAtTime();
                if (decodeByteArray != null) {
                    this.result.element = new BitmapDrawable(decodeByteArray);
                } else {
                    decodeByteArray = this.loader.getMetadataRetriever().getFrameAtTime(0L);
                    if (decodeByteArray != null) {
                        this.result.element = new BitmapDrawable(decodeByteArray);
                    }
                }
            }
            } finally {
                openDescriptor.close();
            }
        } catch (Exception e) {
            AsyncKt.logInfo(fileObjectLoader, "Error", e);
        }
    }
}
