/*
 * Wraps a plain file from the device's file system as a FileObject for directory listings. The
 * constructor copies name, size, modification time and detected type from the file and keeps the
 * given offset. Reading goes through a random-access stream opened read-only. Sorting puts
 * directories before files and orders each group by name, and the absolute path serves as the
 * object's key.
 */
package fennevio.apps.undelete.ui;

import android.os.Parcel;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.StorageContext;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;

import java.io.File;
import java.io.RandomAccessFile;

import tiny.lib.kt.async.AsyncKt;

public final class FSListActivity$FSFileObject extends FileObject implements Comparable {

    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FSListActivity$FSFileObject.class);
    private final File file;

    public FSListActivity$FSFileObject(File file, long offset) {
        super(TYPE_GENERIC);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(file, "file");
        this.file = file;
        setName(file.getName());
        setSize(file.length());
        setModifiedTime(file.lastModified());
        // The type detected from the file replaces the TYPE_GENERIC passed to the super
        // constructor.
        setType(FileType.fromFile(this.file));
        setOffset(offset);
    }

    public final File getFile() {
        return file;
    }

    @Override
    public int compareTo(Object obj) {
        return compareFile((FSListActivity$FSFileObject) obj);
    }

    @Override
    public String buildKey(String s, String s1, long l) {
        // The arguments are ignored; two objects for the same path always get the same key.
        return file.getAbsolutePath();
    }

    @Override
    protected void writeTypeSpecific(Parcel parcel, int i) {
        // These objects cannot be written to a Parcel; any attempt throws.
        throw (new UnsupportedOperationException());
    }

    @Override
    public AbstractBlockIo createReader(StorageContext context) {
        // Opening in "r" mode fails for a missing or unreadable file; the error is logged and null
        // returned, so callers must handle a null reader.
        try {
            return new RandomAccessFileStream(new RandomAccessFile(file, "r"));
        } catch (Exception e) {
            AsyncKt.logInfo(this, "Failed to create IO!", e);
            return null;
        }
    }

    public int compareFile(FSListActivity$FSFileObject other) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(other, "other");
        // Directories sort first: a directory named "b" compared with a file named "a.txt" gives
        // -1.
        if (file.isDirectory() && !other.file.isDirectory()) {
            return -1;
        } else if (!file.isDirectory() && other.file.isDirectory()) {
            return 1;
        } else {
            // Same-kind entries sort by String.compareTo, which is case-sensitive, so "B.txt"
            // sorts before "a.txt".
            return file.getName().compareTo(other.file.getName());
        }
    }
}
