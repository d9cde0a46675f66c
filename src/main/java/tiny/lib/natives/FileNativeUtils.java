/*
 * Static Java entry points to native POSIX-style file calls: open, close, read, write, positioned
 * pread and pwrite, lseek, mode, owner and block-count queries, mode and owner setters, file copy
 * and directory size. Overloads without a byte count use the rest of the buffer, and File
 * overloads pass the absolute path to the String version. The is* helpers mask a mode with S_IFMT
 * and compare the file-type bits.
 */
package tiny.lib.natives;

import java.io.File;

public final class FileNativeUtils {

    /**
     * A leading zero makes these Java octal literals, so 00000100 is 64. Flags combine with |:
     * O_WRONLY | O_CREAT | O_TRUNC is 1 + 64 + 512 = 577.
     */
    public static final int O_RDONLY = 00000000;      // 0
    public static final int O_WRONLY = 00000001;      // 1
    public static final int O_RDWR = 00000002;      // 2
    public static final int O_CREAT = 00000100;      // 64
    public static final int O_EXCL = 00000200;      // 128
    public static final int O_NOCTTY = 00000400;      // 256
    public static final int O_TRUNC = 00001000;      // 512
    public static final int O_APPEND = 00002000;      // 1024
    public static final int O_NONBLOCK = 00004000;      // 2048
    public static final int O_NOFOLLOW = 00400000;      // 131072
    public static final int O_NOATIME = 01000000;      // 262144

    /**
     * S_IFMT masks the file-type bits, and the masked value is compared with the S_IF* constants
     * below.
     */
    public static final int S_IFMT = 00170000;      // 0170000
    public static final int S_IFSOCK = 0140000;     // 49152
    public static final int S_IFLNK = 0120000;      // 40960
    public static final int S_IFREG = 0100000;      // 32768/dec
    public static final int S_IFBLK = 0060000;      // 24576/dec
    public static final int S_IFDIR = 0040000;      // 16384/dec
    public static final int S_IFCHR = 0020000;      //  8192/dec
    public static final int S_IFIFO = 0010000;      //  4096/dec
    /**
     * The set-user-id, set-group-id and sticky bits sit between the type bits and the permission
     * bits.
     */
    public static final int S_ISUID = 0004000;      //  2048/dec
    public static final int S_ISGID = 0002000;      //  1024/dec
    public static final int S_ISVTX = 0001000;      //   512/dec
    /**
     * Each permission group is read 4, write 2 and execute 1, shifted for owner, group and others.
     * So S_IRUSR | S_IWUSR | S_IRGRP | S_IROTH is 256 + 128 + 32 + 4 = 420, octal 0644.
     */
    public static final int S_IRWXU = 00700;        //   448/dec
    public static final int S_IRUSR = 00400;        //   256/dec
    public static final int S_IWUSR = 00200;        //   128/dec
    public static final int S_IXUSR = 00100;        //    64/dec
    public static final int S_IRWXG = 00070;        //    56/dec
    public static final int S_IRGRP = 00040;        //    32/dec
    public static final int S_IWGRP = 00020;        //    16/dec
    public static final int S_IXGRP = 00010;        //     8/dec
    public static final int S_IRWXO = 00007;        //     7/dec
    public static final int S_IROTH = 00004;        //     4/dec
    public static final int S_IWOTH = 00002;        //     2/dec
    public static final int S_IXOTH = 00001;        //     1/dec

    /**
     * The whence values for lseek and lseek64: offset from the start, from the current position,
     * or from the end.
     */
    public static final int SEEK_SET = 0;
    public static final int SEEK_CUR = 1;
    public static final int SEEK_END = 2;

    /**
     * Private, because the class has only static members.
     */
    private FileNativeUtils() {
    }

    public static native int open(String pathname, int flags);

    public static native boolean close(int fd);

    public static native int getFd(Object fileDescriptor);

    public static native int read(int fd, byte[] buf, int bufferOffset, int byteCount);

    /**
     * With a 4096-byte buf and bufferOffset 1000, the request is for 3096 bytes.
     */
    public static int read(int fd, byte[] buf, int bufferOffset) {
        // Byte count is the space left in buf after bufferOffset.
        return read(fd, buf, bufferOffset, buf.length - bufferOffset);
    }

    public static int read(int fd, byte[] buf) {
        return read(fd, buf, 0, buf.length);
    }

    /**
     * The file offset is an int, so positions up to Integer.MAX_VALUE can be reached.
     */
    public static native int pread(int fd, byte[] buf, int bufferOffset, int offset, int byteCount);

