/*
 * The base of every recovered file. It holds the metadata that both scan kinds share, writes
 * itself to a parcel, and names itself for the content provider. Subclasses supply the block
 * reader, the lookup key and their own parcel fields, which go right after the scan type.
 * openDescriptor builds the key from the recovery manager's mount point and asks the source file
 * system to open it.
 */
package fennevio.apps.undelete.storage;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.util.RecoveryManager;

import java.net.URLConnection;
import java.util.Locale;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.embedded.StringUtils;

public abstract class FileObject
        implements Parcelable {
    private static final String TAG = "FileObject";
    /**
     * The scan type is written first so that FileObjectCreator can pick the subclass. Only fast
     * and deep scan have a branch there.
     */
    public static final int TYPE_GENERIC = 0;
    public static final int TYPE_FAST_SCAN = 1;
    public static final int TYPE_DEEP_SCAN = 2;
    public static final Creator<FileObject> CREATOR = new FileObjectCreator();
    /**
     * getDisplayName fills this, and setName clears it.
     */
    private String cachedName;
    /**
     * This field is not parcelled, so it stays null after unparcelling until setSource or
     * DeepScanFileObject.createReader sets it. openDescriptor depends on it.
     */
    private IFileSystem source;
    final MetadataMap attributes = new MetadataMap();
    private FileType type = FileType.RAW;
    int scanType;

    private String name;

    private long offset;

    private long size;

    private String parentPath;

    private long modifiedTime;

    long extra;

    int volumeIndex;


    protected FileObject(int scanType) {
        this.scanType = scanType;
    }


    /**
     * Attribute entries are copied into this object's own map. The source reference is shared, and
     * cachedName is rebuilt on demand.
     */
    public FileObject(FileObject o) {

        scanType = o.scanType;

        this.attributes.putAll(o.attributes);

        this.name = o.name;
        this.type = o.type;
        this.parentPath = o.parentPath;
        this.size = o.size;
        this.offset = o.offset;
        this.modifiedTime = o.modifiedTime;
        this.source = o.source;
        this.volumeIndex = o.volumeIndex;
        this.extra = o.extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match FileObjectCreator.readFrom field by field. The type is stored
        // as its ordinal, so reordering FileType constants changes what stored parcels mean.
        dest.writeInt(scanType);

        writeTypeSpecific(dest, flags);

        dest.writeLong(offset);

        dest.writeInt(type.ordinal());

        dest.writeString(name);
        dest.writeString(parentPath);

        dest.writeLong(size);
        dest.writeLong(modifiedTime);

        dest.writeLong(extra);

        this.attributes.writeToParcel(dest);

        dest.writeInt(volumeIndex);
    }

    protected abstract void writeTypeSpecific(Parcel dest, int flags);

    protected void clearAttributes() {
        if (attributes != null)
            attributes.clear();
    }

    public abstract String buildKey(String prefix, String extension, long size);

    public abstract AbstractBlockIo createReader(StorageContext fileSystem);

    public MetadataMap getAttributes() {
        return attributes;
    }

    /**
     * Returns the same map as getAttributes.
     */
    public MetadataMap getMetadata() {
        return attributes;
    }

    public String getDisplayName() {
        // The name is recomputed on every call. A deep-scan JPG named cat shows as "JPG: cat". An
        // unnamed file uses a formatted string resource holding the type, and if that lookup
        // throws, the raw name is returned.
        if (StringUtils.isNotEmpty(name)) {
            if (this instanceof DeepScanFileObject) {
                this.cachedName = String.format("%s: %s", new Object[]{type.getExtension().toUpperCase(Locale.ROOT), name});
            } else {
                this.cachedName = name;
            }
        } else try {
            cachedName = ExFactory.getString(2131165249, new Object[]{type});
        } catch (Throwable e) {
            this.cachedName = name;
        }
        return cachedName;

    }

    public FileType getType() {
        return type;
    }

    public void setType(FileType type) {
        this.type = type;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
        this.cachedName = null;
    }

    public final void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public final long getSize() {
        return size;
    }

    public final int getVolumeIndex() {
        return volumeIndex;
    }

    public final void setVolumeIndex(int volumeIndex) {
        this.volumeIndex = volumeIndex;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long offset) {
        this.offset = offset;
    }

    public final long getModifiedTime() {
        return modifiedTime;
    }

    public final void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * A deep-scan candidate has no time yet, so the modified time holds the most bytes the
     * analyzer may read before the size is known.
     */
    public final long getMaxSize() {
        return modifiedTime;
    }

    /**
     * This writes the same field as setModifiedTime, so the two overwrite each other.
     */
    public final void setMaxSize(long maxSize) {
        this.modifiedTime = maxSize;
    }

    public IFileSystem getSource() {
        return source;
    }

    public void setSource(IFileSystem source) {
        this.source = source;
    }

    /**
     * getSource and createReader under the names the restore wizard uses.
     */
    public IFileSystem getLocation() {
        return source;
    }

    public AbstractBlockIo openBlockIo(StorageContext context) {
        return createReader(context);
    }

    public final void setExtra(long value) {
        this.extra = value;
    }

    public final long getExtra() {
        return extra;
    }

    public ParcelFileDescriptor openDescriptor() {
        // Example: mount point m and a fast-scan file at offset 10 with size 5 give the key
        // m/1:10:0:5.
        return getSource().openFileDescriptor(buildKey(RecoveryManager.holder.getManager().getFsMountPoint(), null, getSize()));
    }

    public String generateName() {
        // A deep-scan name gets the offset and the lower-cased extension appended; offset 4096 as
        // JPG with no name gives restored_file_4096.jpg. Other kinds return the stored name
        // unchanged.
        if (this instanceof DeepScanFileObject)
            return StringUtils.isNotEmpty(name)
                    ? String.format("%s_%s.%s", name, getOffset(), getType().getExtension().toLowerCase())
                    : String.format("restored_file_%s.%s", getOffset(), getType().getExtension().toLowerCase());
        else
            return getName();
    }

    public String getMimeType() {
        // The type is guessed from the generated name's extension, and an unknown extension falls
        // back to application/octet-stream.
        String mimeType = URLConnection.guessContentTypeFromName(generateName());
        return StringUtils.isEmpty(mimeType) ? "application/octet-stream" : mimeType;
    }
}
