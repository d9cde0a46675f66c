/*
 * Memory cache from FileObject to Drawable whose budget is 30% of the maximum heap and whose entry
 * size is a bitmap's byte count.
 */
package fennevio.apps.undelete.ui.items;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Reflection;

import fennevio.apps.undelete.storage.FileObject;

import tiny.lib.misc.cache.memory.MemoryCache;

final class ThumbnailCache extends MemoryCache<FileObject, Drawable> {
    public static final kotlin.reflect.KClass KOTLIN_CLASS;

    static {
        KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(ThumbnailCache.class);
    }

    public ThumbnailCache() {
        // For example, a 256 MiB heap (268435456 bytes) gives Math.round(0.3f * 268435456), about
        // 80.5 million.
        super(Math.round(0.3f * ((float) Runtime.getRuntime().maxMemory())));
    }

    @Override
    protected int sizeOf(FileObject fileObject, Drawable drawable) {
        int i = 0;
        int rowBytes;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            rowBytes = bitmap != null ? bitmap.getRowBytes() : 0;
            bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                i = bitmap.getHeight();
            }
            return rowBytes * i;
        }
        return 1;
    }
}
