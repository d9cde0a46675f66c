/*
 * Describes one storage volume by label, path, file-system name and type code, and parcels those
 * four fields in that order. isSupported accepts only file-system names that end in fat or start
 * with ext.
 */
package fennevio.apps.undelete.storage;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import tiny.lib.misc.embedded.StringUtils;

public class StorageVolume implements Parcelable {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_INTERNAL = 1;
    public static final int TYPE_EXTERNAL = 2;
    public static final Creator<StorageVolume> CREATOR = new StorageVolumeCreator();

    protected String fileSystem;
    protected String path;
    protected String description;
    /**
     * Starts at TYPE_NONE until setType is called.
     */
    protected int type = 0;

    public StorageVolume() {

    }

    public StorageVolume(String description, String path, String fileSystem) {

        this.description = description;
        this.path = path;
        this.fileSystem = fileSystem;
    }

    public boolean isFat() {
        if (StringUtils.isEmpty(fileSystem))
            return false;
        // This is a case-insensitive suffix test, so vfat and exfat both count. A null or empty
        // name gives false.
        return fileSystem.toLowerCase().endsWith("fat");
    }

    public boolean isExt() {
        if (StringUtils.isEmpty(fileSystem))
            return false;
        // This is a prefix test, so ext2, ext3 and ext4 all count.
        return fileSystem.toLowerCase().startsWith("ext");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(description);
        dest.writeString(path);
        dest.writeString(fileSystem);
        dest.writeInt(type);
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        // Returns the last path component; /storage/sdcard1 gives sdcard1. The path must be
        // non-null, because new File(null) throws.
        return new File(getPath()).getName();
    }

    public boolean isSupported() {
        return (isFat()) || (isExt());
    }
}
