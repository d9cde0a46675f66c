package fennevio.apps.undelete.storage.deep.analyzers;

import fennevio.apps.undelete.storage.block.AbstractBlockIo;

/**
 * Walks a GIF's blocks without decoding pixels, so the reader ends just past the trailer.
 */
final class GifHeaderReader {
    private int width;
    private int height;

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /**
     * Returns 0 when the header and every block up to the trailer read well, 1 otherwise.
     */
    int readHeader(AbstractBlockIo in) {
        try {
            final byte[] id = new byte[6];
            in.readFully(id);
            if (!new String(id, "US-ASCII").startsWith("GIF8"))
                return 1;
            width = in.readUnsignedByte() | in.readUnsignedByte() << 8;
            height = in.readUnsignedByte() | in.readUnsignedByte() << 8;
            final int flags = in.readUnsignedByte();
            // background colour index and pixel aspect ratio
            in.skipBytes(2);
            skipColorTable(in, flags);
            while (true) {
                switch (in.readUnsignedByte()) {
                    case 0x2C: // image: position and size, flags, then LZW code size and data
                        in.skipBytes(8);
                        skipColorTable(in, in.readUnsignedByte());
                        in.skipBytes(1);
                        skipSubBlocks(in);
                        break;
                    case 0x21: // extension: label, then data
                        in.skipBytes(1);
                        skipSubBlocks(in);
                        break;
                    case 0x3B: // trailer
                        return 0;
                    default:
                        return 1;
                }
            }
        } catch (Exception e) {
            return 1;
        }
    }

    private static void skipColorTable(AbstractBlockIo in, int flags) {
        if ((flags & 0x80) != 0)
            in.skipBytes(3 * (2 << (flags & 7)));
    }

    private static void skipSubBlocks(AbstractBlockIo in) throws Exception {
        for (int size = in.readUnsignedByte(); size != 0; size = in.readUnsignedByte())
            in.skipBytes(size);
    }
}
