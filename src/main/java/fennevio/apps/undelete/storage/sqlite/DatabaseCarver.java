/*
 * Carves records left behind in a SQLite database image. scan reads the 100-byte file header for
 * the page size, then steps through the image a page at a time. On each b-tree page it probes the
 * unallocated gap between the cell pointer array and the cell content area, then every block on
 * the page's freeblock chain. At each offset three parsers are tried in turn, each ending in
 * verifyEntry against the CellPattern. Hits are tagged with their origin, collected and passed to
 * the ScanCallbacks record callback, and progress goes to its progress callback. A false from
 * either callback ends the scan early, returning the cells found so far.
 */
package fennevio.apps.undelete.storage.sqlite;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import tiny.lib.kt.async.AsyncKt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class DatabaseCarver {
    public static final DatabaseCarver INSTANCE;
    public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(DatabaseCarver.class);

    static {
        // Single shared instance; the carver keeps no per-scan state in fields, so one instance
        // serves every scan.
        INSTANCE = new DatabaseCarver();
    }

    /**
     * Returns every cell recovered from the image read through base. Callbacks are set up by
     * closure before any bytes are read.
     */
    public final List<Cell> scan(AbstractBlockIo base, CellPattern pattern, Function1<? super ScanCallbacks, ? extends Unit> closure) {
        Intrinsics.checkParameterIsNotNull(base, "base");
        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        Intrinsics.checkParameterIsNotNull(closure, "closure");
        List<Cell> cells = new ArrayList<>();
        ScanCallbacks callbacks = new ScanCallbacks();
        // Runs the caller's setup on a fresh ScanCallbacks so its progress and record callbacks
        // replace the accept-all defaults for this scan only.
        closure.invoke(callbacks);
        callbacks.getProgressCallback().invoke(0);
        byte[] headerBytes = new byte[100];
        int previousProgress = 0;
        // Fills the 100-byte SQLite file header; all its fields are big-endian, hence the byte
        // order set below.
        base.read(headerBytes);
        ByteBuffer header = ByteBuffer.wrap(headerBytes);
        header.order(ByteOrder.BIG_ENDIAN);
        // The page size is a 2-byte field at offset 16, read as a signed short and masked back to
        // unsigned below, so 32768 is read as -32768 and restored.
        short s = header.getShort(16);
        // A stored page size of 1 stands for 65536
        int pageSize = s == 1 ? 65536 : (s & 0xFFFF);
        int pageCount = header.getInt(28);
        long length = base.getLength();
        int firstFreelistTrunkPage = header.getInt(32);
        int freelistPageCount = header.getInt(36);
        byte reservedSpace = header.get(20);
        // The first page's b-tree header follows the 100 byte file header
        long readPage = 100;
        byte[] pageBytes = new byte[pageSize];
        ByteBuffer page = ByteBuffer.wrap(pageBytes);
        page.order(ByteOrder.BIG_ENDIAN);
        // readPage is a file offset; the loop runs until it reaches the image length.
        while (readPage < length) {
            try {
                base.seekTo(readPage);
                base.read(pageBytes);
                page.rewind();
            } catch (Exception e) {
                AsyncKt.logInfo(this, "Error", e);
                return cells;
            }
            try {
                byte pageType = page.get();
                // Interior/leaf b-tree pages of tables and indexes
                if ((pageType == 13) || (pageType == 10) || (pageType == 2) || (pageType == 5)) {
                    // The reads follow the b-tree page header layout in order: first freeblock
                    // offset, cell count, content area start, then fragmented byte count, eight
                    // bytes in all.
                    int firstFreeblock = ByteBufferKt.readUnsignedShort(page);
                    int cellCount = ByteBufferKt.readUnsignedShort(page);
                    int cellStart = ((Number) Integer.valueOf(ByteBufferKt.readUnsignedShort(page))).intValue();
                    // A stored content-area start of 0 is taken as 0xFFFF, so the scanned gap
                    // reaches the end of the largest possible page.
                    int offset = cellStart == 0 ? 0xFFFF : cellStart;
                    int fragmentation = ByteBufferKt.readUnsignedByte(page);
                    // The end of the cell pointer array is the 8 byte header (12 on interior
                    // pages) plus 2 bytes per cell, e.g. 5 cells on a leaf page give 18.
                    int offset2 = cellCount * 2 + (((pageType == 2) || (pageType == 5)) ? 12 : 8);
                    // Position just past the eight header bytes read above; used later to place
                    // the buffer past the cell pointer array.
                    int unallocatedSpaceStart = page.position();
                    // Size of the gap between the pointer array and the content area, e.g. a
                    // content start of 4000 on a leaf page with 5 cells gives 4000 - 18 = 3982
                    // bytes to probe.
                    int unallocatedSpaceSize = offset - offset2;
                    // Each pass tries a full table cell, then a record with a header size, then a
                    // record without one; on a hit it skips past the recovered bytes, otherwise it
                    // moves on by one byte.
                    while (unallocatedSpaceSize > 2) {
                        Cell cell = tryReadCell(page, offset2, unallocatedSpaceSize, pattern);
                        if (cell != null) {
                            cell.setSource(EntryOrigin.UnallocatedSpace);
                            cells.add(cell);
                            // A false from the record callback ends the whole scan, not just this
                            // page.
                            if (!((Boolean) callbacks.getRecordCallback().invoke(cell)).booleanValue()) {
                                return cells;
                            }
                            // Advancing by the cell's payload size keeps the same bytes from being
                            // parsed again as a second record.
                            long it = cell.getPayloadSize();
                            offset2 = (int) it + offset2;
                            unallocatedSpaceSize -= (int) it;
                        } else {
                            Cell cell2 = tryLeafRecord(page, offset2, unallocatedSpaceSize, pattern);
                            if (cell2 != null) {
                                cell2.setSource(EntryOrigin.UnallocatedSpace);
                                cells.add(cell2);
                                if (!((Boolean) callbacks.getRecordCallback().invoke(cell2)).booleanValue()) {
                                    return cells;
                                }
                                long it2 = cell2.getPayloadSize();
                                offset2 = (int) it2 + offset2;
                                unallocatedSpaceSize -= (int) it2;
                            } else {
                                Cell cell3 = tryOverflowRecord(page, offset2, unallocatedSpaceSize, pattern);
                                if (cell3 != null) {
                                    cell3.setSource(EntryOrigin.UnallocatedSpace);
                                    cells.add(cell3);
                                    if (!((Boolean) callbacks.getRecordCallback().invoke(cell3)).booleanValue()) {
                                        return cells;
                                    }
                                    long it3 = cell3.getPayloadSize();
                                    offset2 += (int) it3;
                                    unallocatedSpaceSize -= (int) it3;
                                } else {
                                    unallocatedSpaceSize -= 1;
                                    offset2 += 1;
                                }
                            }
                        }
                    }
                    page.position(cellCount * 2 + unallocatedSpaceStart);
                    // Walk the chain of free blocks
                    int freeList = firstFreeblock;
                    // Each freeblock begins with a 2-byte offset of the next freeblock and a
                    // 2-byte block size; a next offset of 0 ends the chain.
                    while (freeList != 0) {
                        try {
                            // Skips the 2-byte next pointer to read this block's size.
                            page.position(freeList + 2);
                            int bytes = ByteBufferKt.readUnsignedShort(page);
                            // Probing starts at the block's own start, so its 4-byte header is
                            // included in the probed range.
                            int offset3 = freeList;
                            // Blocks, or remainders of blocks, of 10 bytes or fewer are not
                            // probed.
                            while (bytes > 10) {
                                Cell cell4 = tryReadCell(page, offset3, bytes, pattern);
                                if (cell4 != null) {
                                    cell4.setSource(EntryOrigin.FreeBlock);
                                    cells.add(cell4);
                                    if (!((Boolean) callbacks.getRecordCallback().invoke(cell4)).booleanValue()) {
                                        return cells;
                                    }
                                    long it4 = cell4.getPayloadSize();
                                    offset3 += (int) it4;
                                    bytes -= (int) it4;
                                } else {
                                    Cell cell5 = tryLeafRecord(page, offset3, bytes, pattern);
                                    if (cell5 != null) {
                                        cell5.setSource(EntryOrigin.FreeBlock);
                                        cells.add(cell5);
                                        if (!((Boolean) callbacks.getRecordCallback().invoke(cell5)).booleanValue()) {
                                            return cells;
                                        }
                                        long it5 = cell5.getPayloadSize();
                                        offset3 += (int) it5;
                                        bytes -= (int) it5;
                                    } else {
                                        Cell cell6 = tryOverflowRecord(page, offset3, bytes, pattern);
                                        if (cell6 != null) {
                                            cell6.setSource(EntryOrigin.FreeBlock);
                                            cells.add(cell6);
                                            if (!((Boolean) callbacks.getRecordCallback().invoke(cell6)).booleanValue()) {
                                                return cells;
                                            }
                                            long it6 = cell6.getPayloadSize();
                                            offset3 += (int) it6;
                                            bytes -= (int) it6;
                                        } else {
                                            offset3 += 1;
                                            bytes -= 1;
                                        }
                                    }
                                }
                            }
                            // Returns to the block start to read the next-block pointer from its
                            // first two bytes.
                            page.position(freeList);
                            int nextFreeList = ByteBufferKt.readUnsignedShort(page);
                            // A block that points to itself would loop forever, so that case is
                            // logged as a cycle and the chain walk stops.
                            if (nextFreeList != freeList) {
                                page.position(nextFreeList);
                                freeList = nextFreeList;
                                continue;
                            }
                            AsyncKt.logError(this, "Cycle link found at " + nextFreeList, null, 2);
                        } catch (Exception e) {
                            AsyncKt.logError(this, "Error on seeking free block", e);
                        }
                        // Reached only after a self-link or an error, ending the walk of this
                        // page's chain.
                        break;
                    }
                }
            } catch (Exception pageError) {
                AsyncKt.logInfo(this, "Error", pageError);
            }
            // The first page is read from offset 100, just past the file header; resetting to 0
            // makes the next read land on a page boundary, e.g. with 4096-byte pages the reads
            // start at 100, 4096, 8192.
            if (readPage == 100) {
                readPage = 0;
            }
            readPage += pageSize;
            // Progress in hundredths of a percent
            int progress = Math.round((float) readPage / length * 10000.0F);
            if (progress != previousProgress) {
                if (!((Boolean) callbacks.getProgressCallback().invoke(progress)).booleanValue()) {
                    return cells;
                }
                previousProgress = progress;
            }
        }
        return cells;
    }

    /**
     * Returns true only if the parsed header matches the pattern and, after the data is read and
     * the pattern applied, the cell still passes checkPattern. The header check comes first so a
     * mismatch skips reading the data.
     */
    private final boolean verifyEntry(ByteBuffer page, Cell cell, CellPattern cellPattern) {
        cell.parseHeader(page);
        if (!cell.matchPattern(cellPattern)) {
            return false;
        }
        cell.readData(page);
        cellPattern.applyTo(cell);
        if (cell.checkPattern(cellPattern)) {
            return true;
        }
        return false;
    }

    /**
     * Tries to read a complete table leaf cell (payload size, row id, record header) at pos.
     */
    private final Cell tryReadCell(ByteBuffer page, int pos, int length, CellPattern cellPattern) {
        // Any exception, such as a varint running past the buffer end, means no cell here and
        // leads to null.
        try {
            page.position(pos);
            // A table leaf cell starts with the payload size, then the row id, then the record
            // header size.
            VarintPair payloadSize = VarInt.readVarInt(page);
            // Rejects an unreadable varint, an empty payload, or a payload larger than the region
            // being probed.
            if (((payloadSize.length == 0) || (payloadSize.value == 0)) || (payloadSize.value > length)) {
                return null;
            }
            VarintPair rowId = VarInt.readVarInt(page);
            // Row ids must be positive for a cell to be accepted here.
            if ((rowId.length == 0) || (rowId.value <= 0)) {
                return null;
            }
            VarintPair headerSize = VarInt.readVarInt(page);
            if (((headerSize.length == 0) || (headerSize.value <= 0)) || (headerSize.value > length)) {
                return null;
            }
            // Header size counts its own varint, so subtracting that length leaves the bytes of
            // serial types, e.g. a header size of 3 stored in 1 byte leaves 2.
            long headerBodyLength = headerSize.value - headerSize.length;
            // The declared payload must equal the header size plus the summed content sizes, e.g.
            // serial types 1 and 15 give 1 + 1 content bytes, so a header size of 3 expects a
            // payload of 5.
            long expectedPayloadSize = measureRecordBody(page, page.position(), headerBodyLength, cellPattern) + headerSize.value;
            if (expectedPayloadSize == payloadSize.value) {
                // Total bytes taken by the payload size, row id and header size varints.
                long headerSize3 = payloadSize.length + rowId.length + headerSize.length;
                long payloadSize3 = headerSize.value - headerSize.length;
                Cell cell = new Cell(pos, payloadSize.value, payloadSize3, headerSize3, headerSize3 + payloadSize3, rowId.value, 0, null, null, null, null, null, 4032, null);
                if (verifyEntry(page, cell, cellPattern)) {
                    return cell;
                }
            }
        } catch (Exception e) {
            // not a readable cell at this position
        }
        return null;
    }

    /**
     * Tries to read a record whose header size varint sits at pos.
     */
    public final Cell tryLeafRecord(ByteBuffer page, int pos, int length, CellPattern pattern) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        try {
            page.position(pos);
            VarintPair payloadSize = VarInt.readVarInt(page);
            // The first varint, read as the record's header size, must lie strictly between
            // getMinShift and getStep of the pattern.
            if ((payloadSize.value <= pattern.getMinShift()) || (payloadSize.value >= pattern.getStep())) {
                return null;
            }
            // Bytes of serial types, the header size less the length of its own varint.
            long payloadSize2 = payloadSize.value - payloadSize.length;
            long payloadOffset = measureRecordBody(page, pos + payloadSize.length, payloadSize2, pattern);
            // The body must be non-empty and shorter than the region probed.
            if (payloadOffset <= 0 || payloadOffset >= length) {
                return null;
            }
            // Passes -1 where tryReadCell passes the row id, since no row id is read before this
            // record.
            Cell cell = new Cell(pos, payloadOffset + payloadSize.length + payloadSize.value, payloadSize.value - payloadSize.length, payloadSize.length, payloadSize.value, -1, 0, null, null, null, null, null, 4032, null);
            if (verifyEntry(page, cell, pattern)) {
                return cell;
            }
        } catch (Exception e) {
            // not a readable record at this position
        }
        return null;
    }

    /**
     * Tries to read a record whose header size varint was overwritten, starting at its serial types.
     */
    public final Cell tryOverflowRecord(ByteBuffer page, int pos, int length, CellPattern pattern) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        try {
            page.position(pos);
            // Here the serial types start right at pos, so their byte count is measured first; 0
            // means they do not fit the pattern.
            long payloadSize = countPayloadBytes(page, pos, length, pattern);
            if (payloadSize == 0) {
                return null;
            }
            long payloadOffset = measureRecordBody(page, pos, payloadSize, pattern);
            if (payloadOffset <= 0) {
                return null;
            }
            // Passes 0 bytes of leading varints and -2 where tryReadCell passes the row id, since
            // only serial types are read here.
            Cell cell = new Cell(pos, payloadOffset + payloadSize, payloadSize, 0L, payloadSize, -2, 0, null, null, null, null, null, 4032, null);
            if (verifyEntry(page, cell, pattern)) {
                return cell;
            }
        } catch (Exception e) {
            // not a readable record at this position
        }
        return null;
    }

    /**
     * Reads serial types at pos and returns the number of header bytes they take,
     * or 0 where they don't fit the pattern.
     */
    public final long countPayloadBytes(ByteBuffer page, int pos, int max, CellPattern pattern) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        // upperLimit counts header bytes of serial types read; payloadSize sums the content sizes
        // those types stand for.
        page.position(pos);
        long payloadSize2 = 0;
        long previousType = 0;
        long upperLimit = 0;
        long payloadSize = 0;
        long entrySize = 0;
        boolean first = true;
        long lastFieldType = 0;
        do {
            // Each varint is treated as a serial type; a negative value rejects the position.
            VarintPair varIntPair = VarInt.readVarInt(page);
            if (varIntPair.value < 0) {
                return 0;
            }
            if (first) {
                // The length the pattern gives for the first field type sets how many types to
                // read; if it is 0, the loop runs until another exit is hit.
                lastFieldType = pattern.getSerialLength(FieldType.Companion.fromSerialType(varIntPair.value));
                first = false;
            }
            entrySize++;
            // Content sizes per serial type: 1-4 take their own value in bytes, 5 takes 6, 6 and 7
            // take 8, even 12 and up are blobs of (n-12)/2, odd 13 and up are text of (n-13)/2,
            // e.g. 23 is 5 bytes of text; 0, 8 to 11 add nothing.
            if (varIntPair.value == 1) {
                payloadSize += 1;
            } else if (varIntPair.value == 2) {
                payloadSize += 2;
            } else if (varIntPair.value == 3) {
                payloadSize += 3;
            } else if (varIntPair.value == 4) {
                payloadSize += 4;
            } else if (varIntPair.value == 5) {
                payloadSize += 6;
            } else if ((varIntPair.value == 6) || (varIntPair.value == 7)) {
                payloadSize += 8;
            } else if ((varIntPair.value >= 12) && (varIntPair.value % 2 == 0)) {
                payloadSize += (varIntPair.value - 12) / 2;
            } else if ((varIntPair.value >= 13) && (varIntPair.value % 2 != 0)) {
                payloadSize += (varIntPair.value - 13) / 2;
            }
            // More types than the pattern allows returns the header bytes counted so far.
            if (entrySize > pattern.getMaxCells()) {
                return upperLimit;
            }
            // Once the content sum reaches max, the header bytes counted so far (not including the
            // current varint) must lie between getMinShift and getStep with at least getMinCells
            // types, otherwise 0.
            if (payloadSize >= max) {
                if (pattern.getMinShift() > upperLimit) {
                    upperLimit = 0;
                } else if (pattern.getStep() < upperLimit) {
                    upperLimit = 0;
                } else if (entrySize < pattern.getMinCells()) {
                    upperLimit = 0;
                }
                return upperLimit;
            }
            // Too many NULL serial types in a row
            payloadSize2 = ((previousType == 0) && (varIntPair.value == 0)) ? payloadSize2 + 1 : 0;
            if (payloadSize2 > 30) {
                return 0;
            }
            upperLimit += varIntPair.length;
            previousType = varIntPair.value;
        } while (lastFieldType == 0 || lastFieldType != entrySize);
        return upperLimit;
    }

    /**
     * Sums the content sizes of the serial types in a record header of max bytes at pos,
     * or returns 0 where their count doesn't fit the pattern.
     */
    private final long measureRecordBody(ByteBuffer buf, int pos, long max, CellPattern cellPattern) {
        // Reads varints as serial types until max header bytes are used or a varint cannot be
        // read.
        buf.position(pos);
        int i = 0;
        long count = 0;
        long entrySize = 0;
        while (i < max) {
            VarintPair varIntPair = VarInt.readVarInt(buf);
            if (varIntPair.length == 0) {
                break;
            }
            i += varIntPair.length;
            count++;
            // Same content sizes per serial type as in countPayloadBytes, e.g. types 1, 23 and 0
            // sum to 1 + 5 + 0 = 6.
            if (varIntPair.value == 1) {
                entrySize += 1;
            } else if (varIntPair.value == 2) {
                entrySize += 2;
            } else if (varIntPair.value == 3) {
                entrySize += 3;
            } else if (varIntPair.value == 4) {
                entrySize += 4;
            } else if (varIntPair.value == 5) {
                entrySize += 6;
            } else if ((varIntPair.value == 6) || (varIntPair.value == 7)) {
                entrySize += 8;
            } else if ((varIntPair.value >= 12) && (varIntPair.value % 2 == 0)) {
                entrySize += (varIntPair.value - 12) / 2;
            } else if ((varIntPair.value >= 13) && (varIntPair.value % 2 != 0)) {
                entrySize += (varIntPair.value - 13) / 2;
            }
        }
        // A type count outside the pattern's getMinCells to getMaxCells range gives 0, which every
        // caller treats as no record.
        if (count < cellPattern.getMinCells()) {
            return 0;
        }
        if (count > cellPattern.getMaxCells()) {
            return 0;
        }
        return entrySize;
    }

    DatabaseCarver() {
    }
}
