/*
 * Block reader over a RandomAccessFile in which each read seeks first. Both methods are
 * synchronized, so another caller on the same instance cannot split a seek from its read.
 */
package fennevio.apps.undelete.ui;

import java.io.RandomAccessFile;

import fennevio.apps.undelete.storage.block.AbstractBlockIo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

final class RandomAccessFileStream extends AbstractBlockIo {
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(RandomAccessFileStream.class);
    
    private final RandomAccessFile file;
    
    @Override
    public synchronized int readAt(long pos, byte[] buf, int offset, int length) {
        try {
            Intrinsics.checkParameterIsNotNull(buf, "buf");
            file.seek(pos);
            this.position = pos;
            return this.file.read(buf, offset, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public synchronized int read() {
        try {
            this.file.seek(position);
            return this.file.read();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public RandomAccessFileStream(RandomAccessFile randomAccessFile) {
        super();
        Intrinsics.checkParameterIsNotNull(randomAccessFile, "file");
        file = randomAccessFile;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