    public static int pread(int fd, byte[] buf, int bufferOffset, int offset) {
        // Byte count is buf.length - bufferOffset; offset is the position in the file, bufferOffset the position
        // in buf.
        return pread(fd, buf, bufferOffset, offset, buf.length - bufferOffset);
    }

    /**
     * Here the third argument is the file position, not a buffer offset, and the whole buf is
     * filled from index 0.
     */
    public static int pread(int fd, byte[] buf, int offset) {
        return pread(fd, buf, 0, offset, buf.length);
    }

    public static native int write(int fd, byte[] buf, int bufferOffset, int byteCount);

    public static int write(int fd, byte[] buf, int bufferOffset) {
        // Byte count is the number of bytes in buf after bufferOffset.
        return write(fd, buf, bufferOffset, buf.length - bufferOffset);
    }

    public static int write(int fd, byte[] buf) {
        return write(fd, buf, 0, buf.length);
    }

    public static native int pwrite(int fd, byte[] buf, int bufferOffset, int offset, int byteCount);

    public static int pwrite(int fd, byte[] buf, int bufferOffset, int offset) {
        // Byte count is buf.length - bufferOffset; offset is the file position.
        return pwrite(fd, buf, bufferOffset, offset, buf.length - bufferOffset);
    }

    /**
     * As with pread, the third argument is the file position and the whole buffer is written.
     */
    public static int pwrite(int fd, byte[] buf, int offset) {
        return pwrite(fd, buf, 0, offset, buf.length);
    }

    /**
     * bufSize is passed to native code as the copy buffer size, and the method is declared to
     * throw IOException.
     */
    public static native void copyFile(String input, String output, int bufSize) throws java.io.IOException;

    /**
     * getAbsolutePath resolves relative File paths against the process working directory before
     * the native call.
     */
    public static void copyFile(File input, File output, int bufSize) throws java.io.IOException {
        copyFile(input.getAbsolutePath(), output.getAbsolutePath(), bufSize);
    }

    /**
     * The result is a mode value for the is* helpers and the S_* masks.
     */
    public static native int getMode(String filename);

    public static int getMode(File file) {
        return getMode(file.getAbsolutePath());
    }

    public static native long getUid(String filename);

    public static long getUid(File file) {
        return getUid(file.getAbsolutePath());
    }

    public static native long getGid(String filename);

    public static long getGid(File file) {
        return getGid(file.getAbsolutePath());
    }

    public static native void setMode(String filename, int mode) throws java.io.IOException;

    public static void setMode(File file, int mode) throws java.io.IOException {
        setMode(file.getAbsolutePath(), mode);
    }

    public static native void setOwner(String filename, long uid, long gid) throws java.io.IOException;

    public static void setOwner(File file, long uid, long gid) throws java.io.IOException {
        setOwner(file.getAbsolutePath(), uid, gid);
    }

    public static native long getBlocksCount(String filename);

    public static long getBlocksCount(File file) {
        return getBlocksCount(file.getAbsolutePath());
    }

    /**
     * The masked value is compared whole instead of testing a single bit, because type codes share
     * bits: S_IFSOCK 0140000 contains the S_IFREG bit 0100000.
     */
    public static boolean isLNK(int mode) {
        return (mode & S_IFMT) == S_IFLNK;
    }

    /**
     * With mode 0100644 (33188), masking with S_IFMT leaves 0100000, so isREG is true and every
     * other is* check is false.
     */
    public static boolean isREG(int mode) {
        return (mode & S_IFMT) == S_IFREG;
    }

    public static boolean isDIR(int mode) {
        return (mode & S_IFMT) == S_IFDIR;
    }

    public static boolean isCHR(int mode) {
        return (mode & S_IFMT) == S_IFCHR;
    }

    public static boolean isBLK(int mode) {
        return (mode & S_IFMT) == S_IFBLK;
    }

    public static boolean isFIFO(int mode) {
        return (mode & S_IFMT) == S_IFIFO;
    }

    public static boolean isSOCK(int mode) {
        return (mode & S_IFMT) == S_IFSOCK;
    }

    public static native long getDirSize(String filename, String ignore);

    /**
     * Passes null for ignore.
     */
    public static long getDirSize(String filename) {
        return getDirSize(filename, null);
    }

    /**
     * lseek takes and returns int offsets. lseek64 uses long offsets for positions beyond
     * Integer.MAX_VALUE. whence is SEEK_SET, SEEK_CUR or SEEK_END.
     */
    public static native int lseek(int fd, int offset, int whence);

    public static native long lseek64(int fd, long offset, int whence);

}
