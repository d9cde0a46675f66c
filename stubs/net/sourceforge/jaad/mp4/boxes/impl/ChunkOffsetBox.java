// Stand-in for JAAD's ChunkOffsetBox (net.sourceforge.jaad, not served): an MP4 stco or co64 box, the file offsets of a track's chunks.
package net.sourceforge.jaad.mp4.boxes.impl;

import net.sourceforge.jaad.mp4.boxes.Box;

public class ChunkOffsetBox extends Box {
    private final long[] chunks;

    public ChunkOffsetBox(long type, long[] chunks) {
        super(type, null, 0, 0);
        this.chunks = chunks;
    }

    public long[] getChunks() {
        return chunks;
    }
}
