/*
 * Reads a file's bytes through the IFileSystem service one block at a time, asking BlockMapper
 * where each logical block lives and keeping only the latest block in buffer. Byte position p lies
 * in logical block (offset + p) / blockSize, at byte (offset + p) % blockSize within it. readAt
 * copies across block boundaries into the caller's array, and read() serves single bytes from the
 * same cache. Both are synchronized because they share buffer and currentBlock.
 */
package fennevio.apps.undelete.storage.block;

import android.os.RemoteException;

import fennevio.apps.undelete.storage.IFileSystem;

import java.io.EOFException;

import tiny.lib.log.AdLogger;

public class BlockIo extends AbstractBlockIo {
    private static final String TAG = "BlockIo";
    private final int blockSize;
    private byte[] buffer;
    /**
     * Index of the logical block now in buffer; -1 means nothing is cached, which forces a load on
     * the next read.
     */
    private long currentBlock = -1;
    private final BlockMapper blockMapper;
    /**
     * Bytes added to every position before the block division; for example, blockSize 4096, offset
     * 512 and position 4000 give block 1 at byte 416.
     */
    private final int offset;
    private final IFileSystem service;

    public BlockIo(IFileSystem service, BlockMapper blockMapper, long length, int offset) {
        this.service = service;
        this.blockMapper = blockMapper;
        this.offset = offset;
        int resolvedBlockSize = 0;
        try {
            resolvedBlockSize = service.getBlockSize();
            this.length = length;
        } catch (RemoteException e) {
            // If the block size cannot be fetched, length 0 and blockSize 0 make every read return
            // -1 before any division by the block size.
            this.length = 0;
        }
        this.blockSize = resolvedBlockSize;
    }

    public void close() {
    }

    public synchronized int readAt(long at, byte[] target, int offsetInBuffer, int count) {
        try {
            if (at >= this.length || this.blockSize == 0) {
                return -1;
            }
            // Give up when the same read is repeated too many times in a row.
            if (this.position != this.lastPosition || this.lastLength != count) {
                this.repeatCount = 0;
            } else if (this.repeatCount++ > this.maxRepeats) {
                AdLogger.warn("BlockIo", "read(): reached max cycles!");
                return 0;
            }
            this.lastPosition = this.position;
            this.lastLength = count;
            int bytesRead = 0;
            long position = at;
            while (true) {
                if (count <= 0) {
                    break;
                }
                try {
                    long currentBlockNumber = (this.offset + position) / ((long) this.blockSize);
                    if (currentBlockNumber == -1) {
                        if (bytesRead == 0) {
                            bytesRead = -1;
                        }
                        return bytesRead;
                    }
                    if (this.currentBlock != currentBlockNumber) {
                        if (!loadBlock(currentBlockNumber)) {
                            throw new EOFException();
                        }
                        // A failed load leaves no block cached, so a failed block is tried again on
                        // the next read.
                        this.currentBlock = currentBlockNumber;
                    }
                    int offsetInBlock = (int) ((this.offset + position) % ((long) this.blockSize));
                    // Takes the smallest of the bytes left in the file, the bytes still wanted and
                    // the bytes left in this block; with 100 left in the file, 500 wanted and 4000
                    // in the block it copies 100.
                    int lenToRead = (int) Math.min(this.length - position, (long) Math.min(count, this.blockSize - offsetInBlock));
                    System.arraycopy(this.buffer, offsetInBlock, target, offsetInBuffer + bytesRead, lenToRead);
                    bytesRead += lenToRead;
                    count -= lenToRead;
                    position += (long) lenToRead;
                    // Reaching the end of the file stops the loop even if count is still positive,
                    // so the result can be shorter than requested.
                    if (position >= this.length) {
                        count = 0;
                    }
                } catch (EOFException e) {
                    // An unloadable block escapes readAt as EOFException; other failures are
                    // logged and return the bytes copied so far, or -1 if none were copied.
                    throw e;
                } catch (Exception ex) {
                    Object[] logArgs = new Object[3];
                    logArgs[0] = Long.valueOf(this.currentBlock);
                    logArgs[1] = Long.valueOf(this.position);
                    logArgs[2] = this.buffer != null ? "valid" : "null";
                    AdLogger.error("BlockIo", "Error on reading data block index %s in position %s, buffer: %s", ex, logArgs);
                    if (bytesRead == 0) {
                        bytesRead = -1;
                    }
                    return bytesRead;
                }
            }
            // Updated only when the loop ends normally; the early returns leave the high-water
            // mark unchanged.
            this.maxReadPosition = Math.max(at + ((long) bytesRead), this.maxReadPosition);
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public synchronized int read() {
        int read;
        if (this.position >= this.length) {
            read = -1;
        } else {
            // Same block arithmetic as readAt but without the repeat guard; a failed load returns
            // -1 without moving position.
            long newBlock = (this.position + ((long) this.offset)) / ((long) this.blockSize);
            if (this.currentBlock != newBlock) {
                if (!loadBlock(newBlock)) {
                    return -1;
                }
                this.currentBlock = newBlock;
            }
            int blockOffset = (int) ((this.position + ((long) this.offset)) % ((long) this.blockSize));
            this.position++;
            read = this.buffer[blockOffset] & 255;
        }
        return read;
    }

    private boolean loadBlock(long index) {
        boolean loaded = false;
        if (this.buffer == null) {
            this.buffer = new byte[this.blockSize];
        }
        try {
            // A translate result of -1 means the block has no mapping, so the service is not
            // asked; a false from readBlock or a RemoteException also leaves loaded false.
            if (!(this.blockMapper.translate(index) == -1 || !this.service.readBlock(this.blockMapper.translate(index), this.buffer))) {
                loaded = true;
            }
        } catch (RemoteException e) {
        }
        // A failed read may have written part of the buffer, so no block stays cached.
        if (!loaded) {
            this.currentBlock = -1;
        }
        return loaded;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
