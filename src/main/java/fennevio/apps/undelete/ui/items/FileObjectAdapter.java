/*
 * ArrayAdapter that binds FileObject rows for a list. getView reuses or inflates a row and fills
 * in the name, the size, one searchable metadata attribute and a cached thumbnail. It also
 * attaches a listener that reports the row position to the clicker function. The thumbnail cache
 * is the one FileObjectLoader passes in, so a row shows a picture only once the loader has cached
 * it. Sizes are formatted by one Formatter writing into a reused StringBuilder, which is why both
 * builders are cleared before each row.
 */
package fennevio.apps.undelete.ui.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import fennevio.apps.undelete.BuildConfig;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.DeepScanFileObject;
import fennevio.apps.undelete.storage.FastScanFileObject;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.util.BitmapUtils;

import java.util.Formatter;
import java.util.Iterator;
import java.util.List;

import tiny.lib.misc.app.ViewHolder;
import tiny.lib.misc.cache.memory.MemoryCache;

public final class FileObjectAdapter extends ArrayAdapter<FileObject> {
    public static final kotlin.reflect.KClass KOTLIN_CLASS;
    /**
     * Shared with FileObjectLoader; this class only reads from it while binding rows.
     */
    private final MemoryCache<FileObject, Drawable> thumbnailCache;
    private final List<? extends FileObject> items;
    private final kotlin.jvm.functions.Function1<? super Integer, ? extends Unit> clicker;
    /**
     * Backing buffer for formatter; each format call appends to it, so it keeps growing unless it
     * is cleared.
     */
    private final StringBuilder textBuilder;
    private final LayoutInflater inflater;
    private final Formatter formatter;
    private final StringBuilder formatBuilder;
    /**
     * Localized label placed before each formatted size; it is read once, at construction.
     */
    private final String sizePrefix;

    static {
        KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(FileObjectAdapter.class);
    }

    public FileObjectAdapter(Context context, MemoryCache<FileObject, Drawable> cache, List<? extends FileObject> list, kotlin.jvm.functions.Function1<? super Integer, ? extends Unit> function1) {
        super(context, 0, (List<FileObject>) list);
        this.thumbnailCache = cache;
        this.items = list;
        this.clicker = function1;
        this.textBuilder = new StringBuilder(100);
        this.inflater = LayoutInflater.from(context);
        this.formatter = new Formatter((Appendable) this.textBuilder);
        this.formatBuilder = new StringBuilder(50);
        String string = context.getString(R.string.fileSizePrefix);
        this.sizePrefix = string;
    }

    public final MemoryCache<FileObject, Drawable> getThumbnailCache() {
        return this.thumbnailCache;
    }

    public final kotlin.jvm.functions.Function1<Integer, Unit> getClicker() {
        return (kotlin.jvm.functions.Function1<Integer, Unit>) this.clicker;
    }

    public final StringBuilder getTextBuilder() {
        return this.textBuilder;
    }

    public final Formatter getFormatter() {
        return this.formatter;
    }

    public final StringBuilder getFormatBuilder() {
        return this.formatBuilder;
    }

    public final String getSizePrefix() {
        return this.sizePrefix;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FileObjectLoader$ViewHolder holder;
        // A recycled view is reused only if it carries a holder. Otherwise a new row is inflated;
        // the parent is passed so the row gets its layout params, but the row is not attached to
        // it.
        if (view == null || (holder = (FileObjectLoader$ViewHolder) ViewHolder.getHolder(view)) == null) {
            Object kotlinClass = FileObjectLoader$ViewHolder.KOTLIN_CLASS;
            View inflate = this.inflater.inflate(R.layout.file_object_list_item, viewGroup, false);
            if (inflate == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            holder = new FileObjectLoader$ViewHolder(inflate);
        }
        FileObject fileObject = (FileObject) getItem(i);
        // A null item leaves the view's previous content in place, but the view is still returned.
        if (fileObject != null) {
            FileObject fileObject2 = (FileObject) fileObject;
            holder.getNameView().setText(fileObject2.getDisplayName());
            // A new listener is created on every bind, so the captured position matches the row
            // that a recycled view currently shows.
            holder.initFields().setOnClickListener(new ItemClickListener(this, holder, i));
            // Clearing both builders keeps the previous row's formatted size from ending up in
            // this row's text.
            getTextBuilder().setLength(0);
            getFormatBuilder().setLength(0);
            holder.getSizeView().setText(getSizePrefix() + " " + BitmapUtils.formatFileSize(getContext(), getFormatter(), fileObject2.getSize(), false));
            // first attribute tag that is marked searchable
            MetadataTag searchableTag = null;
            Iterator it = ((Iterable) fileObject2.getAttributes().keySet()).iterator();
            while (it.hasNext()) {
                Object tag = it.next();
                if (((MetadataTag) tag).searchable) {
                    searchableTag = (MetadataTag) tag;
                    break;
                }
            }
            // Without a searchable tag the line is GONE and takes no space. With one, it reads as
            // the label, a colon and the display value.
            holder.getAdvancedView().setVisibility(searchableTag != null ? View.VISIBLE : View.GONE);
            if (searchableTag != null) {
                holder.getAdvancedView().setText(getContext().getString(fileObject2.getAttributes().getLabelResId(searchableTag)) + ": " + fileObject2.getAttributes().getDisplayValue(searchableTag));
            }
            // This may set null when the item is not cached yet, which clears a stale image left
            // in a recycled row.
            holder.getImageView().setImageDrawable(getThumbnailCache().get(fileObject));
            // Debug builds show where the scan found the item: for deep-scan objects as
            // offset:index, for example 4096:2, and for fast-scan objects as the bare offset.
            if (BuildConfig.DEBUG) {
                holder.getDebugInfoView().setVisibility(View.VISIBLE);
                String str;
                if (fileObject2 instanceof DeepScanFileObject) {
                    DeepScanFileObject deepScanObject = (DeepScanFileObject) fileObject2;
                    str = deepScanObject.getOffset() + ":" + deepScanObject.getIndex();
                    holder.getDebugInfoView().setText(str);
                } else if (fileObject2 instanceof FastScanFileObject) {
                    FastScanFileObject fastScanObject = (FastScanFileObject) fileObject2;
                    str = String.valueOf(fastScanObject.getOffset());
                    holder.getDebugInfoView().setText(str);
                }
            }
        }
        return ((ViewHolder) holder).itemView;
    }

    @Override
    public long getItemId(int i) {
        FileObject fileObject = (FileObject) getItem(i);
        return fileObject != null ? fileObject.getVolumeIndex() : -1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
