/*
 * ItemLoader subclass that builds and caches thumbnails for the FileObjects shown by
 * FileObjectAdapter. loadThumbnail picks a source by file type: a decoded bitmap for images, an
 * embedded picture or video frame through EmbeddedArtworkLoader on its executor for audio and
 * video, and the cover of an EPUB. Anything else gets a tinted icon for its type. Results go into
 * a memory cache shared with every adapter made by createAdapter. The short-named overrides
 * forward to getItemAt, loadThumbnail, getCachedThumbnail and applyThumbnail.
 */
package fennevio.apps.undelete.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Adapter;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileCategory;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.util.BitmapUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;

import org.lucasr.smoothie.ItemLoader;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ThreadPools;
import tiny.lib.misc.app.ViewHolder;
import tiny.lib.misc.cache.memory.MemoryCache;

public final class FileObjectLoader extends ItemLoader {
    public static final kotlin.reflect.KClass KOTLIN_CLASS;
    /**
     * Both static factory fields hold the same instance.
     */
    public static final FileObjectLoaderFactory defaultFactory;
    @Deprecated
    public static final FileObjectLoaderFactory deprecatedDefaultFactory;
    private static final KProperty[] metadataRetrieverDelegates;
    private final Context context;
    private final ExecutorService executor;
    /**
     * SRC_ATOP paints thumbnailColor only over an icon's opaque pixels; the filter is built once
     * and shared by every fallback icon.
     */
    private final PorterDuffColorFilter thumbnailColorFilter;
    private final ThumbnailCache thumbnailCache;
    private final int thumbnailColor;
    /**
     * The retriever is created on the first getMetadataRetriever call, then reused for every media
     * thumbnail this loader builds.
     */
    private final Lazy<MediaMetadataRetriever> metadataRetrieverLazy;

    static {
        KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(FileObjectLoader.class);
        defaultFactory = FileObjectLoaderFactory.create();
        deprecatedDefaultFactory = defaultFactory;
        metadataRetrieverDelegates = new KProperty[]{new PropertyReference1Impl(FileObjectLoader.class, "mmr", "getMmr()Ljava/lang/Object;", 0)};
    }

