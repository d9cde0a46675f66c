/*
 * Shared Function0 that builds a new MediaMetadataRetriever each time it is invoked.
 * FileObjectLoader passes it to lazy, so each loader gets a single retriever, made on first use.
 */
package fennevio.apps.undelete.ui.items;

import android.media.MediaMetadataRetriever;

import kotlin.jvm.internal.Lambda;

final class MetadataRetrieverFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final MetadataRetrieverFactory INSTANCE = new MetadataRetrieverFactory();

    MetadataRetrieverFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createRetriever();
    }

    public final MediaMetadataRetriever createRetriever() {
        return new MediaMetadataRetriever();
    }
}
