// Stand-in for JAAD's Box (net.sourceforge.jaad, not served): one box of an MP4 (ISO base media) file, with its children.
package net.sourceforge.jaad.mp4.boxes;

import net.sourceforge.jaad.mp4.boxes.impl.ChunkOffsetBox;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Box {
    private static final long MOOV = 0x6D6F6F76L, TRAK = 0x7472616BL, MDIA = 0x6D646961L, MINF = 0x6D696E66L,
            STBL = 0x7374626CL, UDTA = 0x75647461L, META = 0x6D657461L, ILST = 0x696C7374L,
            STCO = 0x7374636FL, CO64 = 0x636F3634L;
    private final long type;
    private final List<Box> children = new ArrayList<Box>();
    /** The buffer holding the box, and where its payload starts and ends in it. */
    private final ByteBuffer buffer;
    private final int offset;
    private final int end;

    public Box(long type, ByteBuffer buffer, int offset, int end) {
        this.type = type;
        this.buffer = buffer;
        this.offset = offset;
        this.end = end;
    }

    /**
     * Reads the boxes between start and end of the buffer. Containers get their children; iTunes
     * tag items (types starting with 0xA9) count as containers of their data box.
     */
    public static List<Box> parse(ByteBuffer buffer, int start, int end) {
        List<Box> boxes = new ArrayList<Box>();
        while (end - start >= 8) {
            long size = buffer.getInt(start) & 0xFFFFFFFFL;
            long type = buffer.getInt(start + 4) & 0xFFFFFFFFL;
            int header = 8;
            if (size == 1 && end - start >= 16) {
                size = buffer.getLong(start + 8);
                header = 16;
            } else if (size == 0) {
                size = end - start;
            }
            if (size < header || size > end - start) {
                break;
            }
            boxes.add(create(type, buffer, start + header, start + (int) size));
            start += (int) size;
        }
        return boxes;
    }

    private static Box create(long type, ByteBuffer buffer, int offset, int end) {
        if ((type == STCO || type == CO64) && end - offset >= 8) {
            int width = type == CO64 ? 8 : 4;
            long[] chunks = new long[(int) Math.min(buffer.getInt(offset + 4) & 0xFFFFFFFFL, (end - offset - 8) / width)];
            for (int i = 0; i < chunks.length; i++) {
                int at = offset + 8 + i * width;
                chunks[i] = width == 8 ? buffer.getLong(at) : buffer.getInt(at) & 0xFFFFFFFFL;
            }
            return new ChunkOffsetBox(type, chunks);
        }
        Box box = new Box(type, buffer, offset, end);
        if (type == META) {
            // meta starts with 4 bytes of version and flags
            box.children.addAll(parse(buffer, offset + 4, end));
        } else if (type == MOOV || type == TRAK || type == MDIA || type == MINF || type == STBL || type == UDTA
                || type == ILST || type >>> 24 == 0xA9) {
            box.children.addAll(parse(buffer, offset, end));
        }
        return box;
    }

    public long getType() {
        return type;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public List<Box> getChildren() {
        return children;
    }

    /** The first child of the type, or null. */
    public Box getChild(long type) {
        for (Box child : children) {
            if (child.type == type) {
                return child;
            }
        }
        return null;
    }

    /** Big-endian values at an index of the payload. */
    public int getInt(int at) {
        return buffer.getInt(offset + at);
    }

    public long getLong(int at) {
        return buffer.getLong(offset + at);
    }

    /** The payload from an index to its end, as UTF-8. */
    public String getText(int from) {
        return new String(buffer.array(), offset + from, Math.max(0, end - offset - from), StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return new String(new byte[] {(byte) (type >> 24), (byte) (type >> 16), (byte) (type >> 8), (byte) type},
                StandardCharsets.ISO_8859_1);
    }
}