    public FileObjectLoader(Context context) {
        this.context = context;
        Resources resources = this.context.getResources();
        // A null Resources throws NullPointerException here, at construction.
        if (resources == null) {
            Intrinsics.throwNpe();
        }
        this.thumbnailColor = resources.getColor(R.color.thumbnails_color);
        this.thumbnailColorFilter = new PorterDuffColorFilter(this.thumbnailColor, PorterDuff.Mode.SRC_ATOP);
        this.thumbnailCache = new ThumbnailCache();
        this.metadataRetrieverLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) MetadataRetrieverFactory.INSTANCE);
        this.executor = ThreadPools.createPool$default(AsyncContext.instance.getThreadPools(), 0, 1);
    }

    @Override
    public Object a(Object obj) {
        return loadThumbnail((FileObject) obj);
    }

    @Override
    public void a(View view, Object obj, boolean z) {
        applyThumbnail(view, (Drawable) obj, z);
    }

    @Override
    public Object b(Adapter adapter, int i) {
        return getItemAt(adapter, i);
    }

    @Override
    public Object b(Object obj) {
        return getCachedThumbnail((FileObject) obj);
    }

    public final Context getContext() {
        return this.context;
    }

    public final PorterDuffColorFilter getThumbnailColorFilter() {
        return this.thumbnailColorFilter;
    }

    public final ThumbnailCache getThumbnailCache() {
        return this.thumbnailCache;
    }

    public final ExecutorService getExecutor() {
        return this.executor;
    }

    /**
     * A null adapter or a null item at the position throws TypeCastException, so callers may only
     * ask for positions that hold a FileObject.
     */
    public FileObject getItemAt(Adapter adapter, int i) {
        Object item = adapter != null ? adapter.getItem(i) : null;
        if (item != null) {
            return (FileObject) item;
        }
        throw new TypeCastException("kotlin.Any? cannot be cast to fennevio.apps.undelete.storage.FileObject");
    }

    /**
     * The result slot is an ObjectRef so the background task can fill it. Each branch leaves it
     * null when it fails, and a null at the end selects the type icon.
     */
    public Drawable loadThumbnail(FileObject fileObject) {
        try {
            if (fileObject == null) {
                return null;
            }
            FileObject fileObject2 = (FileObject) fileObject;
            Ref.ObjectRef ref = new Ref.ObjectRef();
            ref.element = (Drawable) null;
            // Images are decoded from the file itself, bounded by dpToPx(40) in both width and
            // height.
            if (fileObject2.getType().category == FileCategory.IMAGES) {
                Bitmap decodeFile = BitmapUtils.decodeFile((FileObject) fileObject, AsyncKt.dpToPx(40), AsyncKt.dpToPx(40));
                if (decodeFile != null) {
                    ref.element = new BitmapDrawable((Bitmap) decodeFile);
                }
            } else if (fileObject2.getType().category == FileCategory.AUDIO || fileObject2.getType().category == FileCategory.VIDEO) {
                // get() blocks until the task finishes, so ref is filled before it is read below;
                // loadThumbnail stays synchronous even though the extraction runs on the executor.
                this.executor.submit(new EmbeddedArtworkLoader(fileObject2, ref, this, fileObject)).get();
            } else if (!Intrinsics.areEqual(fileObject2.getType(), FileType.APK)) {
                if (Intrinsics.areEqual(fileObject2.getType(), FileType.EPUB)) {
                    ParcelFileDescriptor openDescriptor = fileObject2.openDescriptor();
                    net.sf.jazzlib.ZipFile zipFile = null;
                    try {
                        // The zip library opens files by path, so the open descriptor is reached
                        // through /proc/self/fd/<fd>; the descriptor must stay open until the zip
                        // is closed.
                        zipFile = new net.sf.jazzlib.ZipFile("/proc/self/fd/" + openDescriptor.getFd());
                        nl.siegmann.epublib.domain.Resource metadata = new nl.siegmann.epublib.epub.EpubReader().readEpubLazy(zipFile, nl.siegmann.epublib.Constants.CHARACTER_ENCODING).getCoverImage();
                        if (metadata != null) {
                            Bitmap decodeBytes = BitmapUtils.decodeBytes(metadata.getData(), (FileObject) fileObject, AsyncKt.dpToPx(40), AsyncKt.dpToPx(40));
                            if (decodeBytes != null) {
                                ref.element = new BitmapDrawable((Bitmap) decodeBytes);
                            }
                        }
                    } catch (Throwable th) {
                        AsyncKt.logError(this, "decodeThumbnail", th);
                    } finally {
                        // The nested finally closes the descriptor even when closing the zip
                        // throws.
                        try {
                            if (zipFile != null) {
                                zipFile.close();
                            }
                        } finally {
                            openDescriptor.close();
                        }
                    }
                }
            }
            // For the fallback, mutate() gives the drawable its own state, so the color filter
            // does not tint other users of the same resource. The tinted icon is then wrapped in a
            // SingleLayerDrawable.
            if (ref.element == null) {
                Resources resources = getContext().getResources();
                if (resources != null) {
                    Drawable drawable = resources.getDrawable(fileObject2.getType().thumbResId);
                    if (drawable != null) {
                        Drawable drawable2 = drawable.mutate();
                        if (drawable2 != null) {
                            drawable = drawable2;
                            drawable.setColorFilter(getThumbnailColorFilter());
                            ref.element = (Drawable) new SingleLayerDrawable((Drawable) drawable);
                        }
                    }
                }
            }
            // Only non-null results are cached, so a failed load leaves no entry in the cache.
            if (ref.element != null) {
                getThumbnailCache().put(fileObject, (Drawable) ref.element);
            }
            return (Drawable) ref.element;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public Drawable getCachedThumbnail(FileObject fileObject) {
        return this.thumbnailCache.get(fileObject);
    }

    public void applyThumbnail(View view, Drawable drawable, boolean z) {
        // A null view, or a view without a holder, is ignored.
        if (view != null) {
            FileObjectLoader$ViewHolder holder = (FileObjectLoader$ViewHolder) ViewHolder.getHolder(view);
            if (holder != null) {
                // If the view already shows an equal drawable, setImageDrawable is skipped.
                if (!Intrinsics.areEqual(holder.getImageView().getDrawable(), drawable)) {
                    holder.getImageView().setImageDrawable(drawable);
                }
            }
        }
    }

    // bit 2 of the mask selects the default clicker
    public static FileObjectAdapter createAdapter$default(FileObjectLoader fileObjectLoader, List list, kotlin.jvm.functions.Function1 function1, int mask) {
        if ((mask & 2) != 0) {
            function1 = EmptyIntConsumer.INSTANCE;
        }
        return fileObjectLoader.createAdapter(list, function1);
    }

    /**
     * The adapter gets this loader's cache, so thumbnails loaded here appear in its rows on their
     * next bind.
     */
    public final FileObjectAdapter createAdapter(List<FileObject> list, kotlin.jvm.functions.Function1<? super Integer, ? extends Unit> clicker) {
        return new FileObjectAdapter(this.context, (MemoryCache<FileObject, Drawable>) this.thumbnailCache, list, clicker);
    }

    public final MediaMetadataRetriever getMetadataRetriever() {
        return (MediaMetadataRetriever) this.metadataRetrieverLazy.getValue();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
