/*
 * Restores any FileObject from a parcel. It reads the scan type first and lets the matching
 * subclass creator read its own fields. It then reads the common fields in the order
 * FileObject.writeToParcel wrote them.
 */
package fennevio.apps.undelete.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class FileObjectCreator
        implements Parcelable.Creator<FileObject> {
    @Override
    public FileObject createFromParcel(Parcel source) {
        return readFrom(source);
    }

    @Override
    public FileObject[] newArray(int size) {
        return newFileObjectArray(size);
    }

    public FileObject readFrom(Parcel source) {
        FileObject res = null;

        int type = source.readInt();

        // Any other scan type, including TYPE_GENERIC, leaves res null. Nothing more is read, and
        // null is returned.
        switch (type) {
            case FileObject.TYPE_FAST_SCAN:
                res = FastScanFileObject.CREATOR.createFromParcel(source);
                break;
            case FileObject.TYPE_DEEP_SCAN:
                res = DeepScanFileObject.CREATOR.createFromParcel(source);
                break;
        }

        if (res != null) {
            // This is set from the stream value, which matches what writeToParcel wrote first.
            res.scanType = type;

            res.setOffset(source.readLong());

            // An ordinal outside FileType maps to RAW.
            res.setType(FileType.fromInt(source.readInt()));

            res.setName(source.readString());
            res.setParentPath(source.readString());

            res.setSize(source.readLong());
            res.setModifiedTime(source.readLong());

            res.extra = source.readLong();

            res.getAttributes().readFromParcel(source);

            res.volumeIndex = source.readInt();

            // fills the cached display name
            String name = res.getDisplayName();
        }

        return res;
    }

    public FileObject[] newFileObjectArray(int size) {
        return new FileObject[size];
    }
}
