package fennevio.apps.undelete.ui.items;

import android.media.MediaMetadataRetriever;

import c.c.b.j;

/**
 * Returns a new MediaMetadataRetriever each time it is invoked; FileObjectLoader uses it to supply
 * its retriever.
 */
final class MetadataRetrieverFactory extends j implements c.c.a.a_2 {
    public static final MetadataRetrieverFactory INSTANCE = new MetadataRetrieverFactory();

    MetadataRetrieverFactory() {
        super(0);
    }

    @Override
    public Object a() {
        return createRetriever();
    }

    public final MediaMetadataRetriever createRetriever() {
        return new MediaMetadataRetriever();
    }
}
